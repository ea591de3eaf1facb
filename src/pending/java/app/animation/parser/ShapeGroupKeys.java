/*
 * Five JSON field names whose order matters, since a selected name is reported by its index.
 */
package app.animation.parser;

import app.work.Options;

public abstract class ShapeGroupKeys {
    public static final Options KEYS = Options.of("nm", "c", "o", "tr", "hd");
}
