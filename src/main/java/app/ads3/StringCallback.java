/*
 * Callback contract for reporting an error reason or a warning as text.
 */
package app.ads3;

public interface StringCallback {
    void onError(String reason);

    void onWarning(String warning);
}
