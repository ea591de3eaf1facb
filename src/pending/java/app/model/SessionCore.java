/*
 * Builder seeded with Trigger's default instance; ClientWrapper holds one as request.
 */
package app.model;

public final class SessionCore extends ci.b0_2 {
    public SessionCore() {
        super(Trigger.DEFAULT_INSTANCE);
    }
}
