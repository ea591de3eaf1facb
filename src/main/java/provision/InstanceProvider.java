package provision;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Dagger's InstanceFactory: hands out the one instance it was made with. A null instance fails
 * here ("instance cannot be null"), not on the first get().
 */
public final class InstanceProvider implements wm.b_2 {
    private final Factory<Object> instanceFactory;

    public InstanceProvider(Object instance) {
        this.instanceFactory = InstanceFactory.create(instance);
    }

    @Override
    public Object get() {
        // Always the constructor's instance; nothing is created on get().
        return instanceFactory.get();
    }
}
