/*
 * Binds a PickerItem, kept in the inherited obj field, onto a thumbnail cell. The cell has an
 * image loaded from the item's data, a title, and a check button whose icon and background follow
 * the item's selected state. setVariable with id 5 stores the item, sets bit 0 and requests a
 * rebind; invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock,
 * derives every value in one pass, then writes them to the views when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingComponent;
import app.drawable.DrawableLoader;
import app.picker.PickerItem;

import com.bumptech.glide.e_2;
import com.code.app.view.custom.ThumbContainerView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ThumbnailBinding extends SearchBarBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static 
    {
        // Only the ThumbContainerView in slot 4 has an id entry. Slots 0 to 3 are the root, the
        // image, the check button and the title, as read in the constructor.
        viewIdMap.put( R.id.thumbContainer, 4 );
    }
    
    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        return mapBindings( component, rootView, 5, null, viewIdMap );
    }
    
    // bit 0: item changed, bit 1: full rebind
    public long dirtyFlags = -1;
    
	public ThumbnailBinding( View item, BindingComponent component ) 
	{
		this( item, component, mapViews( component, item ) );
	}
	
	private ThumbnailBinding( View item, BindingComponent component, Object[] bindings ) 
	{
	    // Uses the four-view SearchBarBinding constructor, so obj stays null until setVariable
	    // stores a PickerItem.
	    super( component, item, 
	    	   (ImageButton)bindings[2],
	    	   (ImageView)bindings[1],
	    	   (TextView)bindings[3]
	    );
	    
        ThumbContainerView thumbContainerView = (ThumbContainerView)bindings[4];
	    
        initViews();
	    
	    imageButton.setTag( null );
	    imageView.setTag( null );

        ( (ConstraintLayout)bindings[0] ).setTag( null );

	    text.setTag( null );
	    
	    item.setTag( R.id.dataBinding, this );
	    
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

        PickerItem thumbnail = (PickerItem)this.obj;
        
        boolean isHighlighted = false;
        String title = null;
        Object imageRes = null;
        boolean isChecked = false;
        
        Drawable drawable = null;
        
        int backgroundColor = 0;
        
        if( (dirtyFlags & 3) != 0 )
        {
	        // locked becomes the highlight flag for the image call, data is the image source, and
	        // selected drives the check state. With no item, all of these stay false or null.
	        if( thumbnail != null )
	        {
	        	isHighlighted = thumbnail.locked;
	        	title = thumbnail.title;
	        	imageRes = thumbnail.data;
	        	isChecked = thumbnail.selected;
	        }
	        
	        if( (dirtyFlags & 3) != 0 )
	        	dirtyFlags |= isChecked ? 8 : 4;
	        if( (dirtyFlags & 3) != 0 )
	        	dirtyFlags |= isChecked ? 32 : 16;
	            
	        if( isChecked )
	        {
	        	drawable = DrawableLoader.getDrawable( imageButton.getContext(), R.drawable.ic_check_circle_black_24dp );
	        }
	        
	        // A checked cell gets the colorBlack50 resource behind the check icon and an unchecked
	        // cell gets transparent. A deselected item therefore loses both the icon and the tint.
	        backgroundColor = getColor( ( isChecked ? R.color.colorBlack50 : R.color.transparent ), imageButton );
        }

	    if( (dirtyFlags & 3 ) != 0 )
	    {
	        // A new ColorDrawable is built on each pass from the resolved color int.
	        imageButton.setBackground( new ColorDrawable( backgroundColor ) );
	        
	    	imageButton.setImageDrawable( drawable );

	        Boolean isHighlightedObj = isHighlighted;
	        // getDimension returns default_thumb_radius in pixels as a float, which is boxed to
	        // Float for the image call.
	        Float thumbRadius = imageView.getResources().getDimension( R.dimen.default_thumb_radius );
	    	
	    	X.getDataBindingUtils().bindImage( imageView, imageRes, isHighlightedObj, thumbRadius, null, 
	    			DrawableLoader.getDrawable( imageView.getContext(), R.drawable.ic_default_thumb ), 
	                DrawableLoader.getDrawable( imageView.getContext(), R.drawable.ic_default_thumb )
	    	);

	        e_2.u( text, title );
	        
	    	// The visibility argument is true only when the title is non-null.
	    	X.getDataBindingUtils().setVisible( text, ( title != null ) );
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
    	
    	// 5: the thumbnail item
    	if( 5 == propertyId ) 
    	{
            // The cast throws ClassCastException for anything other than a PickerItem or null,
            // before any state changes.
            this.obj = (PickerItem)value;
            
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
