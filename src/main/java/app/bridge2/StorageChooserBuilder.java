/*
 * Turns the public option fields into a ChooserConfig and wraps it in a ConscryptSocketAdapter.
 * build copies the create, choose, write and read flags and forces the theme, type,
 * storage-restriction, saved-path and custom-color options off. It also sets text size 2 and picks
 * a color array. The config object belongs to the builder, so repeated builds refill and share it.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;

import chooserconfig.ChooserConfig;

import chooserutil.Refresher;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class StorageChooserBuilder {
    public final ChooserConfig settings = new ChooserConfig();
    public boolean createAllowed = false;
    public boolean chooseAllowed = false;
    public boolean writeAllowed = false;
    public boolean readAllowed = false;
    public boolean showMemoryBar = false;
    public boolean askForStoragePermissions = false;
    public String customPath;
    public Activity activity;
    public Refresher dialogHolder;

    public final ConscryptSocketAdapter build() {
        settings.customType = false;

        settings.allowCreateFolder = createAllowed;

        settings.customTheme = false;

        settings.allowChoose = chooseAllowed;
        settings.allowWrite = writeAllowed;
        settings.internalOnly = false;

        settings.allowRead = readAllowed;
        settings.externalOnly = false;

        settings.useSavedPath = false;
        // A null path becomes "none", and the field itself is overwritten, so a later build also
        // sees "none".
        customPath = (customPath == null ) ? "none" : customPath;
        settings.customPath = customPath;
        settings.extraArgs = null;

        settings.folderIcon = 0;

        settings.textSize = 2;

        settings.customColors = false;
        // Falls back to the default light colors when no colors were supplied.
        if(dialogHolder == null || dialogHolder.extra == null) {
            // The replacement holder's payload is read as a Context to load the default array from
            // its resources.
            dialogHolder = new Refresher(activity, 12);
            settings.colors = ((Context) dialogHolder.payload).getResources().getIntArray(R.array.default_light);
        } else {
            settings.colors = (int[]) dialogHolder.extra;
        }

        return new ConscryptSocketAdapter(settings);
    }
}
