/*
 * Watches back-stack changes until a fragment with the given tag is present in the
 * FragmentManager. It then unregisters itself and passes that fragment to the callback.
 */
package app.ui.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

public final class FragmentResultListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    
    public final String tag;
    
    public final Function1 callback;

    public final void b(@NonNull Fragment fragment, boolean isPop) {
    }

    public final void a(@NonNull Fragment fragment, boolean isPop) {
    }

    @Override
    public final void onBackStackChanged() {
        // A change seen after state is saved or after the manager is destroyed is ignored, and the
        // listener stays registered.
        if (this.fragmentManager.isStateSaved() || this.fragmentManager.isDestroyed()) {
            return;
        }

        Fragment result = this.fragmentManager.findFragmentByTag(this.tag);
        if (result != null) {
            // Removed before the callback runs, so the callback fires one time even if it changes
            // the back stack again.
            this.fragmentManager.removeOnBackStackChangedListener(this);

            this.callback.invoke(result);
        }
    }

    public FragmentResultListener(FragmentManager fragmentManager, String tag, Function1 resultCallback) {
        super();
        
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.callback = resultCallback;
    }
}
