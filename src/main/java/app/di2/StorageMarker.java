package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 15, StorageFragment.
 * Nothing makes or reads one.
 */
public interface StorageMarker {
}
