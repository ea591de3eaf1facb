/*
 * Declares the lyric editor layout's views as final fields, plus the mutable lyricInfo variable.
 * The views are the add button, four text inputs, an expandable info section, the empty-list and
 * mini-player child bindings, a disclosure icon, the list, the info container, the mini-player
 * frame and the toolbar. Its constructor only stores what a subclass resolved, and inflate builds
 * an instance from the fragment_lyric_editor layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

import com.google.android.material.textfield.TextInputEditText;

import common.EmptyViewBinding;

import lyrics.Lyrics;

import layout.ArtistListBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public abstract class LyricEditorBaseBinding extends BindingBase {
    public static final int NO_ID_TAG;
    /**
     * Set through the subclass's setVariable with id 5 and read by its executeBindings; null is
     * allowed and leaves the inputs receiving null.
     */
    public Lyrics lyricInfo;
    public final Button addButton;
    public final TextInputEditText titleInput;
    public final TextInputEditText artistInput;
    public final TextInputEditText albumInput;
    public final TextInputEditText creatorInput;
    public final ExpandableLayout expandableInfo;
    /**
     * Both child bindings can be null: the subclass passes null when the layout lacks the matching
     * include.
     */
    public final EmptyViewBinding emptyListBinding;
    public final ArtistListBinding playerBinding;
    public final ImageView disclosureIcon;
    public final RecyclerView listView;
    public final ConstraintLayout lyricInfoContainer;
    public final FrameLayout miniPlayerContainer;
    public final Toolbar toolbar;

    static {
        NO_ID_TAG = 0;
    }

    public LyricEditorBaseBinding(Object bindingComponent, View view, Button button, TextInputEditText titleEditText, TextInputEditText artistEditText, TextInputEditText albumEditText, TextInputEditText creatorEditText, ExpandableLayout expandableLayout, EmptyViewBinding emptyViewBinding, ArtistListBinding playerControlBinding, ImageView imageView, RecyclerView recyclerView, ConstraintLayout constraintLayout, FrameLayout frameLayout, Toolbar toolbar) {
        // The root view and component go to BindingBase; every view argument is stored as given.
        super(0, view, bindingComponent);
        addButton = button;
        titleInput = titleEditText;
        artistInput = artistEditText;
        albumInput = albumEditText;
        creatorInput = creatorEditText;
        expandableInfo = expandableLayout;
        emptyListBinding = emptyViewBinding;
        playerBinding = playerControlBinding;
        disclosureIcon = imageView;
        listView = recyclerView;
        lyricInfoContainer = constraintLayout;
        miniPlayerContainer = frameLayout;
        this.toolbar = toolbar;
    }

    /**
     * Inflates fragment_lyric_editor unattached, bound with the default component.
     */
    public static LyricEditorBaseBinding inflate(LayoutInflater inflater) {
        // Callers receive the base type and must call setVariable with id 5 to supply the lyrics
        // before the inputs show anything.
        return inflateInternal(inflater, R.layout.fragment_lyric_editor, null, false, DataBindingUtil.getDefaultComponent());
    }
}
