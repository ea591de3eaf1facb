package android.support.v4.media;

import android.view.View;

/**
 * View binding of the renaming patterns screen (activity_file_renaming_patterns), fields in the
 * order of the constructor: the root ScrollView, the create button, the new pattern field, the
 * ScrollView again, the identifiers list, the patterns list and the two texts of the create part.
 */
public final class FileRenamingPatternsBinding {

    public final View root;
    public final View btnCreatePattern;
    public final View etNewPattern;
    public final View scrollView;
    public final View rvPatternIdentifiers;
    public final View rvPatterns;
    public final View tvCreatePattern;
    public final View tvCreatePatternDesc;

    /**
     * Every parameter is a View, so swapping two still compiles but binds the wrong views. root
     * and scrollView receive the same ScrollView.
     */
    public FileRenamingPatternsBinding(View root, View btnCreatePattern, View etNewPattern, View scrollView,
            View rvPatternIdentifiers, View rvPatterns, View tvCreatePattern, View tvCreatePatternDesc) {
        this.root = root;
        this.btnCreatePattern = btnCreatePattern;
        this.etNewPattern = etNewPattern;
        this.scrollView = scrollView;
        this.rvPatternIdentifiers = rvPatternIdentifiers;
        this.rvPatterns = rvPatterns;
        this.tvCreatePattern = tvCreatePattern;
        this.tvCreatePatternDesc = tvCreatePatternDesc;
    }
}
