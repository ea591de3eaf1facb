/*
 * Abstract base that keeps a bound object in obj and two views. The view argument goes to the base
 * constructor, while the view field receives the toolbar argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.binding.BindingBase;

public abstract class HeaderBinding extends BindingBase
{
	public Object obj;
	
	public final View view;
	public final ImageView imageView;

	public HeaderBinding( Object obj, View view, View toolbar, ImageView imageView ) 
	{
		super( 0, view, obj );

		this.view = toolbar;
		this.imageView = imageView;
	}
}
