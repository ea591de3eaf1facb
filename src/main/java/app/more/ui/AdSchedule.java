package app.more.ui;

/**
 * The kind of a row in a list whose rows have several layouts; its ordinal is the row's view type,
 * the key of the row layout in LayoutMap: ITEM a plain row, APPS the More tab's more-apps block.
 */
public enum AdSchedule {
    /**
     * Appending is fine; reordering changes the view types and so the LayoutMap keys.
     */
    ITEM,
    APPS
}
