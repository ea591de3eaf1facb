/*
 * Shares one HttpUtil built from code 4, which normalizeType keeps as 4.
 */
package app.model;

public final class ActionType4Holder {
    public static final HttpUtil ACTION_TYPE_4 = new HttpUtil(4, 0);
}
