// Not-built remainder of the merged class app.inject.ServiceHelper (its Dagger module part and the
// helpers that compile are in src/main/java): ExoPlayer internals (the MediaCodecList compat, a
// release callback, the first-line date parser) that ExoPlayer 2.19.1 keeps private, and app
// helpers that wait for classes of other areas still pending (LibraryFragment, MultiTypeHandler,
// FragmentFactory). The player helpers (cancelNotification, createHttpFactory,
// stopPlaybackService), navigateToFolder, createShareIntent and openFile are in src/main/java.
package app.inject;

import admodule.AdModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.n0_2;

import com.code.app.view.main.library.LibraryFragment;

import app.bridge2.MultiTypeHandler;
import app.ui.list.FragmentFactory;
import app.ui.list.LibraryTab;

import audio.AudioAttributesUtil;

import codec.CodecList;

import common.JsonTokens;

import handler.TypeHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import library.LibraryTabType;

import logging.ErrorReporter;

import prefs.PreferenceNames;

import runtime.Intrinsics;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import text.StringUtils;

import upstream.ReleaseCallback;
import upstream.SourceInputStream;
import upstream.StreamParser;

/**
 * The constructors ignore their arguments and the class holds no state.
 */
public final class ServiceHelper implements CodecList, ReleaseCallback, StreamParser, AdModule {

    public ServiceHelper(JsonTokens tokens) {
    }

    public static MultiTypeHandler createAdapter(TypeHandler... handlers) {
        return new MultiTypeHandler(handlers, 3);
    }

    public static LibraryTab createTab(Context context, LibraryTabType type) {
        String str;
        LibraryTab libraryTab;
        // Tabs are chosen by enum ordinal, so reordering LibraryTabType changes which tab each
        // value gets. An unknown ordinal falls back to songs.
        switch (type.ordinal()) {
            case 0:
                str = context.getString(R.string.library_tab_songs);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_songs, str);
                break;
            case 1:
                str = context.getString(R.string.library_tab_albums);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_albums, str);
                break;
            case 2:
                str = context.getString(R.string.library_tab_artists);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_artists, str);
                break;
            case 3:
                str = context.getString(R.string.library_tab_genres);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_genres, str);
                break;
            case 4:
                str = context.getString(R.string.library_tab_folders);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_folders, str);
                break;
            case 5:
                str = context.getString(R.string.library_tab_lyrics);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_lyrics, str);
                break;
            default:
                str = context.getString(R.string.library_tab_songs);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                libraryTab = new LibraryTab(R.string.library_tab_songs, str);
                break;
        }
        return libraryTab;
    }

    public static ArrayList defaultLibraryTabs(Context context) {
        ArrayList arrayList = new ArrayList();
        int selectedTab = LibraryFragment.DEFAULT_TAB;
        arrayList.add(createTab(context, LibraryTabType.SONG));
        if (StringUtils.contains("tag", "tag", false)) {
            arrayList.add(createTab(context, LibraryTabType.ALBUM));
            arrayList.add(createTab(context, LibraryTabType.ARTIST));
            arrayList.add(createTab(context, LibraryTabType.GENRE));
        }
        arrayList.add(createTab(context, LibraryTabType.FOLDER));
        if (StringUtils.contains("tag", "lyrics", false)) {
            arrayList.add(createTab(context, LibraryTabType.LYRICS));
        }
        return arrayList;
    }

    public static ArrayList loadLibraryTabs(Context context) {
        List list = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), 0);
        // The stored value is a comma-separated list of LibraryTabType names. Duplicates are kept
        // in the order given.
        String string = sharedPreferences.getString("key_library_tab_list", null);
        if (string != null) {
            list = StringUtils.split(string, new String[]{","});
        }
        if (list != null && !list.isEmpty()) {
            try {
                ArrayList arrayList = new ArrayList();
                for (String name : (List<String>) list) {
                    int selectedTab = LibraryFragment.DEFAULT_TAB;
                    arrayList.add(createTab(context, LibraryTabType.valueOf(name)));
                }
                return arrayList;
            } catch (Throwable th) {
                ErrorReporter.logger.getClass();
                n0_2.r();
                int selectedTab = LibraryFragment.DEFAULT_TAB;
                return defaultLibraryTabs(context);
            }
        } else {
            int selectedTab = LibraryFragment.DEFAULT_TAB;
            return defaultLibraryTabs(context);
        }
    }

    public static FragmentFactory createFragmentFactory(Class fragmentClass, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new FragmentFactory(fragmentClass.getName(), fragmentManager);
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Reports support only for secure-playback on video/avc. Every other feature or type
        // returns false.
        if (!"secure-playback".equals(feature) || !"video/avc".equals(mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final Object parse(Uri uri, SourceInputStream inputStream) throws IOException {
        // Only the first line is parsed, decoded with the platform default charset. The stream is
        // not closed here.
        return AudioAttributesUtil.parse(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }
}
