/*
 * Immutable record of a conversion from a source class to a target class through a Converter,
 * whose two classes StringListMultimap.findMatches checks.
 */
package app.registry;

import v4.Converter;

public final class TypeMapping {
    public final Class sourceType;
    public final Converter converter;
    public final Class targetType;

    /**
     * The constructor takes the source class, then the target class, then the converter, which
     * differs from the order the fields are declared in.
     */
    public TypeMapping(Class cls, Class cls2, Converter converter) {
        this.sourceType = cls;
        this.targetType = cls2;
        this.converter = converter;
    }
}
