/*
 * Holds the state of one lyric editing session and reports outcomes through MutableLiveData fields
 * for loaded lyrics, saves, found media, load errors, binary-file confirmation and timestamp
 * requests. Lyrics arrive three ways: setLoadedMedia parses the media's embedded lyric or searches
 * for a lyric file, loadLyricFile scans a path with MediaScannerConnection and loads the resulting
 * uri, and readLyricContent reads a uri directly. Edits leave through saveEmbeddedLyric, which
 * goes via the media use-case executor, or through saveLyricToFile, which runs in a coroutine.
 * mediaListInteractor, preferences and errorReport must be assigned before their getters are
 * called.
 */
package com.code.app.view.main.lyriceditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;


import com.code.domain.app.model.LrcLine;
import com.code.domain.app.model.MediaData;

import app.ui.list.PagingViewModel;

import kotlinx.coroutines.Job;

import media.action.MediaDataUpdate;
import media.action.MediaLyricsUpdate;
import media.action.MediaUseCaseExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import app.lyric.LoadLyricCoroutine;
import app.lyric.LoadLyricContentCoroutine;
import app.lyric.LoadLyricDataCoroutine;
import app.lyric.LyricFileScanJob;
import app.lyric.LyricLineItem;
import app.lyric.LyricLoadJob;
import app.lyric.LyricResultHandler;
import app.lyric.LyricsHolder;
import app.lyric.SaveLyricFileCoroutine;

import lyrics.Lyrics;

import app.media2.ScanCompletedDispatcher;

import app.permission.StorageAccess2;

import handlers.FindMediaCallback;

import app.billing.flow.LyricEditorLambda;

import requests.QueryParams;

import usecase.UseCaseBase;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import reporting.TopicsRequest;

import lyrics.LyricLine;

import toast.Toaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LyricEditorViewModel extends PagingViewModel {

    public final Context context;
    /**
     * This is the baseline that hasUserChanged compares the current rows against. While it is
     * null, only the per-row modified flags count as a change.
     */
    public List<LyricLineItem> originalLyricData;
    public SharedPreferences preferences;
    public MediaUseCaseExecutor mediaListInteractor;
    private final MutableLiveData requestGenerateTimestamps = new MutableLiveData();
    private final MutableLiveData lyricSaved = new MutableLiveData();
    private final MutableLiveData lyricLoaded = new MutableLiveData();
    private final MutableLiveData foundMedia = new MutableLiveData();
    private final MutableLiveData confirmLoadBinaryFile = new MutableLiveData();
    /**
     * The field is not final because setLoadError swaps the instance. Observers attached to the
     * old instance stop receiving errors after a swap.
     */
    private MutableLiveData loadError = new MutableLiveData();
    private String lyricFile;
    private String lyricData;
    private MediaData media;
    public TopicsRequest errorReport;

    private boolean parseResultSynced;

    public LyricEditorViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }



    /**
     * This public static entry forwards its arguments to the private scan handler, so code outside
     * this class can reach it.
     */
    public static void lyricFileScanned(LyricEditorViewModel viewModel, String filePath, String scannedPath, Uri uri) {
        onLyricFileScanned(viewModel, filePath, scannedPath, uri);
    }



    /**
     * The job runs in the view model's scope and is not kept, so it ends only on its own or when
     * that scope is cancelled.
     */
    private final Job findLyricsFile(MediaData media) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricFileScanJob(media, this, null));
    }

    public final void findMediaFile(String filePath) {
        File relatedFiles = new File(filePath);

        // A path whose name has no extension, such as /music/notes, is ignored. A path like
        // /music/song.lrc continues with parent /music and base name song.
        if (FilesKt.getExtension(relatedFiles).length() == 0) {
            return;
        }
        
        File parentFile = relatedFiles.getParentFile();
        // A bare name like song.lrc has no parent. isDirectory also fails when the folder does not
        // exist, so both cases stop the lookup.
        if (parentFile == null) {
            return;
        }

        if (!parentFile.isDirectory()) {
            return;
        }

        String baseName = FilesKt.getNameWithoutExtension(relatedFiles);
        String parentDir = parentFile.getAbsolutePath();

        // The directory and base name travel to FindMediaCallback, which receives the interactor's
        // result for this query.
        UseCaseBase.execute(
                getMediaListInteractor(),
                new QueryParams(1),
                new FindMediaCallback(11, this, parentDir, baseName)
        );

    }

    private final void loadMediaDetails(MediaData media) {
        // Media without a url gets an empty Lyrics object immediately instead of a use-case call.
        // Because setValue is used, this path must run on the main thread.
        if (media.getUrl().length() == 0) {
            this.lyricLoaded.setValue(new LyricsHolder(new Lyrics(), false));
            return;
        }

        getLoading().setValue(true);

        // This uses the LyricResultHandler constructor that takes the view model first, while
        // deleteEmbeddedLyric uses the one that takes the media first.
        UseCaseBase.execute(
                getMediaListInteractor(),
                new MediaDataUpdate(media, 2),
                new LyricResultHandler(this, media)
        );
    }

    public final Job parseLyric(String lyricData) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLyricDataCoroutine(this, lyricData));
    }

    public final void setLoadedMedia(MediaData media) {
        // A null or empty embedded lyric triggers a search for a lyric file. Otherwise the
        // embedded text is parsed directly.
        if (media.getLyric() == null || media.getLyric().length() == 0) {
            findLyricsFile(media);
        } else {
            parseLyric(media.getLyric());
        }

        // foundMedia is updated with postValue, which may be called from any thread, unlike the
        // setValue used elsewhere.
        this.media = media;
        this.foundMedia.postValue(true);
    }

    public final void deleteEmbeddedLyric() {
        MediaData media = this.media;
        // Without loaded media there is nothing to delete, so the call does nothing.
        if (media == null) {
            return;
        }
        
        UseCaseBase.execute(
                getMediaListInteractor(),
                new MediaDataUpdate(media, 0),
                new LyricResultHandler(media, this)
        );
    }
    
    /**
     * The interval goes unchanged to LoadLyricCoroutine. The returned job lets the caller cancel
     * the generation.
     */
    public final Job generateTimestampsForUnsyncLyrics(long interval) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLyricCoroutine(this, interval));
    }


    public final MutableLiveData getConfirmLoadBinaryFile() {
        return this.confirmLoadBinaryFile;
    }

    public final TopicsRequest getErrorReport() {
        // This getter, like the ones for mediaListInteractor and preferences, throws
        // UninitializedPropertyAccessException while its field is still null, the same way a
        // Kotlin lateinit property does.
        TopicsRequest errorLogService = this.errorReport;
        if (errorLogService != null) {
            return errorLogService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorReport");
        throw null;
    }

    public final MutableLiveData getFoundMedia() {
        return this.foundMedia;
    }

    public final MutableLiveData getLoadError() {
        return this.loadError;
    }

    public final String getLyricData() {
        return this.lyricData;
    }

    public final String getLyricFile() {
        return this.lyricFile;
    }

    public final MutableLiveData getLyricLoaded() {
        return this.lyricLoaded;
    }

    public final MutableLiveData getLyricSaved() {
        return this.lyricSaved;
    }

    public final MediaData getMedia() {
        return this.media;
    }

    public final MediaUseCaseExecutor getMediaListInteractor() {
        MediaUseCaseExecutor queryUseCase = this.mediaListInteractor;
        if (queryUseCase != null) {
            return queryUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaListInteractor");
        throw null;
    }

    public final boolean getParseResultSynced() {
        return this.parseResultSynced;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public final MutableLiveData getRequestGenerateTimestamps() {
        return this.requestGenerateTimestamps;
    }
    
    public final boolean hasUserChanged(List<LyricLineItem> lyricRows) {
        boolean modified = false;
        Intrinsics.checkNotNullParameter(lyricRows, "lyricRows");
        Iterable iterable = lyricRows;
        // An empty list skips the scan. Otherwise the loop stops at the first row whose isModified
        // is true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((LyricLineItem) it.next()).isModified()) {
                    modified = true;
                    break;
                }
            }
        }
        // When no row is flagged, the list is compared with the baseline using List.equals, which
        // checks size, order and each element. For example, baseline [a, b] against rows [b, a]
        // returns true, and a null baseline returns false.
        if (!modified) {
            List<LyricLineItem> originalRows = this.originalLyricData;
            return originalRows != null && !originalRows.equals(lyricRows);
        }
        return true;
    }

    /**
     * This private overload takes the uri produced by the media scan. It is separate from the
     * public single-argument method that starts the scan.
     */
    private final Job loadLyricFile(String path, Uri uri) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricLoadJob(this, path, uri, null));
    }

    /**
     * The lyric is loaded only if the scan yields a uri. If it does not, a not-found message is
     * shown instead.
     */
    public final void loadLyricFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        // The scan callback hands the resulting content uri to lyricFileScanned
        MediaScannerConnection.scanFile(
                this.context,
                new String[]{filePath},
                null,
                new ScanCompletedDispatcher(this, filePath, 2)
        );
    }

    /**
     * Reads lyric content straight from a uri and skips the media scan that loadLyricFile
     * performs.
     */
    public final Job readLyricContent(Uri file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLyricContentCoroutine(this, file));
    }

    @Override
    public void fetch() {}

    @Override
    public void reload() {
        // Reload needs a media item that was set earlier. Before setLoadedMedia or setMedia, it
        // does nothing.
        MediaData mediaData = this.media;
        if (mediaData == null) {
            return;
        }
        
        loadMediaDetails(mediaData);
    }

    public final void saveEmbeddedLyric(List<LyricLineItem> rows, String lyricContent, boolean isSynced, String desc) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(lyricContent, "lyricContent");
        Intrinsics.checkNotNullParameter(desc, "desc");

        MediaData media = this.media;
        if (media == null) {
            return;
        }
        
        // Because rows is a List, this yields rows.size() and presizes the list. The 10 applies
        // only to iterables that are not collections.
        int rowCount = CollectionsKt.collectionSizeOrDefault(rows, 10);

        ArrayList parsedLines = new ArrayList(rowCount);
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            LyricLineItem lyricLine = (LyricLineItem) it.next();
            LyricLine line = lyricLine.line;
            // Each row becomes an LrcLine built from its time value, text and formatted time tag.
            // A null text or time tag makes the checks below throw NullPointerException, and
            // nothing is saved.
            long millis = line.time;
            String text = line.text;
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            String timeFormatted = lyricLine.line.getTimeTag();
            Intrinsics.checkNotNullExpressionValue(timeFormatted, "getTimeFormatted(...)");
            parsedLines.add(new LrcLine(millis, text, timeFormatted));
        }
        
        // Both the raw content and the converted lines are sent. The callback also receives the
        // original rows and the synced flag.
        UseCaseBase.execute(
                getMediaListInteractor(),
                new MediaLyricsUpdate(media, lyricContent, parsedLines, isSynced, desc),
                new LyricEditorLambda(media, lyricContent, isSynced, this, rows)
        );
    }

    public final Job saveLyricToFile(List<LyricLineItem> rows, String lyricContent, String filePath, String fileName, StorageAccess2 safHelper) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(lyricContent, "lyricContent");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(safHelper, "safHelper");
        // Only the null checks run on the calling thread. Everything else is left to
        // SaveLyricFileCoroutine in the view model's scope.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLyricFileCoroutine(filePath, fileName, this, rows, safHelper, lyricContent));
    }

    public final void setErrorReport(TopicsRequest errorLogService) {
        Intrinsics.checkNotNullParameter(errorLogService, "<set-?>");
        this.errorReport = errorLogService;
    }

    public final void setLoadError(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.loadError = mutableLiveData;
    }

    /**
     * Behaves like parseLyric but rejects null content first and does not return the job.
     */
    public final void setLyricContent(String lyricContent) {
        Intrinsics.checkNotNullParameter(lyricContent, "lyricContent");
        parseLyric(lyricContent);
    }

    public final void setLyricData(String lyricData) {
        this.lyricData = lyricData;
    }

    public final void setLyricFile(String lyricFile) {
        this.lyricFile = lyricFile;
    }

    public final void setMedia(MediaData mediaData) {
        this.media = mediaData;
    }

    public final void setMediaListInteractor(MediaUseCaseExecutor mediaUseCaseRepository) {
        Intrinsics.checkNotNullParameter(mediaUseCaseRepository, "<set-?>");
        this.mediaListInteractor = mediaUseCaseRepository;
    }

    public final void setParseResultSynced(boolean parseResultSynced) {
        this.parseResultSynced = parseResultSynced;
    }

    public final void setPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.preferences = sharedPreferences;
    }



    private static final void onLyricFileScanned(LyricEditorViewModel this$0, String filePath, String path, Uri uri) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");

        // The uri is paired with the original filePath, not with the path reported by the scan. A
        // null uri leads to the lyrics-not-found message instead.
        if (uri != null) {
            this$0.loadLyricFile(filePath, uri);
            return;
        }

        Toaster.makeText(this$0.context, R.string.error_lyrics_not_found, 0).show();
    }


}
