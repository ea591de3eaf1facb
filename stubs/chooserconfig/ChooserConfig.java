// Stand-in for the storage chooser library's settings (a UI library not served by any registry),
// under the name the app's copy of its builder (app.bridge2.StorageChooserBuilder) and
// StorageHelper.showFolderPicker set them: the fields they set. The folder list
// (chooserutil.ChooserNavigator) reads the start path and the multi-select flag.
package chooserconfig;

import android.app.FragmentManager;

import java.util.List;

public final class ChooserConfig {
    public FragmentManager fragmentManager;
    public String predefinedPath;
    public String customPath;
    public boolean useSavedPath;
    public boolean allowRead;
    public boolean allowWrite;
    public boolean allowChoose;
    public boolean allowCreateFolder;
    public boolean internalOnly;
    public boolean externalOnly;
    public boolean customType;
    public boolean customTheme;
    public boolean customColors;
    public boolean filterEnabled;
    public List filters;
    public boolean multiSelect = true;
    public Object extraArgs;
    public int folderIcon;
    public int textSize;
    public int[] colors;
}
