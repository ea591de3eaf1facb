package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 5, LibraryFragment.
 * Nothing makes or reads one.
 */
public interface TopicItem {
}
