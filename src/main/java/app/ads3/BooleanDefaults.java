/*
 * Holds one boxed Boolean constant, DEFAULT, set to false when the class loads.
 */
package app.ads3;

public abstract class BooleanDefaults {
    public static final Boolean DEFAULT = false;
}
