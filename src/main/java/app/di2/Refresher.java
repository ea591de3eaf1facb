package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 4, GenreListFragment.
 * Nothing makes or reads one.
 */
public interface Refresher {
}
