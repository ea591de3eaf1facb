/*
 * Shared base for two layouts. The five-view constructor stores an EditText as text and puts the
 * Toolbar into obj, which SearchBinding casts back. The four-view constructor leaves obj null, and
 * ThumbnailBinding later fills it with a PickerItem.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.binding.BindingBase;

public abstract class SearchBarBinding extends BindingBase
{
	public final TextView text;
	
	public final ImageButton imageButton;
	
	public final ImageView imageView;

	public Object obj;
	
	public SearchBarBinding( Object obj, View view, EditText editText, ImageButton imageButton, ImageView imageView, Toolbar toolbar ) 
	{
		super( 0, view, obj );

		this.text = editText;
		this.imageButton = imageButton;
		this.imageView = imageView;
		this.obj = toolbar;
	}

	public SearchBarBinding( Object obj, View view, ImageButton imageButton, ImageView imageView, TextView text ) 
	{
		super( 0, view, obj );

		this.imageButton = imageButton;
		this.imageView = imageView;
		this.text = text;
	}
}
