/*
 * Maps Android layout resource ids to data binding classes for the data binding runtime. The
 * static initializer fills a table that turns each of 21 layout resource ids into a private index
 * from 1 to 21. getDataBinder(View) looks up that index, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding from the view and component.
 * getLayoutId goes the other way, from a tag string to a layout id through LayoutIdMap, and
 * convertBrIdToString resolves binding ids through BindingKeys. No further mappers are returned,
 * so nothing outside the table resolves here.
 */
package com.code.app;

import android.util.SparseIntArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.startup.BindingKeys;
import app.startup.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LyricEditorFragmentBinding;
import app.databinding.MediaFileItemBinding;
import app.databinding.LyricEditorActivityBinding;
import app.databinding.MoreAppsFragmentBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.TimeSettingBinding;
import app.databinding.ThumbItemBinding;
import app.databinding.TagInfoBinding;
import app.databinding.TagEditBinding;
import app.databinding.SongItemBinding;
import app.databinding.AppItemBinding;
import app.databinding.DisplayItemBinding2;
import app.databinding.DisplayOptionsItemBinding;
import app.databinding.StringItemBinding;
import app.databinding.ItemThumbBinding;
import app.databinding.MediaFolderItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.MediaDetailBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import x0.DataBinderMapper;
import x0.DataBindingComponent;
import x0.ViewDataBinding;

/**
 * Stateless apart from the static lookup table, so any instance answers the same way and the table
 * is shared by all of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These indexes are private to this mapper and start at 1 because SparseIntArray.get yields 0
   * for an absent key, so 0 can only mean a layout this class does not handle.
   */
  private static final int LAYOUT_FRAGMENTLYRICEDITOR = 1;

  private static final int LAYOUT_FRAGMENTMEDIAEDIT = 2;

  private static final int LAYOUT_FRAGMENTSEARCHMEDIAINFO = 3;

  private static final int LAYOUT_LAYOUTLYRICBATCHEDITTIMEPICKER = 4;

  private static final int LAYOUT_LAYOUTMEDIAEDITORCONTENT = 5;

  private static final int LAYOUT_LISTITEMALBUMGRID = 6;

  private static final int LAYOUT_LISTITEMAPP = 7;

  private static final int LAYOUT_LISTITEMARTIST = 8;

  private static final int LAYOUT_LISTITEMDEFAULT = 9;

  private static final int LAYOUT_LISTITEMFIELDTAG = 10;

  private static final int LAYOUT_LISTITEMFILE = 11;

  private static final int LAYOUT_LISTITEMFOLDER = 12;

  private static final int LAYOUT_LISTITEMIDENTIFIER = 13;

  private static final int LAYOUT_LISTITEMLYRIC = 14;

  private static final int LAYOUT_LISTITEMLYRICSFILE = 15;

  private static final int LAYOUT_LISTITEMMORE = 16;

  private static final int LAYOUT_LISTITEMMOREAPP = 17;

  private static final int LAYOUT_LISTITEMPATTERN = 18;

  private static final int LAYOUT_LISTITEMPICKER = 19;

  private static final int LAYOUT_LISTITEMSMARTTAGCOVER = 20;

  private static final int LAYOUT_LISTITEMSMARTTAGMATCH = 21;

  /**
   * The capacity of 21 matches the number of puts below, so the array need not grow; keys are
   * R.layout ids and values are the indexes declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Adding a layout needs a new constant, a put here and a case in getDataBinder; without the
    // put, the id reads back as 0 and the view gets no binding from this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyric_editor, LAYOUT_FRAGMENTLYRICEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_edit, LAYOUT_FRAGMENTMEDIAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_media_info, LAYOUT_FRAGMENTSEARCHMEDIAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lyric_batch_edit_time_picker, LAYOUT_LAYOUTLYRICBATCHEDITTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_editor_content, LAYOUT_LAYOUTMEDIAEDITORCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album_grid, LAYOUT_LISTITEMALBUMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_app, LAYOUT_LISTITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_artist, LAYOUT_LISTITEMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_default, LAYOUT_LISTITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_field_tag, LAYOUT_LISTITEMFIELDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_file, LAYOUT_LISTITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_folder, LAYOUT_LISTITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_identifier, LAYOUT_LISTITEMIDENTIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lyric, LAYOUT_LISTITEMLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lyrics_file, LAYOUT_LISTITEMLYRICSFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_more, LAYOUT_LISTITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_more_app, LAYOUT_LISTITEMMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pattern, LAYOUT_LISTITEMPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_picker, LAYOUT_LISTITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_smart_tag_cover, LAYOUT_LISTITEMSMARTTAGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_smart_tag_match, LAYOUT_LISTITEMSMARTTAGMATCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts this class does not map, so bindings from those
    // libraries still resolve. Neither library's layouts are bound here (the base adapters have
    // none, and the number picker stand-in inflates none), so none is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list is returned empty, so the initial capacity of 2 has no effect and callers get no
    // further mappers to search.
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name comes straight from BindingKeys.keys with no check or fallback in this method, so
    // an id missing there yields whatever that lookup returns.
    String localizedName = BindingKeys.keys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put in the table, so such layouts skip
    // the tag check and the switch and end at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from; a view without one is
      // rejected with a RuntimeException instead of getting a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; for example list_item_app maps to 7, the tag
      // "layout/list_item_app_0" yields a new AppItemBinding, and "layout/list_item_app_1" or any
      // other value throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLYRICEDITOR: {
          // The string constant is the receiver of equals, so a tag that is not a String simply
          // fails the match instead of causing a ClassCastException.
          if ("layout/fragment_lyric_editor_0".equals(tag)) {
            // A fresh binding is constructed from the view and component on every call; nothing is
            // cached in this mapper.
            return new LyricEditorActivityBinding(view, component);
          }
          // Intrinsics.stringPlus appends the tag's string form to the message, so the error shows
          // which tag was actually found.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_lyric_editor is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMEDIAEDIT: {
          if ("layout/fragment_media_edit_0".equals(tag)) {
            return new MediaDetailBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_media_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHMEDIAINFO: {
          if ("layout/fragment_search_media_info_0".equals(tag)) {
            return new SearchBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_media_info is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLYRICBATCHEDITTIMEPICKER: {
          if ("layout/layout_lyric_batch_edit_time_picker_0".equals(tag)) {
            return new TimeSettingBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_lyric_batch_edit_time_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTMEDIAEDITORCONTENT: {
          if ("layout/layout_media_editor_content_0".equals(tag)) {
            return new TagEditBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_media_editor_content is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMALBUMGRID: {
          if ("layout/list_item_album_grid_0".equals(tag)) {
            return new SongItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_album_grid is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMAPP: {
          if ("layout/list_item_app_0".equals(tag)) {
            return new AppItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_app is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMARTIST: {
          if ("layout/list_item_artist_0".equals(tag)) {
            return new DisplayItemBinding2(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_artist is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMDEFAULT: {
          if ("layout/list_item_default_0".equals(tag)) {
            return new DisplayOptionsItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_default is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMFIELDTAG: {
          if ("layout/list_item_field_tag_0".equals(tag)) {
            return new StringItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_field_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMFILE: {
          if ("layout/list_item_file_0".equals(tag)) {
            return new ItemThumbBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_file is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMFOLDER: {
          if ("layout/list_item_folder_0".equals(tag)) {
            return new MediaFolderItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMIDENTIFIER: {
          if ("layout/list_item_identifier_0".equals(tag)) {
            return new TextItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_identifier is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMLYRIC: {
          if ("layout/list_item_lyric_0".equals(tag)) {
            return new LyricEditorFragmentBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_lyric is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMLYRICSFILE: {
          if ("layout/list_item_lyrics_file_0".equals(tag)) {
            return new MediaFileItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_lyrics_file is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMMORE: {
          if ("layout/list_item_more_0".equals(tag)) {
            return new ListItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_more is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMMOREAPP: {
          if ("layout/list_item_more_app_0".equals(tag)) {
            return new MoreAppsFragmentBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_more_app is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMPATTERN: {
          if ("layout/list_item_pattern_0".equals(tag)) {
            return new SelectableItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_pattern is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMPICKER: {
          if ("layout/list_item_picker_0".equals(tag)) {
            return new ThumbnailBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSMARTTAGCOVER: {
          if ("layout/list_item_smart_tag_cover_0".equals(tag)) {
            return new ThumbItemBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_smart_tag_cover is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSMARTTAGMATCH: {
          if ("layout/list_item_smart_tag_match_0".equals(tag)) {
            return new TagInfoBinding(view, component);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_smart_tag_match is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for a layout id that is not in the table, because every mapped id either
    // returns a binding or throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting LayoutIdMap, the same result as a tag that has no
    // entry.
    if (tag == null) {
      return 0;
    }
    // A missing entry gives null, which the next line turns into 0 instead of unboxing it, because
    // unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = LayoutIdMap.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, since there is no first
    // view whose tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a mapped layout; a missing tag throws,
      // otherwise the method falls through to return null for mapped and unmapped ids alike.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
