/*
 * Exposes a single-element array holding one fixed integer id.
 */
package app.startup;

public abstract class ResourceIds {
    public static final int[] layoutIds = new int[]{2130969987};
}
