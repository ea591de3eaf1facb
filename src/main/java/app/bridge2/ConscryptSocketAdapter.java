/*
 * Opens a storage chooser for a ChooserConfig: showChooser first installs default listeners where
 * none exist, then either browses straight to a directory through ChooserNavigator or shows a
 * chooser dialog fragment. Every constructor call replaces the static settings that all instances
 * read.
 */
package app.bridge2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.media.session.e0_2;

import chooserconfig.ChooserConfig;

import chooserui.ChooserDialogFragment;

import chooserutil.ChooserNavigator;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Plays two roles: a socket adapter factory matched by class name, and a storage chooser launcher.
 * Its listeners and settings are static, so they are shared by every instance. The socket adapter
 * factory is in the not-built remainder under src/pending/java.
 */
public final class ConscryptSocketAdapter {
    public static ChooserConfig settings;
    public static Dialog dialog;
    public static FilePickListener pickListener;
    public final String tag;
    public static e0_2 sessionListener;
    public static String storagePath;
    public static OnMultipleSelectListener multiSelectListener;

    public ConscryptSocketAdapter(ChooserConfig settings) {
        this.tag = ConscryptSocketAdapter.class.getName();
        this.settings = settings;
    }

    public void showChooser(Activity activity) {
        this.dialog = new Dialog(activity, R.style.DialogTheme);
        // Each default is created only while its static slot is null, so a listener set earlier
        // survives later calls.
        if (pickListener == null) {
            pickListener = new TaggedDelegate(this, 0);
        }
        if (sessionListener == null) {
            sessionListener = new e0_2(this);
        }
        if (multiSelectListener == null) {
            multiSelectListener = new MultiTypeHandler(this, 0);
        }
        ChooserConfig config = settings;
        // A known saved path wins over every other option and returns early; with useSavedPath on
        // but no path stored yet, control falls through to the read check.
        if (config.useSavedPath) {
            if (storagePath != null) {
                ChooserNavigator.open(storagePath, config);
                return;
            }
        }
        // Read access opens at predefinedPath, or at the external storage root when none is set;
        // otherwise the dialog fragment is shown on the configured fragment manager under a fixed
        // tag.
        if (config.allowRead) {
            if (config.predefinedPath == null) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                ChooserNavigator.open(absolutePath, settings);
            } else {
                ChooserNavigator.open(config.predefinedPath, config);
            }
        } else {
            new ChooserDialogFragment().show(settings.fragmentManager, "storagechooser_dialog");
        }
    }

}
