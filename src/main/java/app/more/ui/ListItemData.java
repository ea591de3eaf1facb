package app.more.ui;

/**
 * Plain holder for one list row; itemType starts as ITEM and subtitle stays null unless set.
 * The rows of the More tab: text (or, when null, the string textRes) is the title, icon a
 * drawable, detail the line under it; the row's click is told apart by textRes.
 */
public final class ListItemData {

    public final String text;

    public final int textRes;

    public final int icon;

    public final String detail;

    public AdSchedule itemType = AdSchedule.ITEM;

    public String subtitle = null;

    public ListItemData(String text, int textRes, int icon, String detail) {
        this.text = text;
        this.textRes = textRes;
        this.icon = icon;
        this.detail = detail;
    }
}
