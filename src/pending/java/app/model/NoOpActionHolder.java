package app.model;

/**
 * Shares one HttpUtil built from code 0, whose actionType stays 0, so its toString is Object's.
 */
public final class NoOpActionHolder {
    public static final HttpUtil EMPTY = new HttpUtil(0, 0);
}
