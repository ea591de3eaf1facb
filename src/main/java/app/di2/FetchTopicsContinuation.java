package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 11, MediaListDetailsFragment.
 * Nothing makes or reads one.
 */
public interface FetchTopicsContinuation {
}
