package provision;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Dagger's InstanceFactory: hands out the one instance it was made with. A null instance fails
 * here ("instance cannot be null"), not on the first get().
 */
public final class InstanceProvider<T> implements wm.b_2<T> {
    private final Factory<T> instanceFactory;

    public InstanceProvider(T instance) {
        this.instanceFactory = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return instanceFactory.get();
    }
}
