/*
 * Render kinds whose toString returns the lowercase value string, not the constant name.
 */
package app.ads3;

public enum RenderType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    RenderType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
