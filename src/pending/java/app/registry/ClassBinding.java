/*
 * Immutable pairing of a class with the ConverterEntry held as its handler.
 */
package app.registry;

import v4.ConverterEntry;

public final class ClassBinding {

    public final Class type;
    public final ConverterEntry handler;

    public ClassBinding(Class cls, ConverterEntry converterEntry) {
        this.type = cls;
        this.handler = converterEntry;
    }
}
