/*
 * Immutable pairing of a class with the TypeAdapterHandler used as its callback.
 */
package app.registry;

import v4.TypeAdapterHandler;

public final class TypeCallback {

    public final Class type;
    public final TypeAdapterHandler callback;

    public TypeCallback(Class cls, TypeAdapterHandler typeAdapterHandler) {
        this.type = cls;
        this.callback = typeAdapterHandler;
    }
}
