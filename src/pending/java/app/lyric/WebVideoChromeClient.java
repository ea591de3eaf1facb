/*
 * WebChromeClient that supplies an app drawable as the placeholder poster for video elements and
 * takes over console messages from pages.
 */
package app.lyric;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.n0_2;

import logging.ErrorReporter;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class WebVideoChromeClient extends WebChromeClient {

    public final Context context;

    public WebVideoChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // If decoding the resource throws, the reporter is called and the platform's default
            // poster from super is used instead.
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_play_circle_filled_black_24dp);
        } catch (Throwable err) {
            ErrorReporter.logger.getClass();
            n0_2.r();
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        n0_2 logger = ErrorReporter.logger;
        if (consoleMessage != null) {
            consoleMessage.message();
        }
        Object[] args = new Object[0];
        logger.getClass();
        n0_2.o(args);
        // Returning true tells the WebView that the client handled the console message, so the
        // WebView does not process it further.
        return true;
    }
}
