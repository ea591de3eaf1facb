package app.usecase;

/**
 * The callback a use-case subscriber passes its events to (MessageMappingCallback).
 */
public interface ResultCallback {
}
