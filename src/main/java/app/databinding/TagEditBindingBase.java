/*
 * An abstract base binding for a tag-editing screen that keeps a final reference to each view the
 * screen exposes: sixteen text inputs, four input layouts, eleven labels, three expandable
 * sections, two progress bars, two recycler lists, a genre spinner, a thumbnail container, and the
 * buttons and panels around them. The constructor receives every view by position and stores each
 * one once, so the fields stay fixed for the binding's lifetime. Three public, mutable fields hold
 * the media item, the tag result and a selection flag. This class never assigns them, so they
 * start as null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so a concrete subclass must call the constructor and supply every view instance
 * itself.
 */
public abstract class TagEditBindingBase extends BindingBase {

    public final FrameLayout frameLayout;
    public final ImageButton clearButton;
    public final Button saveButton;
    public final Button cancelButton;
    public final ImageButton deleteButton;
    public final TextInputEditText titleInput;
    public final TextInputEditText artistInput;
    public final TextInputEditText albumInput;
    public final TextInputEditText genreInput;
    public final TextInputEditText yearInput;
    public final TextInputEditText trackInput;
    public final TextInputEditText discInput;
    public final TextInputEditText composerInput;
    public final TextInputEditText commentInput;
    public final TextInputEditText lyricsInput;
    /**
     * Only title, artist, album and genre have a TextInputLayout wrapper field. The other inputs
     * are held as bare edit texts, so the layout's error and hint area is reachable only for those
     * four.
     */
    public final TextInputLayout titleLayout;
    public final TextInputEditText albumArtistInput;
    public final TextInputEditText encoderInput;
    public final TextInputLayout artistLayout;
    public final TextInputEditText copyrightInput;
    public final TextInputLayout albumLayout;
    public final TextInputEditText urlInput;
    public final TextInputLayout genreLayout;
    public final TextInputEditText extraInput;
    public final TextInputEditText extraInput2;
    public final ExpandableLayout detailsExpandable;
    public final ExpandableLayout lyricsExpandable;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ImageButton expandButton;
    public final ExpandableLayout artExpandable;
    public final ProgressBar loadingProgress;
    public final ProgressBar saveProgress;
    /**
     * Two separate lists. Nothing here sets an adapter or layout manager on them, so the code that
     * uses this binding must do that before they can show rows.
     */
    public final RecyclerView tagList;
    public final RecyclerView fileList;
    public final NestedScrollView scrollView;
    public final ThumbContainerView thumbContainer;
    public final AppCompatSpinner genreSpinner;
    public final TextView titleLabel;
    public final TextView artistLabel;
    public final TextView albumLabel;
    public final TextView genreLabel;
    public final TextView yearLabel;
    public final TextView trackLabel;
    public final TextView discLabel;
    public final TextView composerLabel;
    public final TextView commentLabel;
    public final TextView lyricsLabel;
    public final TextView sizeLabel;

    /**
     * These are plain public fields, not final, and start as null. Any code that reads them must
     * handle null until something assigns them.
     */
    public MediaData mMediaData;
    public TagResult mTagResult;
    /**
     * A boxed Boolean has three states: null, true and false. Unboxing it while it is still null
     * throws a NullPointerException.
     */
    public Boolean mSelected;

    public static final int sNoOp = 0;

    /**
     * Parameters follow the field order exactly, and many share a type (sixteen TextInputEditText,
     * eleven TextView, three ExpandableLayout). Passing two same-typed views in swapped order
     * still compiles but wires the wrong view to a field. No argument is checked for null.
     */
    public TagEditBindingBase(Object bindingComponent, View root, FrameLayout frameLayout,
                                 ImageButton clearButton, Button saveButton, Button cancelButton,
                                 ImageButton deleteButton, TextInputEditText titleInput,
                                 TextInputEditText artistInput, TextInputEditText albumInput,
                                 TextInputEditText genreInput, TextInputEditText yearInput,
                                 TextInputEditText trackInput, TextInputEditText discInput,
                                 TextInputEditText composerInput, TextInputEditText commentInput,
                                 TextInputEditText lyricsInput, TextInputLayout titleLayout,
                                 TextInputEditText albumArtistInput, TextInputEditText encoderInput,
                                 TextInputLayout artistLayout, TextInputEditText copyrightInput,
                                 TextInputLayout albumLayout, TextInputEditText urlInput,
                                 TextInputLayout genreLayout, TextInputEditText extraInput,
                                 TextInputEditText extraInput2, ExpandableLayout detailsExpandable,
                                 ExpandableLayout lyricsExpandable, LinearLayout leftPanel,
                                 LinearLayout rightPanel, ImageButton expandButton,
                                 ExpandableLayout artExpandable, ProgressBar loadingProgress,
                                 ProgressBar saveProgress, RecyclerView tagList, RecyclerView fileList,
                                 NestedScrollView scrollView, ThumbContainerView thumbContainer,
                                 AppCompatSpinner genreSpinner, TextView titleLabel, TextView artistLabel,
                                 TextView albumLabel, TextView genreLabel, TextView yearLabel,
                                 TextView trackLabel, TextView discLabel, TextView composerLabel,
                                 TextView commentLabel, TextView lyricsLabel, TextView sizeLabel) {
        // The super call must come first in Java, so the base gets the root view and binding
        // component before any view field is stored.
        super(0, root, bindingComponent);
        // Each final field must be assigned exactly once or the class will not compile. Adding a
        // view therefore means adding a field, a parameter and an assignment together.
        this.frameLayout = frameLayout;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.titleInput = titleInput;
        this.artistInput = artistInput;
        this.albumInput = albumInput;
        this.genreInput = genreInput;
        this.yearInput = yearInput;
        this.trackInput = trackInput;
        this.discInput = discInput;
        this.composerInput = composerInput;
        this.commentInput = commentInput;
        this.lyricsInput = lyricsInput;
        this.titleLayout = titleLayout;
        this.albumArtistInput = albumArtistInput;
        this.encoderInput = encoderInput;
        this.artistLayout = artistLayout;
        this.copyrightInput = copyrightInput;
        this.albumLayout = albumLayout;
        this.urlInput = urlInput;
        this.genreLayout = genreLayout;
        this.extraInput = extraInput;
        this.extraInput2 = extraInput2;
        this.detailsExpandable = detailsExpandable;
        this.lyricsExpandable = lyricsExpandable;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.expandButton = expandButton;
        this.artExpandable = artExpandable;
        this.loadingProgress = loadingProgress;
        this.saveProgress = saveProgress;
        this.tagList = tagList;
        this.fileList = fileList;
        this.scrollView = scrollView;
        this.thumbContainer = thumbContainer;
        this.genreSpinner = genreSpinner;
        this.titleLabel = titleLabel;
        this.artistLabel = artistLabel;
        this.albumLabel = albumLabel;
        this.genreLabel = genreLabel;
        this.yearLabel = yearLabel;
        this.trackLabel = trackLabel;
        this.discLabel = discLabel;
        this.composerLabel = composerLabel;
        this.commentLabel = commentLabel;
        this.lyricsLabel = lyricsLabel;
        this.sizeLabel = sizeLabel;
    }
}
