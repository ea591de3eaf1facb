/*
 * Abstract binding for a list row. It exposes icon, title, subtitle and detail views and the
 * ListItemData they show, and leaves setItem to a subclass such as ListItemBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BindingBase;
import app.more.ui.ListItemData;

public abstract class ListItemBinding extends BindingBase
{
	public ListItemData item;

	public final ImageView iconView;

	public final TextView subtitleView;
	public final TextView detailView;
	public final TextView titleView;
	
	public abstract void setItem( ListItemData item );

	public ListItemBinding( Object obj, View view, ImageView iconView, TextView subtitleView, TextView detailView, TextView titleView ) 
	{
		super( 0, view, obj );

		this.iconView = iconView;

		this.subtitleView = subtitleView;
		this.detailView = detailView;
		this.titleView = titleView;
	}
}
