package provision;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import inject.TopicsRequest;

import io.ProviderRef;

import javax.inject.Provider;

/**
 * Dagger's DoubleCheck under the names the components use: ref() makes a scoped provider, lazy()
 * the value of a Lazy field. Either way the wrapped provider runs once, on the first get(), and
 * every later get() returns that same value.
 */
public final class Providers<T> implements ProviderRef<T>, TopicsRequest<T> {
    private final Lazy<T> doubleCheck;

    private Providers(Lazy<T> doubleCheck) {
        this.doubleCheck = doubleCheck;
    }

    /**
     * DoubleCheck.provider; a provider that is already one of these is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> Providers<T> ref(Provider<T> provider) {
        if (provider instanceof Providers) {
            return (Providers<T>) provider;
        }
        return new Providers<>(DoubleCheck.lazy(provider));
    }

    /**
     * DoubleCheck.lazy; lazy over a scoped provider shares that provider's one value.
     */
    public static <T> Providers<T> lazy(Provider<T> provider) {
        return ref(provider);
    }

    @Override
    public T get() {
        return doubleCheck.get();
    }
}
