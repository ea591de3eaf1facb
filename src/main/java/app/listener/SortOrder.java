package app.listener;

/**
 * The direction of a list sort.
 */
public enum SortOrder {
    /**
     * ASC puts the smallest or earliest first; DESC reverses it.
     */
    ASC,
    DESC
}
