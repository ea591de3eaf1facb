package wm;

import provision.Providers;

/**
 * Dagger's DoubleCheck under its shortened name; a() is DoubleCheck.lazy.
 */
public final class a_2 {
    /**
     * Private constructor: the class is used only through its static method.
     */
    private a_2() {
    }

    @SuppressWarnings("rawtypes")
    public static tm.a_2 a(javax.inject.Provider provider) {
        return Providers.lazy(provider);
    }
}
