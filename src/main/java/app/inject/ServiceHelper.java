/*
 * Static helpers for the app: they cancel the playback notification, build the ExoPlayer
 * data-source factory for streamed media, open or share a file through an intent, load images with
 * Glide, stop the playback service, navigate the cloud file list and build the library tab list.
 * openFile calls createShareIntent when no package is given, and again when the chosen intent
 * cannot be resolved. stopPlaybackService goes through cancelNotification. loadLibraryTabs and
 * defaultLibraryTabs build each tab through createTab. The class keeps no state of its own; the
 * playback service is read from AudioPlayerService.instance.
 */
package app.inject;

import android.content.SharedPreferences;
import androidx.fragment.app.FragmentManager;
import com.code.app.view.main.library.LibraryFragment;
import app.ui.list.FragmentFactory;
import app.ui.list.LibraryTab;
import java.util.List;
import library.LibraryTabType;
import prefs.PreferenceNames;
import text.StringUtils;

import admodule.AdModule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.n0_2;

import app.dalvilor.batch.MediaFile2;
import app.mediaplayer.MediaSourceEventListener;
import app.mediaplayer.PlayerDefaults;

import clip.ClipDataHelper;

import com.bumptech.glide.request.RequestOptions;
import com.code.app.mediaplayer.AudioPlayerService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.io.FilesKt;

import logging.ErrorReporter;

import promotion.FileUtils;

import share.ShareIntentBuilder;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements AdModule, but the constructor ignores its argument and every shown method is static,
 * so instances carry no state.
 */
public final class ServiceHelper implements AdModule {

    public ServiceHelper(Object owner) {
    }

    /**
     * Cancels the notification with the given id, or id 1543 when num is null. The untagged
     * overload is used, so only a notification posted without a tag matches.
     */
    public static void cancelNotification(Context context, Integer num) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        int notificationId;
        if (num != null) {
            notificationId = num.intValue();
        } else {
            AudioPlayerService service = AudioPlayerService.instance;
            notificationId = 1543;
        }
        notificationHelper.cancel((String) null, notificationId);
    }

    /**
     * Builds a data-source factory whose HTTP requests carry a user agent formatted from the
     * Android release, device model and build display string. A null map leaves the default
     * request headers unset; a non-null map is sent with every request. The DefaultDataSource
     * wrapper serves local and content URIs itself and hands network URIs to the HTTP factory, and
     * the listener receives transfer events from whichever source is opened.
     */
    public static DataSource.Factory createHttpFactory(Context context, Map map, MediaSourceEventListener mediaSourceEventListener) {
        rd.k_2 logger = PlayerDefaults.reportingLogger;
        String string = context.getString(R.string.user_agent_string, new Object[]{Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY});
        Intrinsics.checkNotNull(string);
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        httpFactory.setUserAgent(string);
        if (map != null) {
            httpFactory.setDefaultRequestProperties(map);
        }
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        dataSourceFactory.setTransferListener(mediaSourceEventListener);
        return dataSourceFactory;
    }

    public static Intent createShareIntent(FragmentActivity activity, Uri uri, String action) {
        String extension;
        int defaultValue = FileUtils.DEFAULT_VALUE;
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        if (Patterns.WEB_URL.matcher(uriString).matches()) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uriString);
            if (extension == null || extension.length() == 0) {
                extension = FileUtils.getFileExtension(uriString);
            } else {
                Intrinsics.checkNotNull(extension);
            }
        } else {
            extension = FileUtils.getFileExtension(uriString);
        }
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ShareIntentBuilder builder = new ShareIntentBuilder(activity, 1);
        builder.streams = null;
        // The stream list holds only this URI, so the single-stream SEND branch below is the one
        // taken and the URI lands in the stream extra.
        builder.streams = new ArrayList();
        ((ArrayList) builder.streams).add(uri);
        ((Intent) builder.intent).setType(mimeTypeFromExtension);
        // Any address list already on the builder is copied into its matching extra and then
        // cleared, so it is written only once.
        if (((ArrayList) builder.toAddresses) != null) {
            builder.putAddresses("android.intent.extra.EMAIL", (ArrayList) builder.toAddresses);
            builder.toAddresses = null;
        }
        if (((ArrayList) builder.ccAddresses) != null) {
            builder.putAddresses("android.intent.extra.CC", (ArrayList) builder.ccAddresses);
            builder.ccAddresses = null;
        }
        if (((ArrayList) builder.bccAddresses) != null) {
            builder.putAddresses("android.intent.extra.BCC", (ArrayList) builder.bccAddresses);
            builder.bccAddresses = null;
        }
        ArrayList arrayList = (ArrayList) builder.streams;
        if (arrayList != null && arrayList.size() > 1) {
            ((Intent) builder.intent).setAction("android.intent.action.SEND_MULTIPLE");
            ((Intent) builder.intent).putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList) builder.streams);
            ClipDataHelper.attachStreams((Intent) builder.intent, (ArrayList) builder.streams);
        } else {
            ((Intent) builder.intent).setAction("android.intent.action.SEND");
            ArrayList arrayList2 = (ArrayList) builder.streams;
            if (arrayList2 == null || arrayList2.isEmpty()) {
                ((Intent) builder.intent).removeExtra("android.intent.extra.STREAM");
                ((Intent) builder.intent).setClipData(null);
                ((Intent) builder.intent).setFlags(((Intent) builder.intent).getFlags() & -2);
            } else {
                ((Intent) builder.intent).putExtra("android.intent.extra.STREAM", (Parcelable) ((ArrayList) builder.streams).get(0));
                ClipDataHelper.attachStreams((Intent) builder.intent, (ArrayList) builder.streams);
            }
        }
        // The caller's action replaces the SEND action set above, and the URI and type are also
        // put into the intent's data.
        Intent intent = ((Intent) builder.intent).setAction(action).setDataAndType(uri, mimeTypeFromExtension).addFlags(3);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }

    public static void openFile(FragmentActivity activity, String path, String action, String packageName, String errorMessage) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            File file = new File(path);
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots, which sends control to the catch block and its open-file error.
            Uri uri = FileProvider.getUriForFile(activity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit.fileprovider", file);
            Intent intent;
            if (packageName == null || packageName.length() == 0) {
                Intrinsics.checkNotNullExpressionValue(uri, "element");
                intent = createShareIntent(activity, uri, action);
            } else {
                // Access is granted before the launch intent is built, so the target app can read
                // the URI it receives.
                activity.grantUriPermission(packageName, uri, 3);
                intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.setAction(action);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
                    // With no known MIME type only the data URI is set, and the type stays empty.
                    if (mimeTypeFromExtension == null || mimeTypeFromExtension.length() == 0) {
                        intent.setData(uri);
                    } else {
                        intent.setDataAndType(uri, mimeTypeFromExtension);
                    }
                }
            }
            // Falls back to sharing the plain file when nothing handles the intent
            if (intent == null || intent.resolveActivity(packageManager) == null) {
                Uri fileUri = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(fileUri, "element");
                intent = createShareIntent(activity, fileUri, action);
            }
            // Checked again because the fallback share intent may have no handler either.
            if (intent.resolveActivity(packageManager) != null) {
                intent.addFlags(268566528);
                activity.startActivity(intent);
                return;
            }
            String message;
            // A non-null errorMessage replaces the default text here and in the catch block below.
            if (errorMessage == null) {
                message = activity.getString(R.string.error_no_app_handle);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            } else {
                message = errorMessage;
            }
            Toaster.makeText(0, activity, message).show();
            n0_2 logger = ErrorReporter.logger;
            Object[] objArr = {intent.toString()};
            logger.getClass();
            n0_2.q(objArr);
        } catch (Throwable th) {
            ErrorReporter.logger.getClass();
            n0_2.r();
            if (errorMessage == null) {
                errorMessage = activity.getString(R.string.error_open_file);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            }
            Toaster.makeText(0, activity, errorMessage).show();
        }
    }

    /**
     * Loads url into the view with Glide, scaled to fit inside its bounds and faded in, with the
     * request tied to the view's lifecycle.
     */
    public static void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        com.bumptech.glide.Glide.with(imageView).load(url).apply(new RequestOptions().centerInside()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Does nothing when no service instance exists. Otherwise the service leaves the foreground
     * and removes its notification. It then cancels by the fallback id through the null argument
     * and by id 1543 explicitly.
     */
    public static void stopPlaybackService(boolean z) {
        AudioPlayerService audioPlayerService = AudioPlayerService.instance;
        if (audioPlayerService != null) {
            audioPlayerService.stopForeground(true);
            cancelNotification(audioPlayerService, (Integer) null);
            cancelNotification(audioPlayerService, 1543);
            n0_2 logger = ErrorReporter.logger;
            Object[] objArr = new Object[0];
            logger.getClass();
            n0_2.o(objArr);
        }
    }

    /**
     * Opens the cloud file list for mediaFile2, passed under current_folder. When forward is true
     * the new screen enters from the right, and the animations are mirrored for back. Popping
     * inclusively up to cloudFileListFragment removes the current listing first, so moving between
     * folders does not grow the back stack.
     */
    public static void navigateToFolder(NavController navController, MediaFile2 mediaFile2, boolean forward) {
        NavOptions navOptions;
        Intrinsics.checkNotNullParameter(navController, "navController");
        Bundle arguments = BundleKt.bundleOf(new Pair("current_folder", mediaFile2));
        if (forward) {
            navOptions = new NavOptions.Builder().setPopUpTo(R.id.cloudFileListFragment, true).setEnterAnim(R.anim.enter_from_right).setExitAnim(R.anim.exit_to_left).setPopEnterAnim(R.anim.enter_from_left).setPopExitAnim(R.anim.exit_to_right).build();
        } else {
            navOptions = new NavOptions.Builder().setPopUpTo(R.id.cloudFileListFragment, true).setEnterAnim(R.anim.enter_from_left).setExitAnim(R.anim.exit_to_right).setPopEnterAnim(R.anim.enter_from_right).setPopExitAnim(R.anim.exit_to_left).build();
        }
        // The action's default arguments are copied first, so current_folder overrides any default
        // with the same key; without the action on the current destination its id is taken as the
        // destination id.
        navController.navigate(R.id.action_cloudFileListing, arguments, navOptions);
    }

    /**
     * Maps a tab type to a tab holding its string resource id and the resolved label. The switch
     * uses the enum ordinal, so the mapping follows LibraryTabType's declaration order, with 0 for
     * songs through 5 for lyrics. Reordering the constants changes which label a type gets, and
     * any other ordinal falls back to songs.
     */
    public static LibraryTab createTab(Context context, LibraryTabType type) {
        String str;
        LibraryTab libraryTab;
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

    /**
     * Default order: songs first, then album, artist and genre when the first contains check
     * passes, then folders, then lyrics only when the second check passes.
     */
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

    /**
     * Reads the saved tab order as comma-separated LibraryTabType names from key_library_tab_list
     * in the default preferences. Example: SONG,FOLDER yields songs then folders. A missing or
     * empty value gives the defaults.
     */
    public static ArrayList loadLibraryTabs(Context context) {
        List list = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), 0);
        String string = sharedPreferences.getString("key_library_tab_list", null);
        if (string != null) {
            list = StringUtils.split(string, new String[]{","});
        }
        if (list != null && !list.isEmpty()) {
            // valueOf throws for a name that matches no constant, so one bad name drops the whole
            // saved list in favour of the defaults instead of skipping that entry.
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

    /**
     * Wraps the class name and fragment manager in a FragmentFactory; a null fragmentClass fails
     * with NullPointerException at getName.
     */
    public static FragmentFactory createFragmentFactory(Class fragmentClass, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new FragmentFactory(fragmentClass.getName(), fragmentManager);
    }
}
