/*
 * Provider that builds a new BackendRegistry on each get(), pulling the Context and the
 * CreationContext from its two providers at that moment rather than at construction.
 */
package app.transport;

import android.content.Context;

import io.a_2;

import p9.b_2;
import p9.c_2;

public final class BackendRegistryProvider implements b_2 {
    public final a_2 contextProvider;
    public final a_2 creationContextProvider;

    public BackendRegistryProvider(c_2 contextProvider, DependencyProvider creationContextProvider) {
        this.contextProvider = contextProvider;
        this.creationContextProvider = creationContextProvider;
    }

    @Override
    public final Object get() {
        return new BackendRegistry((Context) this.contextProvider.get(), (CreationContext) this.creationContextProvider.get());
    }
}
