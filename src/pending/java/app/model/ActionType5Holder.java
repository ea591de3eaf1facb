/*
 * Shares one HttpUtil built from code 5, which normalizeType keeps as 5.
 */
package app.model;

public final class ActionType5Holder {
    public static final HttpUtil ACTION_TYPE_5 = new HttpUtil(5, 0);
}
