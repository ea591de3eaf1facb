/*
 * Runnable that acts on a LibraryViewModel when run: kind 0 reloads media with no callback, and
 * any other kind calls refresh.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class WatcherTaskRunnable implements Runnable {
    public final int kind;
    public final LibraryViewModel owner;

    public WatcherTaskRunnable(LibraryViewModel libraryViewModel, int i10) {
        this.kind = i10;
        this.owner = libraryViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both branches throw if the owner is null, before calling into it.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.loadMedia(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.refresh();
                return;
        }
    }
}
