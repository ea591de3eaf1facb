/*
 * Base activity that applies the saved night mode and the context from ActivityUtils.wrapContext.
 * It injects members from the application's injector before the superclass onCreate runs, then
 * builds the main layout binding by hand. onCreate assumes the instance is a MainActivity: it
 * looks up each required child view in turn and throws, naming the first one missing. Once the
 * binding is set, it shows a welcome screen when media read permissions are missing, or otherwise
 * calls setupMainContent. onResume schedules a delayed task on each resume.
 */
package com.code.app.view.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.n0_2;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.code.app.view.main.MainActivity;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import app.viewcallbacks.SwitchFunction;

import app.ads3.CallbackRunner;
import app.ads3.ClickHandler;

import checks.Preconditions;

import lookup.ViewLookup;

import androidx.core.content.ContextCompat;

import databinding.ActivityMainBinding;

import di.InjectedService;

import injection.HasAndroidInjector;

import theme.ThemePrefs;

import util.ActivityUtils;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * Filled in by injection and returned by androidInjector().
     */
    public j0_2 androidInjector;

    public InjectedService injectedService;

    /**
     * Read from ThemePrefs at the start of each onCreate and handed to the delegate.
     */
    public int nightMode;

    @Override
    public final j0_2 androidInjector() {
        return this.androidInjector;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Any throw from wrapping or attaching is caught here and not rethrown.
        try {
            super.attachBaseContext(ActivityUtils.wrapContext(context));
        } catch (Throwable e) {
            n0_2.r();
        }
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when the superclass
     * restores state from the bundle.
     */
    public final void injectAndCreate(Bundle bundle) {
        Application application = getApplication();
        // Throws a RuntimeException naming the application class when it cannot supply an
        // injector. A null injector fails the checkNotNull below.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        j0_2 injector = hasAndroidInjector.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        injector.a(this);
        super.onCreate(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.nightMode = ThemePrefs.getNightMode(this);
        getDelegate();
        ActivityUtils.wrapContext(this);
        // Set and applied before super.onCreate, which runs inside injectAndCreate, so the first
        // inflation already uses this mode.
        getDelegate().setLocalNightMode(this.nightMode);
        getDelegate().applyDayNight();
        injectAndCreate(bundle);
        try {
            // 128 is PackageManager.GET_META_DATA. A labelRes of 0 means the manifest entry has no
            // label, so the title is left unchanged.
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), 128).labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (Throwable e) {
            n0_2.r();
        }
        // Any subclass other than MainActivity fails this cast with a ClassCastException.
        MainActivity mainActivity = (MainActivity) this;
        n0_2.q(new Object[0]);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the id checked last, so the exception at the end names the first
        // absent view. For example, if libraryContainer is missing, it holds
        // R.id.libraryContainer.
        int missingId = R.id.bannerAdContainer;
        DefaultBannerAdDisplayView bannerAdContainer = (DefaultBannerAdDisplayView) ViewLookup.findChildViewById(R.id.bannerAdContainer, view);
        if (bannerAdContainer != null) {
            // The inflated root is itself the drawer, so it is passed both as the root and as the
            // drawer.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = R.id.libraryContainer;
            FrameLayout libraryContainer = (FrameLayout) ViewLookup.findChildViewById(R.id.libraryContainer, view);
            if (libraryContainer != null) {
                missingId = R.id.main_content;
                ConstraintLayout mainContent = (ConstraintLayout) ViewLookup.findChildViewById(R.id.main_content, view);
                if (mainContent != null) {
                    missingId = R.id.mainContentOver;
                    FrameLayout mainContentOver = (FrameLayout) ViewLookup.findChildViewById(R.id.mainContentOver, view);
                    if (mainContentOver != null) {
                        missingId = R.id.mainMenu;
                        ConstraintLayout mainMenu = (ConstraintLayout) ViewLookup.findChildViewById(R.id.mainMenu, view);
                        if (mainMenu != null) {
                            ActivityMainBinding binding = new ActivityMainBinding(drawerLayout, bannerAdContainer, drawerLayout, libraryContainer, mainContent, mainContentOver, mainMenu);
                            mainActivity.binding = binding;
                            setContentView((DrawerLayout) binding.root);
                            int sdkInt = Build.VERSION.SDK_INT;
                            // API 33 and later use the separate image and audio permissions, while
                            // older versions use READ_EXTERNAL_STORAGE for both. Both must be
                            // granted to skip the welcome screen.
                            String imagesPermission = sdkInt >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                                    : "android.permission.READ_EXTERNAL_STORAGE";
                            String audioPermission = sdkInt >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                                    : "android.permission.READ_EXTERNAL_STORAGE";
                            // Runtime permissions only exist from API 23 on
                            boolean granted = (sdkInt < 23 || ContextCompat.checkSelfPermission(mainActivity, audioPermission) == 0)
                                    && (sdkInt < 23 || ContextCompat.checkSelfPermission(mainActivity, imagesPermission) == 0);
                            if (!granted) {
                                // The welcome layout replaces the bound root as the content view,
                                // but the binding stays stored on mainActivity.
                                mainActivity.setContentView(R.layout.layout_welcome);
                                Button button = (Button) mainActivity.findViewById(R.id.btnLoadingAction);
                                if (button != null) {
                                    button.setOnClickListener(new ClickHandler(mainActivity, 5));
                                }
                            } else {
                                mainActivity.setupMainContent();
                            }
                            // Success returns here, so falling through to the throw means a
                            // required view was not found.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        SwitchFunction activityTask = new SwitchFunction(this, 10);
        // Posted 500 ms after every resume, on a new Handler each time.
        new Handler().postDelayed(new CallbackRunner(activityTask, 2), 500L);
    }
}
