/*
 * Binds MediaData onto a media detail screen whose views come from a ten-slot map, seven of which
 * go to the ad-banner base. Only the artist is displayed, in titleView. setVariable returns true
 * for ids 5, 6 and 10. The constructor tags the root and calls invalidateAll to set the
 * full-rebind bit. Each executeBindings takes the flags under the lock and writes the artist when
 * bit 0 or bit 3 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingComponent;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.bumptech.glide.e_2;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class MediaDetailBinding extends AdBannerBaseBinding
{
    /**
     * The constructor reads slot 0 as the root ConstraintLayout and slot 1 as the title TextView;
     * neither of these has an entry in this id map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static 
    {
        viewIdMap.put( R.id.ivThumb, 2 );
        viewIdMap.put( R.id.tvChange, 3 );
        viewIdMap.put( R.id.ibChange, 4 );
        viewIdMap.put( R.id.toolbar, 5 );
        viewIdMap.put( R.id.editorContent, 6 );
        viewIdMap.put( R.id.progressBar, 7 );
        viewIdMap.put( R.id.bannerAdContainer, 8 );
        viewIdMap.put( R.id.searchContentOver, 9 );
    }
    
    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        return mapBindings( component, rootView, 10, null, viewIdMap );
    }

    // bit 0: media data changed, bit 3: full rebind
    public long dirtyFlags = -1;
    
	public MediaDetailBinding( View mediaDetail, BindingComponent component ) 
	{
		this( mediaDetail, component, mapViews( component, mediaDetail ) );
	}

	private MediaDetailBinding( View mediaDetail, BindingComponent component, Object[] bindings ) 
	{
		// Slots are passed in this order: banner container 8, editor content 6, thumbnail 2,
		// progress bar 7, search overlay 9, toolbar 5 and title 1.
		super( component, mediaDetail, 
			   (DefaultBannerAdDisplayView)bindings[8],
			   (FrameLayout)bindings[6],
			   (ImageView)bindings[2],
			   (ProgressBar)bindings[7],
			   (FrameLayout)bindings[9],
			   (Toolbar)bindings[5],
			   (TextView)bindings[1]
		);
		
		ImageView changeButton = (ImageView)bindings[4];
		TextView changeText = (TextView)bindings[3];
		
	    ( (ConstraintLayout)bindings[0] ).setTag( null );
	    
	    titleView.setTag( null );
	    // Stores this binding on the root under R.id.dataBinding, so it can be fetched from the
	    // view.
	    mediaDetail.setTag( R.id.dataBinding, this );
	    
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
        
        MediaData mediaData = this.mediaData;
        
        // Mask 9 is bit 0 (media data) plus bit 3 (full rebind). With a null mediaData the artist
        // is null, and null is what gets passed for the title.
        String artist = (dirtyFlags & 9) != 0 && mediaData != null ? mediaData.getArtist() : null;
        
	    if ( (dirtyFlags & 9) != 0 )
	        e_2.u( titleView, artist );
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
            // 8 is the full-rebind bit alone, and mask 9 in executeBindings includes it.
            dirtyFlags = 8;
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
    	
    	// 5: media data, 6: highlight flag, 10: tag result
    	if( 5 == propertyId ) 
    	{
    		bind( (MediaData)value );
        }
        else if( 6 == propertyId ) 
        {
            bind( (Boolean)value );
        }
        else if( 10 == propertyId ) 
        {
        	bind( (TagResult)value );
        }
        else
        {
        	success = false;
        }
    	
    	return success;
    }
    
	private void bind( MediaData mediaData )
	{
		// The value is stored before the dirty bit is set, so the next executeBindings reads the
		// new media data.
		this.mediaData = mediaData;
		
		synchronized( this )
		{
			dirtyFlags |= 1;
		}
		
		notifyPropertyChanged( 5 );
		requestRebind();
	}
	
    private void bind( Boolean isHighlight )
    {
    }
	
    private void bind( TagResult lyric )
    {
    }
	
}
