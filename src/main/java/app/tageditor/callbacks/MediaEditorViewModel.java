/*
 * Backs the tag editor screen: it loads a song's data, searches tags by title and artist or by
 * URL, and writes edited tags back through the media use cases. Each use case gets a callback
 * built with a reference to this view model, and the screen observes the state holders. The
 * context and the three injected holders must be assigned before use, because their getters throw
 * otherwise. The runners of the latest title search and URL lookup are kept so they can be
 * cancelled, and onCleared cancels both interactors.
 */
package app.tageditor.callbacks;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import app.billing.flow.CallbackWrapper;

import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import media.action.MediaArtworkAction;
import media.action.MediaDataUpdate;
import media.action.MediaEditAction;
import media.action.MediaUseCaseExecutor;

import smarttag.SmartTagInteractor;
import smarttag.SmartTagSearch;

import taglookup.SmartTagByUrl;

import usecase.UseCaseBase;
import app.usecase.UseCaseRunner;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaEditorViewModel extends ViewModel {
    /**
     * Each of these three is set from outside and read through its getter, which throws if it was
     * never assigned; get() on it yields the interactor or reporter that the callers cast.
     */
    public tm.a_2 smartTagInteractor;
    public tm.a_2 mediaInteractor;
    public tm.a_2<errors.ErrorReporter> errorReport;

    /**
     * Must be assigned before getContext is called.
     */
    public Context context;

    public MediaData media;

    /**
     * The songs under edit; its size picks the single-song or batch path in saveTags.
     */
    public List tagList = new ArrayList<>();

    public final k0_2 loadingState = new k0_2();
    public final k0_2 resultState = new k0_2();
    public final k0_2 tagsState = new k0_2();
    public final k0_2 errorState = new k0_2();
    public final k0_2 progressState = new k0_2();
    public final k0_2 noResultState = new k0_2();
    public final k0_2 clearState = new k0_2();
    public final k0_2 saveState = new k0_2();
    public final k0_2 dismissState = new k0_2();
    /**
     * Observed by the editor screen to clear its fields; nothing in the view model sets it.
     */
    public final k0_2<Object> resetEvent = new k0_2<>();

    /**
     * The states under the names the editor screen observes them by: the loaded media (loadingState),
     * the cover results (saveState), all results (dismissState), the best match (clearState), no
     * result (noResultState), the editor opened on its media (errorState, set by the launcher),
     * a save done (resultState, its message) and an error (tagsState, the error and its message).
     */
    @SuppressWarnings("unchecked")
    public final k0_2<MediaData> getMediaUpdate() {
        return loadingState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<List<Object>> getCoverResults() {
        return saveState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<List<Object>> getMatchResults() {
        return dismissState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<TagResult> getSelectedTag() {
        return clearState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<Boolean> getSearchError() {
        return noResultState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<Boolean> getMediaLoaded() {
        return errorState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<String> getSaveResult() {
        return resultState;
    }

    @SuppressWarnings("unchecked")
    public final k0_2<Pair<Throwable, String>> getSaveError() {
        return tagsState;
    }


    /**
     * Static, so callers pass the view model explicitly; self.getClass() throws a
     * NullPointerException when self is null. The update runs through the media interactor, and
     * its result goes to a LoadTagsCallback built with this view model and true.
     */
    public static void fetchMediaInfo(MediaEditorViewModel self, MediaData mediaData) {

        self.getClass();
        Intrinsics.checkNotNullParameter(mediaData, "media");
        Object interactor = self.getMediaInteractor().get();
        Intrinsics.checkNotNullExpressionValue(interactor, "get(...)");
        ((UseCaseBase) interactor).execute(new MediaDataUpdate(mediaData, 2), false, new LoadTagsCallback(self, true));
    }



    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // This call always throws, so the throw null below is never reached; every lazily assigned
        // field here is guarded the same way.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final tm.a_2 getMediaInteractor() {
        tm.a_2 lazy = this.mediaInteractor;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaInteractor");
        throw null;
    }

    /**
     * Runner of the latest URL lookup, kept so cancelSmartTag can stop it; each new lookup
     * overwrites it.
     */
    public UseCaseRunner smartTagDisposable;

    /**
     * Runner of the latest title search; searchSmartTags cancels it before starting another, so
     * only the newest search stays tracked.
     */
    public UseCaseRunner titleSearchDisposable;

    public final void searchByMediaData(MediaData mediaData) {
        String metaTitle;
        String lowerTitle;
        String lowerCased;

        Intrinsics.checkNotNullParameter(mediaData, "data");
        // Fall back to the plain title when no tag title is set.
        if (!TextUtils.isEmpty(mediaData.getMetaTitle())) {

            metaTitle = mediaData.getMetaTitle();

        } else {

            metaTitle = mediaData.getTitle();
        }

        boolean isTitleEmpty = TextUtils.isEmpty(metaTitle);

        if (!isTitleEmpty) {
            // A fixed locale makes the lowercasing independent of the device language, so the
            // check against the placeholder behaves the same on every device.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            lowerCased = metaTitle.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCased, "toLowerCase(...)");
            lowerTitle = lowerCased;
            // Only the lowercased copy is compared; the search gets the title as written. Example:
            // an empty meta title and the title "<Unknown>" lowercase to "<unknown>", so no search
            // runs. With the title "Song" and the artist "<unknown>", the artist check below is
            // case-sensitive and matches, so searchSmartTags("Song", null, false) is called.
            if (!Intrinsics.areEqual(lowerTitle, "<unknown>")) {
                String artist = null;
                if (!Intrinsics.areEqual(mediaData.getArtist(), "<unknown>")) {
                    artist = mediaData.getArtist();
                }
                searchSmartTags(metaTitle, artist, false);
                return;
            }
        }
        // Reached when the chosen title is empty or the placeholder: instead of running a search,
        // the no-result state gets TRUE and the best-match state gets null.
        noResultState.k(Boolean.TRUE);
        clearState.k(null);
    }

    public final void fetchSmartTagByUrl(String url, Function2 callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Object interactor = getSmartTagInteractor().get();
        Intrinsics.checkNotNullExpressionValue(interactor, "get(...)");
        // The runner is stored so cancelSmartTag can stop this lookup; the caller's callback is
        // wrapped together with this view model.
        smartTagDisposable = ((UseCaseBase) interactor).execute(
                new SmartTagByUrl(url, 1),
                false,
                new CallbackWrapper(this, callback, 18)
        );
    }

    public final tm.a_2 getSmartTagInteractor() {
        tm.a_2 lazy = this.smartTagInteractor;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("smartTagInteractor");
        throw null;
    }

    /**
     * Does nothing when no URL lookup has been started.
     */
    public final void cancelSmartTag() {
        UseCaseRunner disposable = this.smartTagDisposable;
        if (disposable != null) {
            ((SmartTagInteractor) getSmartTagInteractor().get()).cancelJob(disposable);
        }
    }


    public final void searchSmartTags(String title, String artist, boolean refresh) {

        Intrinsics.checkNotNullParameter(title, "title");

        // The search gets both the refined artist and the artist as passed, which may be null.
        String refinedArtist = MediaData.Companion.refineArtistForMatchingTag(artist);

        UseCaseRunner disposable = this.titleSearchDisposable;

        if (disposable != null) {

            ((SmartTagInteractor) getSmartTagInteractor().get()).cancelJob(disposable);

        }

        Object interactor = getSmartTagInteractor().get();
        Intrinsics.checkNotNullExpressionValue(interactor, "get(...)");

        // refresh goes to the callback along with this view model.
        this.titleSearchDisposable = ((UseCaseBase) interactor).execute(
                new SmartTagSearch(title, refinedArtist, artist),
                false,
                new LoadTagsCallback(refresh, this)
        );
    }

    public final tm.a_2<errors.ErrorReporter> getErrorReport() {
        tm.a_2<errors.ErrorReporter> lazy = this.errorReport;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorReport");
        throw null;
    }

    /**
     * The songs under edit; the editor and its launcher call the tag list by this name.
     */
    @SuppressWarnings("unchecked")
    public final List<MediaData> getMediaList() {
        return tagList;
    }

    /**
     * Rejects a null list; the list is stored as given.
     */
    public final void setMediaList(List<MediaData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        tagList = list;
    }

    /**
     * The song shown in the form: the one loaded last, or the first of several.
     */
    public final MediaData getCurrentMedia() {
        return media;
    }

    /**
     * Writes the edited form into the files: one song through the artwork use case's tag-writing
     * kind (its callback copies the new id and url back), several through the batch edit, which
     * writes only the filled fields into each song and reports progress.
     */
    public final void saveTags(MediaData mediaData, String artworkPath, boolean autoRename) {
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        Object interactor = getMediaInteractor().get();
        Intrinsics.checkNotNullExpressionValue(interactor, "get(...)");
        // A list of zero or one song takes the single-song path, so an empty list still saves
        // mediaData. Two or more songs go to the batch job over the whole list.
        if (tagList.size() <= 1) {
            ((UseCaseBase) interactor).execute(
                    new MediaArtworkAction(mediaData, artworkPath, autoRename, 1),
                    false,
                    new SaveTagsCallback(mediaData, this, 3)
            );
        } else {
            ((UseCaseBase) interactor).executeJob(
                    new MediaEditAction(tagList, mediaData, artworkPath, autoRename),
                    new SaveTagsCallback(this, mediaData)
            );
        }
    }

    @Override
    public final void onCleared() {
        // Both interactors are cancelled when the view model is discarded, and this throws if
        // either was never assigned, since the getters check. The runners are dropped afterwards
        // so they are not held after clearing.
        super.onCleared();
        ((MediaUseCaseExecutor) getMediaInteractor().get()).cancel();
        ((SmartTagInteractor) getSmartTagInteractor().get()).cancel();
        smartTagDisposable = null;
        this.titleSearchDisposable = null;
    }


}
