package app.model;

/**
 * Builder for SizeMessage, seeded with its DEFAULT_INSTANCE through ci.b0_2.
 */
public final class SizeMessageBuilder extends ci.b0_2 {
    public SizeMessageBuilder() {
        super(SizeMessage.DEFAULT_INSTANCE);
    }
}
