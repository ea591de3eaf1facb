package wm;

import provision.Providers;

/**
 * Dagger's DoubleCheck under its shortened name; a() is DoubleCheck.lazy.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> tm.a_2<T> a(javax.inject.Provider<T> provider) {
        return Providers.lazy(provider);
    }
}
