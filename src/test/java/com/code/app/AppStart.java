package com.code.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.code.app.view.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import standins.AppConfigServer;
import standins.MediaStoreProvider;
import standins.TagSearchServer;

/**
 * Starts the app in its host as Android starts it (the README's start command; not part of the
 * test run). System properties: storage (the folder that stands for the external storage),
 * granted (true when storage permission is granted), open (a file delivered as ACTION_VIEW, as
 * when another app opens it), drawer (true opens the drawer), shot (where the PNG screenshot of the
 * window goes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    // Held so the level stays set: the tag library logs every chunk it reads.
    private static final Logger JAUDIOTAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    /** The config server runs before the app starts, as its startup reads the config from it. */
    @BeforeClass
    public static void startConfigServer() throws Exception {
        AppConfigServer.start();
    }

    @Test
    public void start() throws Exception {
        // Set at the start of the run, before the app reads any tags.
        JAUDIOTAGGER_LOG.setLevel(Level.OFF);
        Application app = RuntimeEnvironment.getApplication();
        // Without the property, Robolectric's own external storage directory stays in place.
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage).toAbsolutePath());
            // The device's primary storage is mounted (the scan sheet asks for the state of its volumes).
            ShadowEnvironment.setExternalStorageState(Paths.get(storage).toAbsolutePath().toFile(), "mounted");
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        TagSearchServer.start();
        // Granting is the default; granted=false starts the app without storage permission. The
        // older storage permissions and the media ones from Android 13 are all granted, so either
        // check passes.
        if (Boolean.parseBoolean(System.getProperty("granted", "true"))) {
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            controller.setup();
        } catch (NullPointerException e) {
            // MainActivity.initialize stops at the licence value (setupIab), which the native
            // stand-in does not hold: what comes behind it (billing, launch count, the incoming
            // intent) does not run; the screen made before it is shown as it stands.
            System.out.println("stopped at the licence check: " + e.getStackTrace()[0]);
            // The activity was created up to the stop; the remaining lifecycle steps are driven
            // here so the window becomes visible and is laid out.
            controller.start().postCreate(null).resume().visible();
        }
        // Background loads (Rx, coroutines) post their results to the main looper; the screen is
        // taken once three seconds of the app's time have passed.
        idle(30);
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            // The launch intent is handled behind the licence stop, so the file comes as another
            // app sends it to the running app (singleTask: onNewIntent).
            File file = new File(open).getAbsoluteFile();
            // The MIME type comes from the extension; an unknown extension gives a null type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)));
            idle(30);
        }
        if (Boolean.parseBoolean(System.getProperty("drawer", "false"))) {
            controller.get().toggleDrawer();
            // One second of looper time, so the drawer is fully shown before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View root = controller.get().getWindow().getDecorView();
        // Visible texts go to standard output, so a run can be checked without opening the PNG.
        printTexts(root);
        // A relative path resolves against the working directory.
        String shot = System.getProperty("shot", "target/start.png");
        // The size comes from the laid-out decor view; a window that was never laid out has size
        // zero, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(shot).getAbsolutePath());
    }

    /**
     * Each step sleeps 50 ms so background threads can work, then runs 100 ms of main-looper time:
     * 30 steps give 3 s of app time.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first over the view tree. A view that is not visible hides its whole subtree, and
     * empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
