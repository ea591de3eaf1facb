/*
 * Holds a fragment class name, a FragmentManager and an arguments Bundle, and builds fragment
 * instances on demand. create stores a Class by its name. createFragment asks the manager's own
 * FragmentFactory to instantiate that name and attaches the Bundle.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory {
    @NonNull
    public final Bundle arguments;
    
    public final String className;
    
    public final FragmentManager fragmentManager;

    @NonNull
    public final Fragment createFragment() {
        // The stored class name is resolved through the loader that loaded Fragment; checkNotNull
        // throws if that loader is null.
        ClassLoader classLoader = Fragment.class.getClassLoader();
        Intrinsics.checkNotNull(classLoader);

        Fragment result = this.fragmentManager.getFragmentFactory().instantiate(classLoader, this.className);
        // Entries put into arguments before this call reach the new fragment.
        result.setArguments(this.arguments);

        return result;
    }

    /**
     * A factory for fragments of the given class.
     */
    @NonNull
    public static FragmentFactory create(@NonNull Class<? extends Fragment> fragmentClass, @NonNull FragmentManager fragmentManager) {
        return new FragmentFactory(fragmentClass.getName(), fragmentManager);
    }

    public FragmentFactory(@NonNull String className, @NonNull FragmentManager fragmentManager) {
        super();
        
        this.className = className;
        this.fragmentManager = fragmentManager;
        // Starts empty, so a fragment built without added entries gets an empty Bundle.
        this.arguments = new Bundle();
    }
}
