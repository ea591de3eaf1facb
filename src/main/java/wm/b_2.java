package wm;

/**
 * A generated binding factory (Dagger's Factory): a provider that builds or hands out one value.
 */
public interface b_2<T> extends dagger.internal.Factory<T>, io.ProviderRef<T> {
}
