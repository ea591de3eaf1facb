package wm;

/**
 * A generated binding factory (Dagger's Factory): a provider that builds or hands out one value.
 */
@SuppressWarnings("rawtypes")
public interface b_2 extends dagger.internal.Factory, io.ProviderRef {
}
