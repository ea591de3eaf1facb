/*
 * Binds a search screen made of a CoordinatorLayout with an app bar, a query field, a clear
 * button, a background image, a toolbar and an included content layout. It holds no bound
 * variables. Its only work happens on a full rebind, where it sets the toolbar's top padding to
 * the status bar height. The constructor maps seven slots, binds the included view when present,
 * tags the root and calls invalidateAll, which sets bit 0 and requests a rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.BindingComponent;
import app.layout.ContentBinding;

import com.google.android.material.appbar.AppBarLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBinding extends SearchBarBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static 
    {
        viewIdMap.put( R.id.ivBackground, 3 );
        viewIdMap.put( R.id.appBar, 4 );
        viewIdMap.put( R.id.etQuery, 5 );
        viewIdMap.put( R.id.ibClear, 6 );
    }

    private static Object[] mapViews( BindingComponent component, View rootView )
    {
        // Seven slots, as cast below: 0 root, 1 toolbar, 2 included content, 3 background, 4 app
        // bar, 5 query field and 6 clear button.
        return mapBindings( component, rootView, 7, null, viewIdMap );
    }

    // bit 0: full rebind
    public long dirtyFlags = -1;

	public SearchBinding( View toolbar, BindingComponent component ) 
	{
		this( toolbar, component, mapViews( component, toolbar ) );
	}

	private SearchBinding( View toolbar, BindingComponent component, Object[] bindings ) 
	{
	    super( component, toolbar, 
	    	   (EditText)bindings[5],
	    	   (ImageButton)bindings[6],
	    	   (ImageView)bindings[3],
	    	   (Toolbar)bindings[1]
	    );
	    
	    AppBarLayout appBar = (AppBarLayout)bindings[4];
	    
        initViews();
	    
	    ( (CoordinatorLayout)bindings[0] ).setTag( null );
	    
	    // included layout without its own variables
	    View includedView = (View)bindings[2];
	    
	    // Slot 2 can be null, so ContentBinding.bind runs only when the included view is present.
	    if( includedView != null )
	    	ContentBinding.bind( includedView );
	    
	    // The Toolbar lives in obj, set by the five-view SearchBarBinding constructor, and
	    // getToolbar casts it back.
	    getToolbar().setTag( null );
	    
	    toolbar.setTag( R.id.dataBinding, this );
	    
	    invalidateAll();
	}

    private Toolbar getToolbar() 
    {
        return (Toolbar)obj;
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
        
	    if( (dirtyFlags & 1) != 0 )
	    {
	    	View toolbar = getToolbar();
	    	
	    	Context context = root.getContext();
	    	
	    	Intrinsics.checkNotNullParameter( context, "context" );
	    	
	    	// push the toolbar below the status bar
	    	int identifier = context.getResources().getIdentifier( "status_bar_height", "dimen", "android" );
	    	
	    	// getIdentifier returns 0 when the platform dimension is not found, and then the app's
	    	// toolbar_status_bar_margin is used instead. For example, a 24dp status bar at density
	    	// 3.0 gives 72 px of top padding.
	    	Integer statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize( identifier )
	    			: context.getResources().getDimensionPixelSize( R.dimen.toolbar_status_bar_margin );
	    	
	    	Intrinsics.checkNotNullParameter( toolbar, "view" );
	    	
	    	// Only the top padding changes; left, right and bottom keep their current values.
	    	toolbar.setPadding( toolbar.getPaddingLeft(), statusBarHeight != null ? statusBarHeight.intValue() : toolbar.getPaddingTop(),
	    			toolbar.getPaddingRight(), toolbar.getPaddingBottom() );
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
            dirtyFlags = 1;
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
    	// No variable id is handled; every call returns true and stores nothing.
    	boolean success = true;
        return success;
    }
    
}
