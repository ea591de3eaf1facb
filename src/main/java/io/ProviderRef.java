package io;

/**
 * A binding's provider (javax.inject.Provider) as the components hold it. It carries the other
 * provider names too, so a component field can be handed to any factory, whichever name that
 * factory's parameters use. It has no type parameter: the components use it raw, and Kotlin
 * (viewmodel.ViewModelFactory) names it without one.
 */
@SuppressWarnings("rawtypes")
public interface ProviderRef extends a_2, InstanceSource, di.Provider {
}
