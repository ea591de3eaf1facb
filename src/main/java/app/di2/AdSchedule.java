package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 8, LyricSearchFragment.
 * Nothing makes or reads one.
 */
public interface AdSchedule {
}
