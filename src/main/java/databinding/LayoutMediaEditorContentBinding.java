/*
 * Binds the tag editor form's views to typed fields. bind looks up each ID of VIEW_IDS under the
 * given root and stops at the first one that is missing. It then hands the array to the
 * constructor, which casts each entry by its index. inflate inflates the layout without a parent
 * and then binds it. The order of VIEW_IDS and the order of the constructor's casts must stay the
 * same, so a view that is added or moved needs the same change in both places.
 */
package databinding;

import android.view.LayoutInflater;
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

import com.google.android.material.textfield.TextInputEditText;

import net.cachapa.expandablelayout.ExpandableLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of layout_media_editor_content, the tag editor's form: the tag fields, the smart
 * tag search (query, search button, status, no-result message, covers and matches lists), the
 * track picker of a multi-file edit, the collapsible field section and its buttons. The search
 * query is etTitleSearch, the search button btnRefresh, the status tvFindingMessage, the smart tag
 * block bestMatchContainer and its results smartTagContainer, the field section inputs with its
 * header row, toggle btnEditExpand and collapse button btnInputsCollapse.
 */
public final class LayoutMediaEditorContentBinding {

    public final NestedScrollView root;
    public final TextInputEditText etTitle;
    public final TextInputEditText etArtist;
    public final TextInputEditText etAlbumArtist;
    public final TextInputEditText etAlbum;
    public final TextInputEditText etGenre;
    public final TextInputEditText etYear;
    public final TextInputEditText etDiskNo;
    public final TextInputEditText etTrackNo;
    public final TextInputEditText etTrackTotal;
    public final TextInputEditText etComposer;
    public final TextInputEditText etComment;
    public final TextInputEditText etCopyRight;
    public final TextInputEditText etPublisher;
    public final TextInputEditText etEncoder;
    public final TextInputEditText etLyric;
    public final TextInputEditText etSearchQuery;
    public final Button btnSave;
    public final Button btnSmartTag;
    public final ImageButton btnClear;
    public final ImageButton btnPickImage;
    public final Button btnCollapse;
    public final ImageButton ivExpand;
    public final LinearLayout layoutHeader;
    public final FrameLayout layoutSmartTag;
    public final View layoutResults;
    public final TextView tvSmartTagStatus;
    public final TextView tvNoResult;
    public final ProgressBar pbRefresh;
    public final RecyclerView rvCovers;
    public final RecyclerView rvMatches;
    public final AppCompatSpinner spinnerTracks;
    public final ExpandableLayout expandableLayout;
    public final LinearLayout layoutFields;

    /**
     * Takes views in VIEW_IDS order, so index 15 holds the view of R.id.etTitleSearch and goes
     * into etSearchQuery, and index 31 holds R.id.inputs and goes into expandableLayout. A view of
     * another class at an index fails here with ClassCastException.
     */
    public LayoutMediaEditorContentBinding(NestedScrollView root, View[] views) {
        this.root = root;
        this.etTitle = (TextInputEditText) views[0];
        this.etArtist = (TextInputEditText) views[1];
        this.etAlbumArtist = (TextInputEditText) views[2];
        this.etAlbum = (TextInputEditText) views[3];
        this.etGenre = (TextInputEditText) views[4];
        this.etYear = (TextInputEditText) views[5];
        this.etDiskNo = (TextInputEditText) views[6];
        this.etTrackNo = (TextInputEditText) views[7];
        this.etTrackTotal = (TextInputEditText) views[8];
        this.etComposer = (TextInputEditText) views[9];
        this.etComment = (TextInputEditText) views[10];
        this.etCopyRight = (TextInputEditText) views[11];
        this.etPublisher = (TextInputEditText) views[12];
        this.etEncoder = (TextInputEditText) views[13];
        this.etLyric = (TextInputEditText) views[14];
        this.etSearchQuery = (TextInputEditText) views[15];
        this.btnSave = (Button) views[16];
        this.btnSmartTag = (Button) views[17];
        this.btnClear = (ImageButton) views[18];
        this.btnPickImage = (ImageButton) views[19];
        this.btnCollapse = (Button) views[20];
        this.ivExpand = (ImageButton) views[21];
        this.layoutHeader = (LinearLayout) views[22];
        this.layoutSmartTag = (FrameLayout) views[23];
        // Kept as a plain View, so whatever class the smartTagContainer view has passes this cast.
        this.layoutResults = (View) views[24];
        this.tvSmartTagStatus = (TextView) views[25];
        this.tvNoResult = (TextView) views[26];
        this.pbRefresh = (ProgressBar) views[27];
        this.rvCovers = (RecyclerView) views[28];
        this.rvMatches = (RecyclerView) views[29];
        this.spinnerTracks = (AppCompatSpinner) views[30];
        this.expandableLayout = (ExpandableLayout) views[31];
        // The last index is 32 because VIEW_IDS holds 33 IDs. A longer ID list needs a matching
        // field and cast here.
        this.layoutFields = (LinearLayout) views[32];
    }

    public NestedScrollView getRoot() {
        return root;
    }

    public static LayoutMediaEditorContentBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root's layout_ attributes are not
        // applied. The caller adds the returned root to its own container.
        return bind(inflater.inflate(R.layout.layout_media_editor_content, null, false));
    }

    /**
     * The views in the order of VIEW_IDS; a view missing from the layout fails here.
     */
    public static LayoutMediaEditorContentBinding bind(View rootView) {
        // The array is sized from VIEW_IDS, so each index lines up with the cast of the same index
        // in the constructor.
        View[] views = new View[VIEW_IDS.length];
        for (int i = 0; i < VIEW_IDS.length; i++) {
            // findViewById searches the whole tree under rootView, including rootView itself.
            views[i] = rootView.findViewById(VIEW_IDS[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the missing ID, so the failure
                // shows which view the layout lacks. The views after it are not looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(VIEW_IDS[i]));
            }
        }
        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        return new LayoutMediaEditorContentBinding((NestedScrollView) rootView, views);
    }

    /**
     * The position of each ID here is the index the constructor reads it from. The trailing comma
     * is allowed in a Java array initializer.
     */
    private static final int[] VIEW_IDS = {
            R.id.etTitle, R.id.etArtist, R.id.etAlbumArtist, R.id.etAlbum,
            R.id.etGenre, R.id.etYear, R.id.etDiskNo, R.id.etTrackNo,
            R.id.etTrackTotal, R.id.etComposer, R.id.etComment, R.id.etCopyRight,
            R.id.etPublisher, R.id.etEncoder, R.id.etLyric, R.id.etTitleSearch,
            R.id.btnSave, R.id.btnRefresh, R.id.btnClear, R.id.btnPickImage,
            R.id.btnInputsCollapse, R.id.btnEditExpand, R.id.layoutHeader, R.id.bestMatchContainer,
            R.id.smartTagContainer, R.id.tvFindingMessage, R.id.tvNoResult, R.id.pbRefresh,
            R.id.rvCovers, R.id.rvMatches, R.id.spinnerTracks, R.id.inputs,
            R.id.fieldsContainer,
    };
}
