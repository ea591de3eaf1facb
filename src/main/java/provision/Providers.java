package provision;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import inject.TopicsRequest;

import io.ProviderRef;

import javax.inject.Provider;

/**
 * Dagger's DoubleCheck under the names the components use: ref() makes a scoped provider, lazy()
 * the value of a Lazy field. Either way the wrapped provider runs once, on the first get(), and
 * every later get() returns that same value. Raw like the components, so one result fits a field
 * of any provider or lazy name, whatever its type argument.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Providers implements ProviderRef, TopicsRequest, provider.TopicsRequest,
        reporting.TopicsRequest, tm.TopicsRequest {
    private final Lazy doubleCheck;

    private Providers(Lazy doubleCheck) {
        this.doubleCheck = doubleCheck;
    }

    /**
     * DoubleCheck.provider; a provider that is already one of these is returned as it is.
     */
    public static Providers ref(Provider provider) {
        if (provider instanceof Providers) {
            // Not wrapped again, so a scoped provider keeps its single value and is not cached a
            // second time.
            return (Providers) provider;
        }
        // The first get() stores the result; later get() calls do not reach provider again.
        return new Providers(DoubleCheck.lazy(provider));
    }

    /**
     * DoubleCheck.lazy; lazy over a scoped provider shares that provider's one value.
     */
    public static Providers lazy(Provider provider) {
        // Same object as ref(), so one result fits a field of either kind.
        return ref(provider);
    }

    @Override
    public Object get() {
        return doubleCheck.get();
    }
}
