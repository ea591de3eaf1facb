package app.di2;

/**
 * Only picks the FragmentMembersInjector constructor that sets kind 6, LyricEditorFragment.
 * Nothing makes or reads one.
 */
public interface LyricEditorMarker {
}
