/*
 * Wraps one SessionCore, fixed at construction and exposed as request.
 */
package app.model;

public final class ClientWrapper {
    public final SessionCore request;

    public ClientWrapper(SessionCore request) {
        this.request = request;
    }
}
