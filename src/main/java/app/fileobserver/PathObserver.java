package app.fileobserver;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.util.AppDirectories;
import app.media2.LibraryViewModel;
import app.media2.WatcherOwnerHolder;

/**
 * Watches one storage folder and the folders under it for audio files that appear, change or go
 * away, and has the library's view model reload its songs once the changes settle: its reload
 * runnable is posted a second after the last change.
 */
public final class PathObserver extends FileObserver {

    /**
     * Only content and membership changes; attribute changes and plain reads never trigger a
     * reload.
     */
    public static final int EVENTS = CREATE | DELETE | MOVED_FROM | MOVED_TO | CLOSE_WRITE | MODIFY;

    public final String folder;
    public final WatcherOwnerHolder listener;

    public PathObserver(File folder, WatcherOwnerHolder listener) {
        // The list form of FileObserver watches the folders found now; folders created later are
        // not added.
        super(folders(folder, new ArrayList<>()), EVENTS);
        this.folder = folder.getAbsolutePath();
        this.listener = listener;
    }

    public PathObserver(String folder, WatcherOwnerHolder listener) {
        // Watches only this one folder, not the folders under it.
        super(folder, EVENTS);
        this.folder = folder;
        this.listener = listener;
    }

    /** The folder and every folder under it (the songs lie in sub-folders of a storage root). */
    private static List<File> folders(File folder, List<File> found) {
        found.add(folder);
        File[] children = folder.listFiles(File::isDirectory);
        // listFiles gives null for a folder it cannot read; that folder then adds no children.
        for (int i = 0; children != null && i < children.length; i++) {
            folders(children[i], found);
        }
        return found;
    }

    @Override
    public void onEvent(int event, String path) {
        // A null path or a name that is not an audio file is ignored.
        if (path == null || !AppDirectories.isAudioFilePath(new File(folder, path).getAbsolutePath())) {
            return;
        }
        LibraryViewModel viewModel = listener.owner;
        // Removing the pending runnable restarts the one-second wait, so a burst of events gives
        // one reload, one second after the last.
        viewModel.mainHandler.removeCallbacks(viewModel.firstObserver);
        // onEvent runs on the observer's own thread; posting moves the reload onto the handler's
        // thread.
        viewModel.mainHandler.postDelayed(viewModel.firstObserver, 1000L);
    }
}
