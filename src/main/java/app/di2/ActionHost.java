package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 9, LyricViewerFragment.
 * Nothing makes or reads one.
 */
public interface ActionHost {
}
