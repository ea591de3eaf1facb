package app.more.ui;

/**
 * Plain holder for one list row; itemType starts as ITEM and label stays null unless set.
 */
public final class ListItemData {

    public final String name;

    public final int position;

    public final int flags;

    public final String path;

    public AdSchedule itemType = AdSchedule.ITEM;

    public String label = null;

    public ListItemData(String name, int position, int flags, String path) {
        this.name = name;
        this.position = position;
        this.flags = flags;
        this.path = path;
    }
}
