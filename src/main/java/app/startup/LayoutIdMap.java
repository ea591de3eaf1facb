/*
 * Static lookup from "layout/<name>_0" keys to their layout resource ids, filled once with 21
 * entries. Asking for any key not listed, such as a name without the _0 suffix, returns null.
 */
package app.startup;

import java.util.HashMap;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public abstract class LayoutIdMap {
    /**
     * Capacity 21 rounds up to a 32-slot table with a resize threshold of 24, so the 21 entries
     * are stored without a resize.
     */
    public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(21);

    static {
        layouts.put("layout/fragment_lyric_editor_0", R.layout.fragment_lyric_editor);
        layouts.put("layout/fragment_media_edit_0", R.layout.fragment_media_edit);
        layouts.put("layout/fragment_search_media_info_0", R.layout.fragment_search_media_info);
        layouts.put("layout/layout_lyric_batch_edit_time_picker_0", R.layout.layout_lyric_batch_edit_time_picker);
        layouts.put("layout/layout_media_editor_content_0", R.layout.layout_media_editor_content);
        layouts.put("layout/list_item_album_grid_0", R.layout.list_item_album_grid);
        layouts.put("layout/list_item_app_0", R.layout.list_item_app);
        layouts.put("layout/list_item_artist_0", R.layout.list_item_artist);
        layouts.put("layout/list_item_default_0", R.layout.list_item_default);
        layouts.put("layout/list_item_field_tag_0", R.layout.list_item_field_tag);
        layouts.put("layout/list_item_file_0", R.layout.list_item_file);
        layouts.put("layout/list_item_folder_0", R.layout.list_item_folder);
        layouts.put("layout/list_item_identifier_0", R.layout.list_item_identifier);
        layouts.put("layout/list_item_lyric_0", R.layout.list_item_lyric);
        layouts.put("layout/list_item_lyrics_file_0", R.layout.list_item_lyrics_file);
        layouts.put("layout/list_item_more_0", R.layout.list_item_more);
        layouts.put("layout/list_item_more_app_0", R.layout.list_item_more_app);
        layouts.put("layout/list_item_pattern_0", R.layout.list_item_pattern);
        layouts.put("layout/list_item_picker_0", R.layout.list_item_picker);
        layouts.put("layout/list_item_smart_tag_cover_0", R.layout.list_item_smart_tag_cover);
        layouts.put("layout/list_item_smart_tag_match_0", R.layout.list_item_smart_tag_match);
    }
}
