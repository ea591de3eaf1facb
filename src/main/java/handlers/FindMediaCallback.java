package handlers;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;
import com.code.domain.app.model.MediaData;

import java.io.File;
import java.util.List;

import app.usecase.Success;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of the media list query; kind 11 looks for the song of a lyric file: the first
 * song in the lyric file's folder whose name without extension is the lyric file's becomes the
 * editor's media, and foundMedia is posted. No match, or a failed query, leaves the media as it
 * is.
 */
public final class FindMediaCallback implements Function1 {
    public final int kind;
    public final LyricEditorViewModel viewModel;
    public final String folder;
    public final String baseName;

    public FindMediaCallback(int kind, LyricEditorViewModel viewModel, String folder, String baseName) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.folder = folder;
        this.baseName = baseName;
    }

    @Override
    public Object invoke(Object event) {
        // Any event other than Success, such as a failure, leaves the media unchanged.
        if (!(event instanceof Success)) {
            return Unit.INSTANCE;
        }
        for (Object item : (List) ((Success) event).data) {
            MediaData media = (MediaData) item;
            File file = new File(media.getUrl());
            File parent = file.getParentFile();
            // Paths compare as exact strings, so folder must be spelled the same absolute way. A
            // file with no parent never matches.
            if (parent != null && parent.getAbsolutePath().equals(this.folder)
                    && FilesKt.getNameWithoutExtension(file).equals(this.baseName)) {
                this.viewModel.setMedia(media);
                // postValue is used so the update is safe even when this runs off the main thread.
                this.viewModel.getFoundMedia().postValue(true);
                // The first match wins, and later songs with the same name are ignored.
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
