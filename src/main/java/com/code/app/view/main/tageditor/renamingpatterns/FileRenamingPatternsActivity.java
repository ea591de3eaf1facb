/*
 * Screen for file renaming patterns. It lists the built-in patterns followed by the user's saved
 * ones and marks the one stored as current. It also offers a two-row grid of pattern identifiers
 * and a button to create a pattern. onCreate inflates and binds the views by hand, attaches both
 * adapters and their PatternItemListener / ClickHandler callbacks, then calls refreshPatterns.
 * refreshPatterns re-reads everything from AppDirectories on each call, so any change saved there
 * shows after the next call. The reset menu item clears the stored selection and custom list and
 * then refreshes.
 */
package com.code.app.view.main.tageditor.renamingpatterns;

import app.list.adapter.MediaListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.FileRenamingPatternsBinding;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityUtils;

import app.ads3.ClickHandler;

import kotlin.collections.CollectionsKt;

import com.code.domain.app.model.FilePattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import patterns.PatternItemListener;
import renaming.RenamingPattern;

import app.media.util.AppDirectories;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import theme.ThemePrefs;

import lookup.ViewLookup;

public final class FileRenamingPatternsActivity extends AppCompatActivity {
  public static final int DEFAULT_FLAGS;
  public MediaListAdapter patternsAdapter;
  public FileRenamingPatternsBinding binding;

  static {
    DEFAULT_FLAGS = 0;
    new AppDirectories(0);
  }

  @Override
  public final void attachBaseContext(Context base) {
    // Wraps the base context through ActivityUtils before the framework stores it.
    super.attachBaseContext(ActivityUtils.wrapContext(base));
  }

  /**
   * Rebuilds the whole pattern list from storage each time. It does nothing until onCreate has
   * created patternsAdapter.
   */
  public final void refreshPatterns() {
    final String selectedPattern = AppDirectories.getRenamingPattern(this);

    final MediaListAdapter adapter = this.patternsAdapter;
    if (adapter != null) {
      final ArrayList<RenamingPattern> customPatterns = AppDirectories.loadRenamingPatterns(this);
      // Defaults come first, then custom patterns, which sets the on-screen order.
      final List<RenamingPattern> updatedList =
        CollectionsKt.plus(AppDirectories.loadDefaultRenamingPatterns(this), customPatterns);
      for (RenamingPattern pattern : updatedList) {
        // Marks an entry as selected only when its pattern string equals the stored one. If that
        // string occurs in both lists, both entries are marked.
        pattern.selected = Objects.equals(pattern.pattern, selectedPattern);
      }

      adapter.setNewData(updatedList);
      // Cleared after the data is set, since load-more is disabled and no further page follows.
      adapter.isLoading = false;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Theme
    int nightMode = ThemePrefs.getNightMode(this);
    ActivityUtils.wrapContext(this);
    getDelegate().setLocalNightMode(nightMode);
    getDelegate().applyDayNight();

    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(R.layout.activity_file_renaming_patterns, null, false);
    // As in the other bindings, id tracks the view being looked up, so the thrown message names
    // the first one missing.
    int id = R.id.btnCreatePattern;
    Button btnCreatePattern = (Button) ViewLookup.findChildViewById(R.id.btnCreatePattern, view);
    if (btnCreatePattern != null) {
      id = R.id.etNewPattern;
      EditText etNewPattern = (EditText) ViewLookup.findChildViewById(R.id.etNewPattern, view);
      if (etNewPattern != null) {
        ScrollView scrollView = (ScrollView) view;
        id = R.id.rvPatternIdentifiers;
        RecyclerView rvPatternIdentifiers = (RecyclerView) ViewLookup.findChildViewById(R.id.rvPatternIdentifiers, view);
        if (rvPatternIdentifiers != null) {
          id = R.id.rvPatterns;
          RecyclerView rvPatterns = (RecyclerView) ViewLookup.findChildViewById(R.id.rvPatterns, view);
          if (rvPatterns != null) {
            id = R.id.tvCreatePattern;
            TextView tvCreatePattern = (TextView) ViewLookup.findChildViewById(R.id.tvCreatePattern, view);
            if (tvCreatePattern != null) {
              id = R.id.tvCreatePatternDesc;
              TextView tvCreatePatternDesc = (TextView) ViewLookup.findChildViewById(R.id.tvCreatePatternDesc, view);
              if (tvCreatePatternDesc != null) {
                // The root ScrollView is passed twice, as the root and as the scroll view field.
                binding = new FileRenamingPatternsBinding(scrollView, btnCreatePattern, etNewPattern, scrollView,
                  rvPatternIdentifiers, rvPatterns, tvCreatePattern, tvCreatePatternDesc);
                setContentView((ScrollView) binding.root);

                final ActionBar ab = getSupportActionBar();
                if (ab != null) {
                  ab.setDisplayHomeAsUpEnabled(true);
                }

                MediaListAdapter patternsAdapter =
                  new MediaListAdapter((RecyclerView) binding.rvPatterns, R.layout.list_item_pattern, 8);
                patternsAdapter.setLoadMoreEnabled(false);
                patternsAdapter.onItemClickListener = new PatternItemListener(this, 0);
                patternsAdapter.onItemChildClickListener = new PatternItemListener(this, 1);
                // Stored before refreshPatterns runs below, which reads this field to fill the
                // list.
                this.patternsAdapter = patternsAdapter;

                ((Button) binding.btnCreatePattern).setOnClickListener(new ClickHandler(this, 8));
                ((RecyclerView) binding.rvPatternIdentifiers).setLayoutManager(new StaggeredGridLayoutManager(2, 0));
                RecyclerView identifiersView = (RecyclerView) binding.rvPatternIdentifiers;
                MediaListAdapter identifiersAdapter =
                  new MediaListAdapter(identifiersView, R.layout.list_item_identifier, 7);
                identifiersAdapter.setLoadMoreEnabled(false);
                identifiersAdapter.onItemClickListener = new PatternItemListener(this, 2);
                // The identifier list comes from FilePattern and does not change, so unlike the
                // patterns it is set only once here.
                identifiersAdapter.setNewData(FilePattern.INSTANCE.getIdentifiers());
                identifiersAdapter.isLoading = false;
                identifiersView.setAdapter(identifiersAdapter);

                refreshPatterns();
                return;
              }
            }
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_file_renaming, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_reset) {
      // Reset stores a null selection and an empty custom list. After the refresh only the default
      // patterns remain.
      AppDirectories.saveRenamingPattern(this, null);
      AppDirectories.saveRenamingPatternList(this, new ArrayList<>());
      refreshPatterns();
    } else {
      // Every item other than reset, including the up arrow, closes the activity.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

}
