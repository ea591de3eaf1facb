/*
 * Binds a LyricLineItem's minutes, seconds and centiseconds to three NumberPickers and attaches
 * change listeners to them. setVariable with id 5 registers the new item, marks bit 0 and requests
 * a rebind. Later property changes on the item arrive through onFieldChange, which marks one bit
 * per picker. executeBindings snapshots the flags under the lock and updates only the pickers
 * whose own bit, the setting bit or the full-rebind bit is set. The listeners are attached only on
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingComponent;
import app.bridge.TypedWrapper;
import app.listener.ValueChangeListener;
import app.lyric.LyricLineItem;
import adapter.DataBindingUtils;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class TimeSettingBinding extends NumberPickerBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static 
    {
        // Only the tvSign view in slot 4 has an id entry. The constructor reads slot 0 as the
        // root, 1 as minutes, 2 as seconds and 3 as centiseconds.
        viewIdMap.put( R.id.tvSign, 4 );
    }
    
    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        return mapBindings( component, rootView, 5, null, viewIdMap );
    }

	public TimeSettingBinding( View pager, BindingComponent component ) 
	{
		this( pager, component, mapViews( component, pager ) );
	}

	private TimeSettingBinding( View pager, BindingComponent component, Object[] bindings ) 
	{
	    // Arguments follow NumberPickerBinding's parameter order: centiseconds (slot 3), minutes
	    // (slot 1), seconds (slot 2), then the text view.
	    super( component, pager, 
	    	   (NumberPicker)bindings[3],
	    	   (NumberPicker)bindings[1],
	    	   (NumberPicker)bindings[2],
	    	   (TextView)bindings[4]
	    );
	    
	    ( (ConstraintLayout)bindings[0] ).setTag( null );
	    
	    centisecondsPicker.setTag( null );
	    minutesPicker.setTag( null );
	    secondsPicker.setTag( null );
	    
	    pager.setTag( R.id.dataBinding, this );
	    
	    invalidateAll();
	}
	
    /**
     * Field initializers run after the super call and before the rest of the constructor body, so
     * these listeners are already non-null when invalidateAll runs.
     */
    public final android.support.v4.media.session.e0_2 centisecondsChangeListener = new android.support.v4.media.session.e0_2( this );
    public final ValueChangeListener minutesChangeListener = new ValueChangeListener( this, 27 );
    public final TypedWrapper secondsChangeListener = new TypedWrapper( this, 27 );
    
    // bit 0: setting replaced, bit 1: minutes, bit 2: seconds, bit 3: centiseconds, bit 4: full rebind
    public long dirtyFlags = -1;
    
	@Override
    public final void executeBindings()
	{
        long dirtyFlags;
        
        synchronized( this )
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LyricLineItem setting = this.setting;
        
        int centisecond = 0;
        int minute = 0;
        int second = 0;
        
        // Each picker has its own mask. 19 is bits 0, 1 and 4 for minutes, 21 is bits 0, 2 and 4
        // for seconds, and 25 is bits 0, 3 and 4 for centiseconds. For example, a seconds change
        // alone sets flag 4, which only mask 21 matches, so only secondsPicker is updated.
        if( (dirtyFlags & 31) != 0 )
        {
            if( (dirtyFlags & 19 ) != 0 )
            {
            	// With a null setting the value stays 0, so the picker is reset to 0 rather than
            	// skipped.
            	if( setting != null )
            	{
            		minute = setting.minutes;
                }
            }
            
            if( (dirtyFlags & 25 ) != 0 )
            {
            	if( setting != null )
            		centisecond = setting.centiseconds;
            }

            if( (dirtyFlags & 21 ) != 0 )
            {
            	if( setting != null )
            		second = setting.seconds;
            }
        }
        
        if( ( 25 & dirtyFlags ) != 0 ) 
        	centisecondsPicker.setProgress( centisecond );
        // Listeners are attached only on a full rebind (bit 4, value 16), so later value changes
        // do not attach them again.
        if( (dirtyFlags & 16 ) != 0 )
        {
            DataBindingUtils.bindPickerListeners( centisecondsPicker, null, null, null, centisecondsChangeListener );
            DataBindingUtils.bindPickerListeners( minutesPicker, null, null, null, minutesChangeListener );
            DataBindingUtils.bindPickerListeners( secondsPicker, null, null, null, secondsChangeListener );
        }

        if( ( 19 & dirtyFlags ) != 0 ) 
        	minutesPicker.setProgress( minute );
        if( ( 21 & dirtyFlags ) != 0 ) 
        	secondsPicker.setProgress( second );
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
            dirtyFlags = 16;
    	}
    	
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
	{
        boolean success = false;
        
        // Only local field 0, treated as the registered LyricLineItem, is handled; any other local
        // field returns false.
        switch( localFieldId )
        {
	        case 0:
	        	LyricLineItem item = ( (LyricLineItem)object );
	        	
	        	success = true;
            	
	        	// 0: any property, 4: minutes, 8: seconds, 3: centiseconds
                if( fieldId == 0 )
                {
                    synchronized( this )
                    {
                        dirtyFlags |= 1;
                    }
                }
                else if( fieldId == 4 )
            	{
                    synchronized( this )
                    {
                        dirtyFlags |= 2;
                    }
            	}
                else if( fieldId == 8 )
            	{
                    synchronized( this )
                    {
                        dirtyFlags |= 4;
                    }
            	}
                else if( fieldId == 3 )
            	{
                    synchronized( this )
                    {
                        dirtyFlags |= 8;
                    }
            	}
                else
            	{
            		// Any other property id reports no change and sets no bit.
            		success = false;
            	}
                
                break;
        }
        
        return success;
    }
	
    @Override
    public final boolean setVariable( int propertyId, Object value ) 
    {
    	boolean success = true;
    	
    	// 5: the lyric line setting
    	if( 5 == propertyId ) 
    	{
    		LyricLineItem setting = (LyricLineItem)value;
    		
    		// The setting is passed to updateRegistration before it is stored. onFieldChange then
    		// treats local field 0 as this LyricLineItem.
    		updateRegistration( setting );
    		
    		this.setting = setting;

    		synchronized( this )
    		{
    			// Bit 0 is part of all three picker masks, so a new setting refreshes every
    			// picker.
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
