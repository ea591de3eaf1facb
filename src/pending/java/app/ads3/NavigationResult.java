/*
 * Two navigation outcomes, each exposing a fixed string through ValueProvider.getValue.
 */
package app.ads3;

public enum NavigationResult implements ValueProvider {
    SUCCESS("navigation_success"),
    FAILURE("navigation_failure");

    public final String value;

    NavigationResult(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
