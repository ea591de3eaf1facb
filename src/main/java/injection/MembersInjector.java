package injection;

/**
 * Fills the injected fields of an instance (Dagger's MembersInjector; dagger-android's
 * AndroidInjector.inject).
 */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
