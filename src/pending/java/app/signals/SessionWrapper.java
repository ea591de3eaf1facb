/*
 * Wraps a single SessionBuilder in a final field and adds no behavior.
 */
package app.signals;

public final class SessionWrapper {
    public final SessionBuilder session;

    public SessionWrapper(SessionBuilder sessionBuilder) {
        this.session = sessionBuilder;
    }
}
