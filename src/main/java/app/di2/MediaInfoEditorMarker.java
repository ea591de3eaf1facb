package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 10, MediaInfoEditorFragment.
 * Nothing makes or reads one.
 */
public interface MediaInfoEditorMarker {
}
