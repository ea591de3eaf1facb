/*
 * Binds a RenamingPattern, held in the inherited obj field, onto a selectable row. The row shows
 * the pattern text, a check mark when the pattern is selected, and an image button that is visible
 * only when the pattern is enabled. setVariable with id 5 stores the pattern, sets bit 0 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, then updates
 * the three views when bit 0 or bit 1 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingComponent;
import app.drawable.DrawableLoader;
import renaming.RenamingPattern;

import com.bumptech.glide.e_2;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class SelectableItemBinding extends HeaderBinding
{
    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        // Four slots: 0 the root ConstraintLayout, 1 the check image, 2 the text and 3 the image
        // button.
        return mapBindings( component, rootView, 4, null, null );
    }

    // bit 0: item changed, bit 1: full rebind
    public long dirtyFlags = -1;
    
	public final TextView text;
	
	public SelectableItemBinding( View pager, BindingComponent component ) 
	{
		this( pager, component, mapViews( component, pager ) );
	}
	
	private SelectableItemBinding( View pager, BindingComponent component, Object[] bindings ) 
	{
	    // HeaderBinding stores its toolbar argument, here the ImageButton from slot 3, in the view
	    // field; that is why view is cast to ImageButton below.
	    super( component, pager, 
	    	   (ImageButton)bindings[3],
	    	   (ImageView)bindings[1]
	    );
	    
        initViews();
	    
	    ( (ImageButton)view ).setTag( null );
	    imageView.setTag( null );
	    
	    ( (ConstraintLayout)bindings[0] ).setTag( null );
	    
	    this.text = (TextView)bindings[2];
	    this.text.setTag( null );
	    
	    pager.setTag( R.id.dataBinding, this );
	    
	    invalidateAll();
	}
	
	@Override
    public final void executeBindings()
	{
        long dirtyFlags;
        
        synchronized( this )
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RenamingPattern pattern = (RenamingPattern)this.obj;
        
        boolean visible = false;
        
        Drawable imageRes = null;
        String text = null;
        
        if( (dirtyFlags & 3) != 0 )
        {
        	boolean selected = false;
        	
	        // With no pattern, visible and selected stay false and the text stays null. The button
	        // is then hidden, the image is cleared and null is passed for the text.
	        if( pattern != null )
	        {
	        	visible = pattern.enabled;
	        	text = pattern.pattern;
	        	
	        	selected = pattern.selected;
	        }
	        
	        if( (dirtyFlags & 3) != 0 )
	        	dirtyFlags |= selected ? 8 : 4; 
	            
	        // The check drawable is loaded only for a selected pattern. Otherwise imageRes stays
	        // null, and setImageDrawable(null) removes any check left from an earlier bind.
	        if( selected )
	        {
                imageRes = DrawableLoader.getDrawable( imageView.getContext(), R.drawable.ic_check_black_24dp );
	        }
        }
        
	    if( (dirtyFlags & 3) != 0 )
	    {
	    	( (ImageButton)view ).setVisibility( visible ? View.VISIBLE : View.GONE );
	    	
	    	imageView.setImageDrawable( imageRes );

	    	e_2.u( this.text, text );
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
    	
    	// 5: the renaming pattern
    	if( 5 == propertyId ) 
    	{
    		// Stored in obj, which executeBindings casts back to RenamingPattern. A non-null value
    		// of any other type throws ClassCastException here.
    		this.obj = (RenamingPattern)value;
    		
    		synchronized( this )
    		{
    			dirtyFlags |= 1;
    		}
    		
    		notifyPropertyChanged( 5 );
    		requestRebind();
        }
        else
        {
        	success = false;
        }
    	
    	return success;
    }
}
