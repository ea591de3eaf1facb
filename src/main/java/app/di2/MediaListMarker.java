package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 12, MediaListFragment.
 * Nothing makes or reads one.
 */
public interface MediaListMarker {
}
