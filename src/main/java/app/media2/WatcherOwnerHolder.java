/*
 * Holds a LibraryViewModel reference and is passed to path observers as their event listener.
 */
package app.media2;

public final class WatcherOwnerHolder {
    public final LibraryViewModel owner;

    public WatcherOwnerHolder(LibraryViewModel owner) {
        this.owner = owner;
    }
}
