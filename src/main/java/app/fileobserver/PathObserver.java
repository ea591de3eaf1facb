package app.fileobserver;

import android.os.FileObserver;

import java.io.File;

import app.media.util.AppDirectories;
import app.media2.LibraryViewModel;
import app.media2.WatcherOwnerHolder;

/**
 * Watches one storage folder for audio files that appear, change or go away, and has the
 * library's view model reload its songs once the changes settle: its reload runnable is posted a
 * second after the last change.
 */
public final class PathObserver extends FileObserver {

    public static final int EVENTS = CREATE | DELETE | MOVED_FROM | MOVED_TO | CLOSE_WRITE;

    public final String folder;
    public final WatcherOwnerHolder listener;

    public PathObserver(File folder, WatcherOwnerHolder listener) {
        super(folder, EVENTS);
        this.folder = folder.getAbsolutePath();
        this.listener = listener;
    }

    public PathObserver(String folder, WatcherOwnerHolder listener) {
        super(folder, EVENTS);
        this.folder = folder;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String path) {
        if (path == null || !AppDirectories.isAudioFilePath(new File(folder, path).getAbsolutePath())) {
            return;
        }
        LibraryViewModel viewModel = listener.owner;
        viewModel.mainHandler.removeCallbacks(viewModel.firstObserver);
        viewModel.mainHandler.postDelayed(viewModel.firstObserver, 1000L);
    }
}
