package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 7, LyricFileListFragment.
 * Nothing makes or reads one.
 */
public interface LyricFileListMarker {
}
