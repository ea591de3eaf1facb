package media;

/**
 * An activity with a navigation drawer that its fragments can open and close.
 */
public interface DrawerHost {
    /**
     * Fragments call this through the host activity, so they need no reference to the drawer
     * itself.
     */
    void toggleDrawer();
}
