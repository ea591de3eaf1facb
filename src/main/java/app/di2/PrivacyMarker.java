package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 14, PrivacyFragment.
 * Nothing makes or reads one.
 */
public interface PrivacyMarker {
}
