// Not-built remainder of the merged class app.inject.ServiceHelper (its Dagger module part and the
// helpers that compile are in src/main/java): ExoPlayer internals (the MediaCodecList compat, a
// release callback, the first-line date parser) that ExoPlayer 2.19.1 keeps private, and app
// helpers that wait for classes of other areas still pending (MultiTypeHandler). The player helpers (cancelNotification, createHttpFactory,
// stopPlaybackService), navigateToFolder, createShareIntent, openFile and the library tab helpers
// (createTab, defaultLibraryTabs, loadLibraryTabs, createFragmentFactory) are in src/main/java.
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

    /**
     * Packs the given handlers into one MultiTypeHandler with 3 as its second argument. A call
     * with no handlers passes an empty array, not null.
     */
    public static MultiTypeHandler createAdapter(TypeHandler... handlers) {
        return new MultiTypeHandler(handlers, 3);
    }

    /**
     * Nothing is released here. The method only satisfies ReleaseCallback.
     */
    @Override
    public final void onReleased() {
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        // Delegates to the platform list. The index must lie between 0 and getCodecCount() - 1,
        // and the platform rejects anything outside that range.
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * codecCapabilities is never consulted, so the answer depends on the two strings alone. A null
     * feature or mime type gives false, because equals is called on the constants.
     */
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
        // No feature is reported as required, whatever the capabilities.
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean secureDecodersExplicit() {
        // Returns a fixed false, whatever codecs are installed.
        return false;
    }

    /**
     * uri is ignored. At end of stream readLine returns null, so for an empty stream
     * AudioAttributesUtil.parse receives null.
     */
    @Override
    public final Object parse(Uri uri, SourceInputStream inputStream) throws IOException {
        // Only the first line is parsed, decoded with the platform default charset. The stream is
        // not closed here.
        return AudioAttributesUtil.parse(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }
}
