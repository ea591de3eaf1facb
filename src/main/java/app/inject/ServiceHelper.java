package app.inject;

import admodule.AdModule;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.n0_2;

import app.dalvilor.batch.MediaFile2;
import app.mediaplayer.MediaSourceEventListener;
import app.mediaplayer.PlayerDefaults;

import com.code.app.mediaplayer.AudioPlayerService;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

import kotlin.Pair;

import logging.ErrorReporter;

import runtime.Intrinsics;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The constructors ignore their arguments and the class holds no state.
 */
public final class ServiceHelper implements AdModule {

    public ServiceHelper(Object owner) {
    }

    public static void cancelNotification(Context context, Integer num) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        int notificationId;
        // A null id falls back to 1543. The notification is cancelled with a null tag.
        if (num != null) {
            notificationId = num.intValue();
        } else {
            AudioPlayerService service = AudioPlayerService.instance;
            notificationId = 1543;
        }
        notificationHelper.cancel((String) null, notificationId);
    }

    public static DataSource.Factory createHttpFactory(Context context, Map map, MediaSourceEventListener mediaSourceEventListener) {
        rd.k_2 logger = PlayerDefaults.reportingLogger;
        String string = context.getString(R.string.user_agent_string, new Object[]{Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY});
        Intrinsics.checkNotNull(string);
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        httpFactory.setUserAgent(string);
        // A null map keeps the factory's default request properties.
        if (map != null) {
            // The snapshot and the map are cleared and refilled under one lock, so readers holding
            // that lock never see one updated without the other.
            httpFactory.setDefaultRequestProperties(map);
        }
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        dataSourceFactory.setTransferListener(mediaSourceEventListener);
        return dataSourceFactory;
    }

    public static void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        com.bumptech.glide.Glide.with(imageView).load(url).apply(new RequestOptions().centerInside()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void stopPlaybackService(boolean z) {
        AudioPlayerService audioPlayerService = AudioPlayerService.instance;
        // Does nothing when no service instance is running. stopForeground(true) also removes the
        // foreground notification.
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

    public static void navigateToFolder(NavController navController, MediaFile2 mediaFile2, boolean forward) {
        NavOptions navOptions;
        Intrinsics.checkNotNullParameter(navController, "navController");
        Bundle arguments = BundleKt.bundleOf(new Pair("current_folder", mediaFile2));
        // Forward and back swap the enter and exit animations, so the slide direction matches the
        // direction of travel.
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
}
