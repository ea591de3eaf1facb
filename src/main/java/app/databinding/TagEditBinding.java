/*
 * Binds a tag-editing screen. The constructor maps the inflated hierarchy into a slot array, hands
 * most widgets to TagEditBindingBase and keeps the rest as its own fields. Three inputs (media
 * data, a tag result and a loading flag) arrive through setVariable or the setters, and each one
 * ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and refreshes only the view groups whose mask matches: media fields go into
 * the inputs, tag fields into the result text views, the flag into visibilities, and both
 * thumbnails into the image view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import image.ImageSource;
import resources.DrawableLoader;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class TagEditBinding extends TagEditBindingBase {

    /**
     * Pairs each view resource id with its slot in the array built by mapBindings. Slots 40 to 73
     * come from here, and the constructor casts objects[n] using the same numbers, so changing a
     * slot here means changing the matching cast.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit set of pending changes, guarded by synchronizing on this. The -1 start value makes every
     * mask test pass until invalidateAll, at the end of the constructor, resets it to 0x8.
     */
    public long dirtyFlags = -1L;
    public final TextView artistView;
    public final TextView albumView;
    public final TextView genreView;
    public final TextView yearView;
    public final TextView trackNumberView;
    public final TextView trackNoTotalView;
    public final FrameLayout loadingContainer;
    public final TextView lyricView;
    public final TextView lyricEditLabel;
    public final TextView lyricEditHint;
    public final ImageView thumbnailView;
    public final TextView titleView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.etTitleSearch, 40);
        viewIdMap.put(R.id.bestMatchContainer, 41);
        viewIdMap.put(R.id.findingSmartTag, 42);
        viewIdMap.put(R.id.pbFindingSmartTag, 43);
        viewIdMap.put(R.id.tvFindingMessage, 44);
        viewIdMap.put(R.id.smartTagContainer, 45);
        viewIdMap.put(R.id.expandSmartTagShort, 46);
        viewIdMap.put(R.id.smartTagThumbContainer, 47);
        viewIdMap.put(R.id.expandSmartTagFull, 48);
        viewIdMap.put(R.id.btnSmartTagExpand, 49);
        viewIdMap.put(R.id.tvEdit, 50);
        viewIdMap.put(R.id.btnEditExpand, 51);
        viewIdMap.put(R.id.btnRefresh, 52);
        viewIdMap.put(R.id.pbRefresh, 53);
        viewIdMap.put(R.id.inputs, 54);
        viewIdMap.put(R.id.spinnerTracks, 55);
        viewIdMap.put(R.id.fieldsContainer, 56);
        viewIdMap.put(R.id.etArtistLayout, 57);
        viewIdMap.put(R.id.etAlbumArtistLayout, 58);
        viewIdMap.put(R.id.etAlbumLayout, 59);
        viewIdMap.put(R.id.etGenreLayout, 60);
        viewIdMap.put(R.id.etYearLayout, 61);
        viewIdMap.put(R.id.etDiskNoLayout, 62);
        viewIdMap.put(R.id.etTrackTotalLayout, 63);
        viewIdMap.put(R.id.etComposerLayout, 64);
        viewIdMap.put(R.id.etCopyRightLayout, 65);
        viewIdMap.put(R.id.etPublisherLayout, 66);
        viewIdMap.put(R.id.etEncoderLayout, 67);
        viewIdMap.put(R.id.etCommentLayout, 68);
        viewIdMap.put(R.id.btnInputsCollapse, 69);
        viewIdMap.put(R.id.tvCovers, 70);
        viewIdMap.put(R.id.rvCovers, 71);
        viewIdMap.put(R.id.tvMatches, 72);
        viewIdMap.put(R.id.rvMatches, 73);
    }

    /**
     * Builds the slot array from the view and viewIdMap, then delegates, because the array must
     * exist before the superclass call. The size 74 makes indices 0 to 73, the range the private
     * constructor reads, valid.
     */
    public TagEditBinding(View view, DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        74,
                        null,
                        viewIdMap
                )
        );
    }

    private TagEditBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        // Argument order must match the TagEditBindingBase constructor. Each cast reads a fixed
        // slot, so a view whose type differs from its cast throws ClassCastException here.
        super(
                bindingComponent,
                view,
                (FrameLayout) objects[41],
                (ImageButton) objects[51],
                (Button) objects[69],
                (Button) objects[52],
                (ImageButton) objects[49],
                (TextInputEditText) objects[22],
                (TextInputEditText) objects[21],
                (TextInputEditText) objects[20],
                (TextInputEditText) objects[33],
                (TextInputEditText) objects[29],
                (TextInputEditText) objects[30],
                (TextInputEditText) objects[25],
                (TextInputEditText) objects[32],
                (TextInputEditText) objects[23],
                (TextInputEditText) objects[35],
                (TextInputLayout) objects[34],
                (TextInputEditText) objects[31],
                (TextInputEditText) objects[19],
                (TextInputLayout) objects[18],
                (TextInputEditText) objects[40],
                (TextInputLayout) objects[1],
                (TextInputEditText) objects[27],
                (TextInputLayout) objects[26],
                (TextInputEditText) objects[28],
                (TextInputEditText) objects[24],
                (ExpandableLayout) objects[48],
                (ExpandableLayout) objects[46],
                (LinearLayout) objects[56],
                (LinearLayout) objects[42],
                (ImageButton) objects[2],
                (ExpandableLayout) objects[54],
                (ProgressBar) objects[43],
                (ProgressBar) objects[53],
                (RecyclerView) objects[71],
                (RecyclerView) objects[73],
                (NestedScrollView) objects[0],
                (ThumbContainerView) objects[45],
                (AppCompatSpinner) objects[55],
                (TextView) objects[37],
                (TextView) objects[70],
                (TextView) objects[50],
                (TextView) objects[44],
                (TextView) objects[72],
                (TextView) objects[39],
                (TextView) objects[3],
                (TextView) objects[7],
                (TextView) objects[5],
                (TextView) objects[6],
                (TextView) objects[8]
        );
        checkBindingComponent();
        // Clears the tag on each bound widget, so that only the root carries a tag, set further
        // down.
        titleInput.setTag(null);
        artistInput.setTag(null);
        albumInput.setTag(null);
        genreInput.setTag(null);
        yearInput.setTag(null);
        trackInput.setTag(null);
        discInput.setTag(null);
        composerInput.setTag(null);
        commentInput.setTag(null);
        lyricsInput.setTag(null);
        titleLayout.setTag(null);
        albumArtistInput.setTag(null);
        encoderInput.setTag(null);
        artistLayout.setTag(null);
        albumLayout.setTag(null);
        urlInput.setTag(null);
        genreLayout.setTag(null);
        extraInput.setTag(null);
        extraInput2.setTag(null);
        expandButton.setTag(null);
        // Widgets that the base class does not take are read from slots 4, 9 to 17, 36 and 38 and
        // kept as final fields of this class.
        this.artistView = (TextView) objects[10];
        this.artistView.setTag(null);
        this.albumView = (TextView) objects[11];
        this.albumView.setTag(null);
        this.genreView = (TextView) objects[12];
        this.genreView.setTag(null);
        this.yearView = (TextView) objects[13];
        this.yearView.setTag(null);
        this.trackNumberView = (TextView) objects[14];
        this.trackNumberView.setTag(null);
        this.trackNoTotalView = (TextView) objects[15];
        this.trackNoTotalView.setTag(null);
        this.loadingContainer = (FrameLayout) objects[16];
        this.loadingContainer.setTag(null);
        this.lyricView = (TextView) objects[17];
        this.lyricView.setTag(null);
        this.lyricEditLabel = (TextView) objects[36];
        this.lyricEditLabel.setTag(null);
        this.lyricEditHint = (TextView) objects[38];
        this.lyricEditHint.setTag(null);
        this.thumbnailView = (ImageView) objects[4];
        this.thumbnailView.setTag(null);
        this.titleView = (TextView) objects[9];
        this.titleView.setTag(null);
        scrollView.setTag(null);
        titleLabel.setTag(null);
        trackLabel.setTag(null);
        discLabel.setTag(null);
        composerLabel.setTag(null);
        commentLabel.setTag(null);
        lyricsLabel.setTag(null);
        sizeLabel.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can reach it with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to the full-rebind bit 0x8, so the first executeBindings fills every
        // view group.
        invalidateAll();
    }

    // Dirty bits: 0x1 media data, 0x2 tag result, 0x4 loading state, 0x8 full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step. A setter that runs during the rest of
        // this method sets fresh bits that survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the current inputs into locals once, so every branch below works on the same
        // values.
        MediaData mediaData = this.mMediaData;
        TagResult tagResult = this.mTagResult;
        Boolean selected = this.mSelected;

        String bitRate = null;
        String url = null;
        String comment = null;
        String albumArtist = null;
        String metaTitle = null;
        String copyRight = null;
        String lyric = null;
        String composer = null;
        String trackNo = null;
        String encoder = null;
        Object mediaThumbnail = null;
        String artist = null;
        String trackTotal = null;
        String genre = null;
        String album = null;
        String diskNo = null;
        String publisher = null;
        String year = null;
        boolean hasLyric = false;
        Object thumbnail = null;
        ImageSource imageSource = null;
        String tagGenre = null;
        boolean hasTrackNos = false;
        String tagAlbum = null;
        boolean hasTracks = false;
        String tagArtist = null;
        String tagYear = null;
        boolean hasTagGenre = false;
        boolean hasTagAlbum = false;
        String tagTitle = null;
        String tagTrack = null;
        String textString = null;
        // Mask 0x9 means media data or full rebind. When mediaData is null every field stays null,
        // and those nulls are passed on to the inputs below.
        boolean isLyric = (dirtyFlags & 0x9L) != 0;
        if (isLyric) {
            if (mediaData != null) {
                lyric = mediaData.getLyric();
                encoder = mediaData.getEncoder();
                genre = mediaData.getGenre();
                metaTitle = mediaData.getMetaTitle();
                diskNo = mediaData.getDiskNo();
                copyRight = mediaData.getCopyRight();
                publisher = mediaData.getPublisher();
                albumArtist = mediaData.getAlbumArtist();
                composer = mediaData.getComposer();
                bitRate = mediaData.getBitRate();
                comment = mediaData.getComment();
                trackNo = mediaData.getTrackNo();
                url = mediaData.getUrl();
                trackTotal = mediaData.getTrackTotal();
                album = mediaData.getAlbum();
                artist = mediaData.getArtist();
                year = mediaData.getYear();
            }

            // TextUtils.isEmpty treats null and "" alike, so missing and blank lyrics both count
            // as absent.
            hasLyric = !TextUtils.isEmpty(lyric);
            if (isLyric) {
                if (hasLyric) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Mask 0xb covers media, tag result and full rebind, because the image depends on both
        // sources. The tag thumbnail is used as is, while the media thumbnail is wrapped by
        // ImageSource.from even when it is null.
        if ((dirtyFlags & 0xbL) != 0) {
            if (mediaData != null) {
                mediaThumbnail = mediaData.getThumbnail();
            }
            if (tagResult != null) {
                thumbnail = tagResult.getThumbnail();
            }
            imageSource = ImageSource.from(mediaThumbnail);
        }

        // Mask 0xa means tag result or full rebind. Each presence flag below tests only for null,
        // so an empty string still counts as present.
        boolean isTagResult = (dirtyFlags & 0xaL) != 0;
        if (isTagResult) {
            if (tagResult != null) {
                textString = tagResult.getTitle();
                tagYear = tagResult.getYear();
                tagAlbum = tagResult.getAlbum();
                tagArtist = tagResult.getArtist();
                tagGenre = tagResult.getGenre();
                tagTrack = tagResult.getTrackNo();
                tagTitle = tagResult.getTrackNoAndTotal();
            }

            hasTrackNos = tagYear != null;
            hasTagAlbum = tagAlbum != null;
            hasTagGenre = tagGenre != null;
            // Bit 0x80 records that the tag has a track number and feeds the trackNoNotZero test
            // below.
            hasTracks = tagTrack != null;
            if (isTagResult) {
                if (hasTracks) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // Mask 0xc means loading state or full rebind. A null flag counts as false, which makes
        // nonLoading true. For example, setLoading(true) passes true to setVisible for
        // albumLayout, expandButton, trackNoTotalView, the loading container and lyricView, and
        // false for the title, artist and genre layouts.
        boolean selectedNotNull = (dirtyFlags & 0xcL) != 0;
        boolean selectedValue = false;
        boolean nonLoading = false;
        if (selectedNotNull) {
            selectedValue = selected == null ? false : selected;
            nonLoading = !selectedValue;
        }

        // The track number view is made visible only when the tag track is set and is not the
        // string "0". A tagTrack of "7" gives true. "0" sets bit 0x80 but fails the equals test,
        // and null never sets 0x80, so both of those give false.
        boolean trackNoNotZero = (dirtyFlags & 0x80L) != 0 && !"0".equals(tagTrack);
        boolean showTrackNo = isTagResult && hasTracks && trackNoNotZero;

        if ((dirtyFlags & 0x9L) != 0) {
            if (!hasLyric) {
                // An empty lyric is replaced with the hint_lyric_click_edit string from
                // lyricsInput's resources before binding, so the lyrics input receives that text
                // instead of nothing.
                lyric = lyricsInput.getResources().getString(R.string.hint_lyric_click_edit);
            }

            // Each media string is passed to e_2.u along with its view; null values are passed
            // unchanged.
            com.bumptech.glide.e_2.u(titleInput, album);
            com.bumptech.glide.e_2.u(artistInput, albumArtist);
            com.bumptech.glide.e_2.u(albumInput, artist);
            com.bumptech.glide.e_2.u(genreInput, comment);
            com.bumptech.glide.e_2.u(yearInput, composer);
            com.bumptech.glide.e_2.u(trackInput, copyRight);
            com.bumptech.glide.e_2.u(discInput, diskNo);
            com.bumptech.glide.e_2.u(composerInput, encoder);
            com.bumptech.glide.e_2.u(commentInput, genre);
            com.bumptech.glide.e_2.u(lyricsInput, lyric);
            com.bumptech.glide.e_2.u(albumArtistInput, publisher);
            com.bumptech.glide.e_2.u(encoderInput, metaTitle);
            com.bumptech.glide.e_2.u(urlInput, trackNo);
            com.bumptech.glide.e_2.u(extraInput, trackTotal);
            com.bumptech.glide.e_2.u(extraInput2, year);
            com.bumptech.glide.e_2.u(titleLabel, bitRate);
            com.bumptech.glide.e_2.u(trackLabel, url);
        }

        // Runs only on mask 0xc, so a change to media or tag data alone leaves these visibilities
        // untouched.
        if (selectedNotNull) {
            mBindingComponent.getDataBindingUtils().setVisible(titleLayout, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(artistLayout, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(albumLayout, selectedValue);
            mBindingComponent.getDataBindingUtils().setVisible(genreLayout, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(expandButton, selectedValue);
            mBindingComponent.getDataBindingUtils().setVisible(trackNoTotalView, selectedValue);
            mBindingComponent.getDataBindingUtils().setVisible(loadingContainer, selectedValue);
            mBindingComponent.getDataBindingUtils().setVisible(lyricView, selectedValue);
            mBindingComponent.getDataBindingUtils().setVisible(lyricEditLabel, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(lyricEditHint, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(titleLabel, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(trackLabel, nonLoading);
            mBindingComponent.getDataBindingUtils().setVisible(discLabel, nonLoading);
        }

        // Tag values fill the result views, and the same strings are repeated into composerLabel,
        // commentLabel, lyricsLabel and sizeLabel. yearView and sizeLabel share the year presence
        // test.
        if ((dirtyFlags & 0xaL) != 0) {
            com.bumptech.glide.e_2.u(artistView, tagArtist);
            com.bumptech.glide.e_2.u(albumView, tagAlbum);
            mBindingComponent.getDataBindingUtils().setVisible(albumView, hasTagAlbum);
            com.bumptech.glide.e_2.u(genreView, tagGenre);
            mBindingComponent.getDataBindingUtils().setVisible(genreView, hasTagGenre);
            com.bumptech.glide.e_2.u(yearView, tagYear);
            mBindingComponent.getDataBindingUtils().setVisible(yearView, hasTrackNos);
            com.bumptech.glide.e_2.u(trackNumberView, tagTitle);
            mBindingComponent.getDataBindingUtils().setVisible(trackNumberView, showTrackNo);
            com.bumptech.glide.e_2.u(titleView, textString);
            com.bumptech.glide.e_2.u(composerLabel, tagAlbum);
            com.bumptech.glide.e_2.u(commentLabel, tagArtist);
            com.bumptech.glide.e_2.u(lyricsLabel, textString);
            com.bumptech.glide.e_2.u(sizeLabel, tagYear);
            mBindingComponent.getDataBindingUtils().setVisible(sizeLabel, hasTrackNos);
        }

        // bindImage receives the tag thumbnail, the wrapped media thumbnail and the
        // ic_default_thumb drawable twice. Both drawables are loaded again on every pass through
        // this branch.
        if ((dirtyFlags & 0xbL) != 0) {
            mBindingComponent.getDataBindingUtils().bindImage(
                    thumbnailView,
                    thumbnail,
                    null,
                    null,
                    imageSource,
                    DrawableLoader.loadDrawable(thumbnailView.getContext(), R.drawable.ic_default_thumb),
                    DrawableLoader.loadDrawable(thumbnailView.getContext(), R.drawable.ic_default_thumb)
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (5 == variableId) {
            mMediaData = (MediaData) object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            notifyPropertyChanged(5);
            requestRebind();
        } else if (10 == variableId) {
            setTagResult((TagResult) object);
        } else if (6 == variableId) {
            setLoading((Boolean) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the flag, sets bit 0x4 under the lock, notifies property 6, then asks for a rebind.
     * The bit must be set before requestRebind so that the pass it triggers sees the change.
     */
    public final void setLoading(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Follows the same sequence as setLoading, with bit 0x2 and property 10. A null result passes
     * null to every tag view and hides albumView, genreView, yearView, trackNumberView and
     * sizeLabel.
     */
    public final void setTagResult(TagResult tagResult) {
        this.mTagResult = tagResult;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
