package app.model;

/**
 * Builder for BatchMessage, seeded with its DEFAULT_INSTANCE through ci.b0_2.
 */
public final class BatchMessageBuilder extends ci.b0_2 {
    public BatchMessageBuilder() {
        super(BatchMessage.DEFAULT_INSTANCE);
    }
}
