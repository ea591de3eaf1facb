package markers;

/**
 * Only picks the app.di2.FragmentMembersInjector constructor that sets kind 3
 * (FolderListFragment); nothing makes or reads one.
 */
public interface FolderListMarker {
}
