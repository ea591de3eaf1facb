package com.code.app.view.main.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.code.app.view.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standins.MediaStoreProvider;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

@RunWith(RobolectricTestRunner.class)
public class LibraryDriver {
    private static final Logger LOG = Logger.getLogger("org.jaudiotagger");
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    MainActivity activity;
    LibraryFragment library;

    void idle(int ms) throws Exception {
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void texts(String label, View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        System.out.println("== " + label + ": " + sb);
    }

    static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    Fragment page(int i) {
        ViewPager pager = library.requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        for (Fragment f : library.getChildFragmentManager().getFragments()) {
            System.out.println("  child " + f + " visible=" + f.isVisible());
        }
        return (Fragment) pager.getAdapter().instantiateItem(pager, i);
    }

    void step(String name, ThrowingRunnable r) {
        try {
            System.out.println("#### " + name);
            r.run();
        } catch (Throwable t) {
            System.out.println("!!!! " + name + " failed");
            t.printStackTrace(System.out);
        }
    }

    interface ThrowingRunnable { void run() throws Exception; }

    @Test
    public void drive() throws Exception {
        LOG.setLevel(Level.OFF);
        File music = storage.newFolder("Music");
        for (String n : new String[] {"night.wav", "river.wav", "sunrise.wav"}) {
            Files.copy(new File("/tmp/storage/Music", n).toPath(), new File(music, n).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(music, "river.lrc").toPath(), "[00:01.00]Hello river\n".getBytes());
        if (System.getProperty("tabs") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                    .edit().putString("key_library_tab_list", System.getProperty("tabs")).commit();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try { controller.create(); } catch (NullPointerException e) { System.out.println("licence stop"); }
        controller.start().postCreate(null).resume().visible();
        idle(3000);
        activity = controller.get();
        library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
        Toolbar toolbar = library.requireView().findViewById(R.id.toolbar);
        String only = System.getProperty("only", "");
        step("songs", () -> texts("songs", page(0).requireView()));
        if (only.isEmpty() || only.contains("sort")) step("sort", () -> {
            page(0);
            toolbar.getMenu().performIdentifierAction(R.id.action_sort, 0);
            idle(300);
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(R.string.title_sort_file_size).performClick();
            idle(500);
            texts("songs by size", page(0).requireView());
            d.findViewById(R.string.title_order_desc).performClick();
            idle(500);
            texts("songs by size desc", page(0).requireView());
            d.findViewById(R.string.title_sort_by_name).performClick();
            idle(500);
            texts("songs by name desc", page(0).requireView());
            d.findViewById(R.string.title_order_asc).performClick();
            idle(500);
            texts("songs by name asc", page(0).requireView());
            d.dismiss();
            idle(300);
        });
        if (only.isEmpty() || only.contains("search")) step("search", () -> {
            page(0);
            SearchView sv = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
            toolbar.getMenu().findItem(R.id.action_search).expandActionView();
            sv.setQuery("rivér", false);
            idle(1000);
            texts("songs search", page(0).requireView());
            page(1); idle(500);
            texts("albums search", page(1).requireView());
            sv.setQuery("", false);
            idle(1000);
            texts("songs search cleared", page(0).requireView());
        });
        for (int i = 1; i <= 4; i++) {
            final int tab = i;
            if (only.isEmpty() || only.contains("tap")) step("tap tab " + tab, () -> {
                Fragment f = page(tab);
                idle(500);
                texts("tab " + tab, f.requireView());
                RecyclerView list = f.requireView().findViewById(R.id.listView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 2000);
                System.out.println("  rows " + list.getChildCount());
                list.getChildAt(0).performClick();
                idle(1000);
                for (Fragment top : activity.getSupportFragmentManager().getFragments()) {
                    System.out.println("  top " + top);
                    if (top.getView() != null) texts("  top " + top.getClass().getSimpleName(), top.getView());
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                idle(500);
            });
        }
        System.out.println("#### done");
    }
}
