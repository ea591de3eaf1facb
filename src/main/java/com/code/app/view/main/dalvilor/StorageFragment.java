/*
 * Shows a breadcrumb trail of folders that starts at a root folder set in initData, with a child
 * nav host that displays the chosen folder. The static LiveData fields are created in initData,
 * subscribed to in observeData, and set to null along with Registry.entries in onDestroy. The
 * Registry map is the shared state. navigateToFolder searches it by path to find the MediaFile2 to
 * open. Back presses shorten the trail and reopen the new current crumb through navigateToFolder.
 * The banner ad is shown on resume and hidden on pause.
 */
package com.code.app.view.main.dalvilor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.ads.AdManager;

import binding.StorageBinding;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.bumptech.glide.ContextExtensions;
import com.code.app.view.base.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.di2.AppComponent;

import app.playlist.NamedItem;
import app.playlist.Playlist;
import app.playlist.Registry;


import java.util.List;
import java.util.Map;
import java.util.Objects;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import app.inject.ServiceHelper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.picker.StorageCallback;

import app.dalvilor.batch.MediaFile2;
import app.dalvilor.batch.DalviLorCallback;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import lookup.ViewLookup;
import kotlin.collections.CollectionsKt;

/**
 * A fragment that allows the user to navigate through the storage directories.
 */
public final class StorageFragment extends BaseFragment {

  /**
   * Static, so both fields outlive a single fragment instance; they are null before initData and
   * after onDestroy.
   */
  public static MutableLiveData folderChanges;
  public static MutableLiveData selectionEvents;

  public static MediaFile2 rootFolder;
  public StorageBinding binding;
  // Set by the fragment injector like on the other fragments; this screen navigates through its own
  // nav host.
  public app.ui.list.FragmentNavigator navigator;

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // 清空 LiveData 引用
    folderChanges = null;
    selectionEvents = null;

    // 清空注册表
    Registry.entries.clear();
  }

  @Override
  public final void onPause() {
    super.onPause();
    ((DefaultBannerAdDisplayView) binding.bannerAdContainer).setAdVisible(false);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Each step is null-checked, so the ad is silently not shown if the context, the app component
    // or the provided value is missing.
    Context context = getContext();
    if (context != null) {
      AppComponent appComponent = ContextExtensions.getAppComponent(context);
      if (appComponent != null) {
        AdManager adManager = (AdManager) appComponent.mediaStoreProvider.get();
        if (adManager != null) {
          ((DefaultBannerAdDisplayView) binding.bannerAdContainer).showAd(adManager);
        }
      }
    }
  }

  @Override
  public final View createView() {
    View view = getLayoutInflater().inflate(R.layout.fragment_storage, null, false);
    // id is updated before each lookup, so when one fails it names the first missing view. For
    // example, a missing breadcrumbs view leaves id at R.id.breadcrumbs, and that resource name
    // goes into the exception.
    int id = R.id.appBar;
    AppBarLayout appBar = (AppBarLayout) ViewLookup.findChildViewById(R.id.appBar, view);
    if (appBar != null) {
      id = R.id.bannerAdContainer;
      DefaultBannerAdDisplayView bannerAdContainer =
        (DefaultBannerAdDisplayView) ViewLookup.findChildViewById(R.id.bannerAdContainer, view);
      if (bannerAdContainer != null) {
        id = R.id.breadcrumbs;
        BreadcrumbsView breadcrumbs = (BreadcrumbsView) ViewLookup.findChildViewById(R.id.breadcrumbs, view);
        if (breadcrumbs != null) {
          id = R.id.ivBackground;
          ImageView ivBackground = (ImageView) ViewLookup.findChildViewById(R.id.ivBackground, view);
          if (ivBackground != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(R.id.toolbar, view);
            if (toolbar != null) {
              binding = new StorageBinding((ConstraintLayout) view, appBar, bannerAdContainer, breadcrumbs,
                ivBackground, toolbar);
              return (ConstraintLayout) binding.root;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onBackPressed() {
    // setupViews starts the trail with one crumb (the root), so a single crumb means there is
    // nothing left to pop and the press goes to the base class.
    if (((BreadcrumbsView) binding.breadcrumbs).getItems().size() > 1) {
      BreadcrumbsView breadcrumbs = (BreadcrumbsView) binding.breadcrumbs;
      breadcrumbs.removeItemAfter(breadcrumbs.adapter.items.size() - 1);
      // Reopens whichever crumb is current after the trim, passing animate as true.
      navigateToFolder(((Playlist) ((BreadcrumbsView) binding.breadcrumbs).getCurrentItem()).item, true);
      return true;
    } else {
      return super.onBackPressed();
    }
  }

  @Override
  public final void setupViews() {
    setupToolbar(this, (Toolbar) binding.toolbar, null, null, 6);

    ((BreadcrumbsView) binding.breadcrumbs).setCallback(new DalviLorCallback(this));

    // The root Playlist holds only the root item and selects it, so the trail's first crumb stands
    // for rootFolder.
    final NamedItem rootItem = NamedItem.CREATOR.fromFile(rootFolder);

    final Playlist rootList = new Playlist(rootItem);
    rootList.setItems(CollectionsKt.arrayListOf(new NamedItem[]{rootItem}));
    rootList.selectItem(rootItem);

    ((BreadcrumbsView) binding.breadcrumbs).addItem(rootList);
  }

  @Override
  public final void observeData() {
    // Subscribes only if initData has already created folderChanges; the observer is tied to this
    // fragment's lifecycle.
    if (folderChanges != null) {
      folderChanges.observe(this, new StorageCallback(this, 1));
    }
  }

  /**
   * Calls the base back handling directly and skips the breadcrumb popping in onBackPressed.
   */
  public final void onNavigateBack() {super.onBackPressed();}
  @Override public final void loadData() {}
  @Override public final void initData() {
    MediaFile2 folder = ((MediaFile2) com.bumptech.glide.c_2.m(this, "storage_folder"));
    // A missing folder fails here, before the static fields are set, so no LiveData is created.
    if (folder == null) throw new IllegalArgumentException("Storage folder is null");
    rootFolder = folder;

    folderChanges = new MutableLiveData();
    selectionEvents = new MutableLiveData();
  }

  /**
   * Opens the registered folder whose path matches the given item and expands the app bar.
   */
  public final void navigateToFolder(NamedItem item, boolean animate) {
    final Fragment navHost = getChildFragmentManager().findFragmentById(R.id.navHostFragment);

    // If the nav host or its controller is missing, nothing is navigated and the app bar is left
    // as it is.
    if (navHost == null) {return;}

    final NavController controller = NavHostFragment.findNavController(navHost);

    if (controller == null) {return;}

    final String path = item.id;

    // 查找注册表中匹配 path 的 MediaFile
    MediaFile2 match = null;
    // Each registry key is checked before its file list, and the first match in the map's
    // iteration order wins.
    for (Map.Entry<MediaFile2, List<MediaFile2>> entry : ((Map<MediaFile2, List<MediaFile2>>) Registry.entries).entrySet()) {
      MediaFile2 root = entry.getKey();
      if (Objects.equals(root.path, path)) {
        match = root;
        break;
      }
      List<MediaFile2> files = entry.getValue();
      for (MediaFile2 f : files) {
        if (Objects.equals(f.path, path)) {
          match = f;
          break;
        }
      }
      // The inner break leaves only the file loop, so this check is what stops the outer loop once
      // a file matched.
      if (match != null) break;
    }

    // An unregistered path does nothing. ServiceHelper receives the inverse of animate, so
    // animate=true passes false.
    if (match != null) {
      ServiceHelper.navigateToFolder(controller, match, !animate);
      ((AppBarLayout) binding.appBar).setExpanded(true, true);
    }
  }
}
