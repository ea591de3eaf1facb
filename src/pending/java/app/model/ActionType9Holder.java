/*
 * Shares one HttpUtil built from code 9, which normalizeType keeps as 9.
 */
package app.model;

public final class ActionType9Holder {
    public static final HttpUtil ACTION_TYPE_9 = new HttpUtil(9, 0);
}
