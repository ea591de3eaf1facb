package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 13, MoreTabFragment.
 * Nothing makes or reads one.
 */
public interface AndroidComponent {
}
