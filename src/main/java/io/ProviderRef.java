package io;

/**
 * A binding's provider (javax.inject.Provider) as the components hold it. It carries the other
 * provider names too, so a component field can be handed to any factory, whichever name that
 * factory's parameters use.
 */
public interface ProviderRef<T> extends a_2<T>, InstanceSource<T>, di.Provider<T> {
}
