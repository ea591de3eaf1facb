package common;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the map a dispatching injector (androidx.lifecycle.j0_2) is made from.
 */
public final class ApplicationComponent {
    private ApplicationComponent() {
    }

    /**
     * A one-entry map from the class to the provider of its injector factory.
     */
    public static Map<Class<?>, Provider<?>> injectorFor(Class<?> type, Provider<?> injectorFactoryProvider) {
        // The map holds only this key and cannot be modified; putting into it throws
        // UnsupportedOperationException.
        return Collections.singletonMap(type, injectorFactoryProvider);
    }
}
