/*
 * Runs the app end to end on a temporary storage root holding three tagged songs, then drives the
 * library's tabs, toolbar menus, sheets and action modes the way a user would and checks either
 * the rows shown or the tags and names of the files on disk. Each test first calls start, which
 * writes the songs, optionally sets which tabs the library shows, starts the activity and idles
 * until the library has loaded. Helpers then find views by walking the view tree: tab switches the
 * pager and gives the page's fragment, list lays the rows out, and texts, titles, click and found
 * search by shown text. Because nothing runs on its own under Robolectric, every step that posts
 * work is followed by idle.
 */
package com.code.app.view.main.library;

import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The library tabs from the start: the app is started on a storage folder of tagged songs and
 * each job is run through the screen's own views, menus and sheets.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    /**
     * Fresh storage root per test; start creates the Music folder in it, and some tests add more
     * folders or files to it.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Set by start; every helper that reaches the library or the fragment manager needs start to
     * have run first.
     */
    private MainActivity activity;
    private LibraryFragment library;
    private File music;

    /**
     * Writes three songs to Music, of which two share artist and album (Anna Berg, Morning) so the
     * album and artist tabs have one group with two songs and one with a single song; tabs, when
     * not null, is a comma-separated list such as "SONG,ARTIST" that picks and orders the
     * library's tabs.
     */
    private void start(String tabs) throws Exception {
        music = storage.newFolder("Music");
        // The last argument differs per song, and the size-sort test expects Beta (8000), Gamma
        // (16000), Alpha (32000), which is the ascending order of these numbers.
        song(music, "a.wav", "Alpha", "Anna Berg", "Morning", 32000);
        song(music, "b.wav", "Beta Río", "Carlos Mendes", "Roads", 8000);
        song(music, "c.wav", "Gamma", "Anna Berg", "Morning", 16000);
        Application app = RuntimeEnvironment.getApplication();
        if (tabs != null) {
            // The file name is the package name plus "_preferences" with mode 0, the default
            // preferences file; commit writes it synchronously so the tab list is in place before
            // the activity reads it.
            app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                    .putString("key_library_tab_list", tabs).commit();
        }
        // Marks the storage root as mounted so the app treats it as readable external storage.
        ShadowEnvironment.setExternalStorageState(storage.getRoot(), "mounted");
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        // Three seconds of looper time let the first media scan and the library's lists finish
        // before anything is looked up.
        idle(3000);
        activity = controller.get();
        // The library fragment is the one placed in the libraryContainer; tab and toolbar read its
        // view.
        library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
    }

    /**
     * Advances the main looper in 100 ms steps, sleeping 50 ms of real time before each, so work
     * on other threads can post its results before the looper runs them; for example idle(3000)
     * runs 30 steps, 3 s of looper time and about 1.5 s of real time, and any value below 100 runs
     * no step at all.
     */
    private void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Switches the pager to position, idles so the page is created, then asks the adapter for that
     * page's fragment; position counts from 0 in the order of the configured tab list.
     */
    private Fragment tab(int position) throws Exception {
        ViewPager pager = library.requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        idle(500);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private Toolbar toolbar() {
        return library.requireView().findViewById(R.id.toolbar);
    }

    /**
     * The list is measured and laid out at 1000 by 3000 pixels because no window draws it; without
     * this the RecyclerView creates no child rows and getChildCount stays 0.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The texts of the list's rows, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Keeps only the texts that equal one of the candidates, in the order the rows show them, so
     * artist or album texts on the same rows drop out; a candidate that shows twice is kept twice.
     */
    private static List<String> titles(Fragment fragment, String... candidates) {
        List<String> titles = new ArrayList<>();
        for (String text : texts(list(fragment))) {
            if (Arrays.asList(candidates).contains(text)) {
                titles.add(text);
            }
        }
        return titles;
    }

    /**
     * Picks the last text view whose text equals the given one in depth-first order, then climbs
     * to the first clickable ancestor, since the label itself is often not what handles the click;
     * with no match it starts from root.
     */
    private static void click(View root, String text) {
        View view = root;
        for (View found : found(root, text)) {
            view = found;
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Matches the whole text exactly through contentEquals, not as a substring.
     */
    private static List<View> found(View view, String text) {
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(found(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /**
     * Gives the last fragment of the type in the activity's fragment manager, which is the one
     * added most recently, or null when there is none.
     */
    private Fragment overlay(Class<?> type) {
        Fragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                last = fragment;
            }
        }
        return last;
    }

    @Test
    public void theSortSheetOrdersTheSongsBySizeAndByName() throws Exception {
        // A null tab list keeps the app's own tabs; here tab 0 is songs and, in the later tests,
        // tab 1 holds albums and tab 2 artists.
        start(null);
        Fragment songs = tab(0);
        // Before any sort the rows are in title order.
        assertEquals(Arrays.asList("Alpha", "Beta Río", "Gamma"), titles(songs, "Alpha", "Beta Río", "Gamma"));
        toolbar().getMenu().performIdentifierAction(R.id.action_sort, 0);
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's entries are looked up with string resource ids used as view ids.
        sheet.findViewById(R.string.title_sort_file_size).performClick();
        idle(500);
        // Ascending by size puts the smallest file first: 8000, 16000, 32000.
        assertEquals(Arrays.asList("Beta Río", "Gamma", "Alpha"), titles(songs, "Alpha", "Beta Río", "Gamma"));
        // The sheet stays open, so the name sort and the descending order are chosen in the same
        // sheet.
        sheet.findViewById(R.string.title_sort_by_name).performClick();
        sheet.findViewById(R.string.title_order_desc).performClick();
        idle(500);
        assertEquals(Arrays.asList("Gamma", "Beta Río", "Alpha"), titles(songs, "Alpha", "Beta Río", "Gamma"));
        // This click comes after the last check, so nothing here depends on its result.
        sheet.findViewById(R.string.title_order_asc).performClick();
    }

    @Test
    public void searchKeepsTheSongsThatHoldTheQueryIgnoringAccents() throws Exception {
        start(null);
        Fragment songs = tab(0);
        // The action view must be expanded before its SearchView takes a query.
        toolbar().getMenu().findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) toolbar().getMenu().findItem(R.id.action_search).getActionView();
        // "rio" has no accent, yet it must keep "Beta Río"; false sets the query without
        // submitting it, so the list filters as the text changes.
        search.setQuery("rio", false);
        idle(1000);
        assertEquals(Arrays.asList("Beta Río"), titles(songs, "Alpha", "Beta Río", "Gamma"));
    }

    /** Taps the row in the second tab (an album or an artist) and gives its details list. */
    private MediaListDetailsFragment details(String name) throws Exception {
        // Clicks every row in tab 1 whose texts include the name, then idles so the details
        // fragment can open over the library.
        RecyclerView rows = list(tab(1));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        idle(1000);
        return (MediaListDetailsFragment) overlay(MediaListDetailsFragment.class);
    }

    /**
     * Reads the tag straight from the file on disk, so the checks see what was written, not what
     * the library shows.
     */
    private String field(String file, FieldKey key) throws Exception {
        return AudioFileIO.read(new File(music, file)).getTag().getFirst(key);
    }

    @Test
    public void aTappedAlbumShowsItsSongs() throws Exception {
        start(null);
        // Morning holds a.wav and c.wav, so Alpha and Gamma must show and Beta Río must not.
        List<String> shown = texts(details("Morning").requireView());
        assertTrue(shown.toString(), shown.contains("Alpha") && shown.contains("Gamma") && !shown.contains("Beta Río"));
    }

    @Test
    public void anArtistsToolbarRemovesTheChosenFieldFromTheirSongs() throws Exception {
        // With this tab list, tab 1 is the artists tab, so details opens Anna Berg's songs.
        start("SONG,ARTIST");
        Toolbar toolbar = details("Anna Berg").requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_delete_tag, 0);
        idle(1000);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Ticks the album entry, then the sheet's remove button applies the removal to every song
        // in the details list.
        click(sheet, activity.getString(R.string.hint_album));
        click(sheet, activity.getString(R.string.btn_remove_tags));
        idle(2000);
        // Both Anna Berg songs lose their album, the artist field stays, and Carlos Mendes's b.wav
        // keeps "Roads".
        assertEquals("", field("a.wav", FieldKey.ALBUM));
        assertEquals("", field("c.wav", FieldKey.ALBUM));
        assertEquals("Anna Berg", field("a.wav", FieldKey.ARTIST));
        assertEquals("Roads", field("b.wav", FieldKey.ALBUM));
    }

    @Test
    public void editingAnArtistsSelectedSongsAtOnceWritesTheirFiles() throws Exception {
        start("SONG,ARTIST");
        MediaListDetailsFragment details = details("Anna Berg");
        RecyclerView rows = list(details);
        // A long click starts the action mode with row 0 selected, and a plain click while it is
        // active adds row 1.
        rows.getChildAt(0).performLongClick();
        rows.getChildAt(1).performClick();
        // The action item is sent to the selection callback directly with the item from the action
        // mode's own menu.
        details.getSelectionCallback().onActionItemClicked(details.actionMode, details.actionMode.getMenu().findItem(R.id.action_edit_at_once));
        idle(1500);
        // The batch editor opens in mainContentOver over the details list.
        View editor = activity.getSupportFragmentManager().findFragmentById(R.id.mainContentOver).requireView();
        ((EditText) editor.findViewById(R.id.etGenre)).setText("Jazz");
        editor.findViewById(R.id.btnSave).performClick();
        idle(2000);
        assertEquals("Jazz", field("a.wav", FieldKey.GENRE));
        assertEquals("Jazz", field("c.wav", FieldKey.GENRE));
        // Only the changed genre is written: the title stays, and b.wav, which was not selected,
        // gets no genre.
        assertEquals("Alpha", field("a.wav", FieldKey.TITLE));
        assertEquals("", field("b.wav", FieldKey.GENRE));
    }

    @Test
    public void anAlbumsSongsGivenOneArtistAtOnceShowInTheArtistsTab() throws Exception {
        start(null);
        Toolbar toolbar = details("Morning").requireView().findViewById(R.id.toolbar);
        // The album toolbar's edit-at-once applies to all songs of Morning with no selection
        // needed.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit_at_once, 0);
        idle(1500);
        ((EditText) activity.findViewById(R.id.etArtist)).setText("One Artist");
        activity.findViewById(R.id.btnSave).performClick();
        // The library's reload changes the artists tab beside the albums (Anna Berg, Carlos Mendes),
        // which the window lays out.
        idle(3000);
        // Both of Anna Berg's songs are on Morning, so after the change her name is gone from the
        // artists tab and only Carlos Mendes and One Artist remain.
        assertEquals(Arrays.asList("Carlos Mendes", "One Artist"), titles(tab(2), "Anna Berg", "Carlos Mendes", "One Artist"));
    }

    @Test
    public void renameByTagsInTheActionModeRenamesTheSelectedFiles() throws Exception {
        start(null);
        MediaListFragment songs = (MediaListFragment) tab(0);
        RecyclerView rows = list(songs);
        // Row 0 is Alpha, as the list is in title order; the long click selects only that row.
        rows.getChildAt(0).performLongClick();
        idle(300);
        songs.getSelectionCallback().onActionItemClicked(songs.actionMode, songs.actionMode.getMenu().findItem(R.id.action_rename_by_tags));
        idle(2000);
        List<String> names = Arrays.asList(music.list());
        // The selected a.wav is renamed to its title and artist, while b.wav, not selected, keeps
        // its name.
        assertTrue(names.toString(), names.contains("Alpha - Anna Berg.wav") && names.contains("b.wav"));
    }

    @Test
    public void untaggedSongsOpenInTheDetailsList() throws Exception {
        start(null);
        // The untagged list opens as a details fragment over the library.
        toolbar().getMenu().performIdentifierAction(R.id.action_untagged, 0);
        idle(3000);
        Fragment details = overlay(MediaListDetailsFragment.class);
        // No song has artwork, so every song counts as untagged.
        List<String> shown = texts(details.requireView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Alpha", "Beta Río", "Gamma")));
    }

    @Test
    public void scanningAllMediaListsANewFile() throws Exception {
        start(null);
        // d.wav is written after start, so it only appears once the scan picks it up.
        song(music, "d.wav", "Delta", "Zed", "Zed", 8000);
        toolbar().getMenu().performIdentifierAction(R.id.action_scan, 0);
        idle(300);
        // The scan sheet's entry for all media is found by its text and clicked.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.action_scan_media_all));
        idle(3000);
        assertTrue(texts(tab(0).requireView()).contains("Delta"));
    }

    @Test
    public void scanningAChosenFolderListsItsNewFile() throws Exception {
        start(null);
        // Epsilon lives in a new folder beside Music and is written after start, so it shows only
        // after that folder is scanned.
        song(storage.newFolder("New"), "e.wav", "Epsilon", "Zed", "Zed", 8000);
        toolbar().getMenu().performIdentifierAction(R.id.action_scan, 0);
        idle(300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.action_scan_media_folder));
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser lists folder names; the row equal to "New" is clicked, then the choose
        // button confirms it.
        ListView folders = chooser.findViewById(R.id.chooser_folders);
        for (int i = 0; i < folders.getCount(); i++) {
            if ("New".equals(folders.getItemAtPosition(i))) {
                folders.performItemClick(null, i, i);
            }
        }
        chooser.findViewById(R.id.chooser_choose).performClick();
        idle(3000);
        assertTrue(texts(tab(0).requireView()).contains("Epsilon"));
    }

    @Test
    public void aTitleSavedInTheTagEditorShowsInTheSongsTab() throws Exception {
        start(null);
        Fragment songs = tab(0);
        // The first row is Alpha; its options button opens a popup whose listener is called
        // directly with the edit-tags item.
        list(songs).getChildAt(0).findViewById(R.id.ibOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_edit_tags));
        idle(1000);
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Alpha Two");
        activity.findViewById(R.id.btnSave).performClick();
        idle(3000);
        // Alpha Two still sorts first by title, so the edited title takes Alpha's place and the
        // old title is gone.
        assertEquals(Arrays.asList("Alpha Two", "Beta Río", "Gamma"), titles(songs, "Alpha", "Alpha Two", "Beta Río", "Gamma"));
    }

    @Test
    public void theLyricFilesTabListsLrcFilesAndOpensOneInTheLyricEditor() throws Exception {
        // The .lrc file is written before start so the first scan finds it.
        storage.newFolder("Lyrics");
        Files.write(new File(storage.getRoot(), "Lyrics/morning.lrc").toPath(), "[00:01.00]Good morning\n".getBytes());
        start("SONG,LYRICS");
        Fragment lyrics = tab(1);
        RecyclerView rows = list(lyrics);
        // The row shows the file name without its .lrc extension.
        assertTrue(texts(rows).contains("morning"));
        rows.getChildAt(0).performClick();
        idle(1500);
        assertTrue(overlay(LyricEditorFragment.class) != null);
    }
}
