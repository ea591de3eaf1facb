package injection;

import androidx.lifecycle.j0_2;

/**
 * Implemented by the application and the activity, whose injector fills the activities and
 * fragments inside them (dagger-android's HasAndroidInjector).
 */
public interface HasAndroidInjector {
    /**
     * Looked up on the enclosing holder when a child is injected.
     */
    j0_2 androidInjector();
}
