package injection;

/**
 * Makes the members injector for one instance (dagger-android's AndroidInjector.Factory).
 */
public interface InjectorFactory<T> {
    /**
     * Called once for each instance to be filled; the result injects that instance.
     */
    MembersInjector<T> createInjector(T instance);
}
