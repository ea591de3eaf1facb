/*
 * Binds a ListItemData onto a row's icon, title, subtitle and detail views. The constructor maps
 * five views from the root, clears their tags, registers itself on the root under R.id.dataBinding
 * and calls invalidateAll. setItem, or setVariable with id 5, stores the item, sets bit 0 and
 * requests a rebind. executeBindings takes and clears the dirty flags under the lock, derives
 * every display value in one pass and writes them only when bit 0 or bit 1 is set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.BindingComponent;
import app.more.ui.ListItemData;

import com.bumptech.glide.e_2;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemBindingImpl extends ListItemBinding
{
    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        // Five slots, as cast in the constructor: 0 is the root LinearLayout, 1 the icon, 2 the
        // title, 3 the subtitle and 4 the detail view.
        return mapBindings( component, rootView, 5, null, null );
    }

    // bit 0: item changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public ListItemBindingImpl( View item, BindingComponent component ) 
	{
    	this( item, component, mapViews( component, item ) );
	}

    private ListItemBindingImpl( View item, BindingComponent component, Object[] bindings ) 
	{
	    super( component, item, 
	    	   (ImageView)bindings[1], 
	    	   (TextView)bindings[3],
	    	   (TextView)bindings[4], 
	    	   (TextView)bindings[2]
	    );
	    
        initViews();
	    
	    iconView.setTag( null );
	    
	    ( (LinearLayout)bindings[0] ).setTag( null );
	    
	    subtitleView.setTag( null );
	    detailView.setTag( null );
	    titleView.setTag( null );
	    
	    item.setTag( R.id.dataBinding, this );
	    
	    invalidateAll();
	}
    
	@Override
    public final void executeBindings()
	{
        long dirtyFlags;
        
        synchronized( this )
        {
            // Snapshot and clear under the lock, so a setItem that arrives mid-bind leaves its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListItemData item = this.item;
        
        String subtitle = null;
        String detail = null;
        String title = null;
        
        Integer icon = 0;
        
        boolean visibility = false;

        // Mask 3 covers both the item bit and the full-rebind bit. With a null item the strings
        // stay null, the icon stays 0 and the detail view is hidden.
        if( (dirtyFlags & 3) != 0 )
        {
	        if( item != null )
	        {
	        	subtitle = item.subtitle;
	        	detail = item.detail;
	        	
	        	icon = item.icon;
	        	
	            Context context = root.getContext();
	            
	            Intrinsics.checkNotNullParameter( context, "context" );
	            
	            title = item.text;
	            
	            // A null text falls back to the string resource in textRes, resolved with the root
	            // view's context.
	            if( title == null )
	            {
	            	title = context.getString( item.textRes );
	            	Intrinsics.checkNotNullExpressionValue( title, "getString(...)" );
	            }
	        }

        	// Detail is shown only when it is non-null; a null detail gives View.GONE, so that
        	// line takes no space.
        	visibility = detail != null;
        }
        
	    if( (dirtyFlags & 3) != 0 )
	    {
	    	Intrinsics.checkNotNullParameter( iconView, "view" );
	    	
	    	if( icon != null )
	    		iconView.setImageResource( icon );

	        e_2.u( subtitleView, subtitle );
	        e_2.u( detailView, detail );
	        
	        detailView.setVisibility( visibility ? View.VISIBLE : View.GONE );
	        
	        e_2.u( titleView, title );
	    }
	}
	
    @Override
    public final boolean hasPendingBindings()
    {
    	synchronized( this )
    	{
    		return dirtyFlags != 0;
    	}
    }
    
    @Override
    public final void invalidateAll()
    {
    	synchronized( this )
    	{
            dirtyFlags = 2;
    	}
    	
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
    	return false;
    }
    
    @Override
    public final boolean setVariable( int propertyId, Object value ) 
    {
    	boolean success = true;
    	
    	// 5: the list item
    	if( 5 == propertyId ) 
    	{
    		setItem( (ListItemData)value );
        }
        else
        {
        	success = false;
        }
    	
    	return success;
    }
    
	@Override
	public final void setItem( ListItemData item )
	{
		this.item = item;
		
		synchronized( this )
		{
			dirtyFlags |= 1;
		}
		
		notifyPropertyChanged( 5 );
		requestRebind();
	}
}
