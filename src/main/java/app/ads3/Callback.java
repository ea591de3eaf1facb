/*
 * Declares two notifications: a close event, and a value with an optional width and height.
 */
package app.ads3;

public interface Callback {
    void onClose();

    void onDimensions(String value, Float width, Float height);
}
