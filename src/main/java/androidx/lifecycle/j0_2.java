package androidx.lifecycle;

import java.util.Map;

import javax.inject.Provider;

import injection.InjectorFactory;
import injection.MembersInjector;

/**
 * dagger-android's DispatchingAndroidInjector: a() (inject) looks up the injector factory bound
 * for the instance's own class, makes an injector for the instance and fills its fields.
 */
public final class j0_2 {
    private final Map<Class<?>, ? extends Provider<?>> injectorFactories;

    /**
     * Keys are classes; each value provides the InjectorFactory for instances of exactly that
     * class (a subclass has no binding through its superclass).
     */
    public j0_2(Map<Class<?>, ? extends Provider<?>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void a(Object instance) {
        // The lookup uses the exact runtime class, so a subclass without its own entry fails here;
        // a null instance throws NullPointerException before any lookup.
        Provider<?> factoryProvider = injectorFactories.get(instance.getClass());
        if (factoryProvider == null) {
            throw new IllegalArgumentException(String.format("No injector factory bound for Class<%s>", instance.getClass().getCanonicalName()));
        }
        // The cast throws ClassCastException if a bound provider yields anything other than an
        // InjectorFactory.
        InjectorFactory factory = (InjectorFactory) factoryProvider.get();
        MembersInjector injector = factory.createInjector(instance);
        injector.injectMembers(instance);
    }
}
