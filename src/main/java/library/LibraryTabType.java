package library;

/**
 * The library tabs, stored by name in the comma list of the preference key_library_tab_list.
 * ServiceHelper.createTab picks each tab by ordinal, so the order is fixed.
 */
public enum LibraryTabType {
    /**
     * Appending keeps the ordinals; inserting or reordering changes which tab createTab builds.
     */
    SONG,
    ALBUM,
    ARTIST,
    GENRE,
    FOLDER,
    LYRICS
}
