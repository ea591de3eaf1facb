// Not-built remainder of the merged class app.media2.MainDialogClickListener: kind 2 (the Cast track
// picker), which needs classes not in the build; kind 0 (root storage access for the cover folder)
// and kind 1, the lyric editor's batch time shift, are in src/main/java under the same name.
package app.media2;

import adapters.ItemAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

import app.databinding.NumberPickerBinding;

import app.billing.flow.CallbackWrapper;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.google.android.gms.cast.MediaTrack;

import kotlin.jvm.functions.Function0;

import app.lyric.LyricLineItem;

import storage.StorageAccess;

import threading.ThreadChecks;

import tracks.ApplyTracksTask;
import tracks.DrawableLoader;
import tracks.ProviderCallbacks;
import tracks.TrackListAdapter;
import tracks.TrackSelection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Dispatches on kind to one of three dialog actions; first, second and third hold that action's
 * arguments and their types depend on kind.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and checked once per click; the objects it points to stay mutable,
     * since onClick rewrites selection.dialog.
     */
    public final int kind;
    /**
     * Object-typed slots hold whatever the constructor was given, and only the casts in onClick
     * check their types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kinds 0 and 1 are built here; kind 2 uses the typed constructor below.
     */
    public MainDialogClickListener(int i, Object obj, Object obj2, Object obj3) {
        // No type check happens here, so a value of the wrong type only shows up as a
        // ClassCastException when a dialog button is clicked.
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Neither the clicked button index nor the passed dialogInterface is used; the dialog that
     * gets closed is always selection.dialog.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only a default branch is present, so every kind value takes the track-picker path below.
        switch (this.kind) {
            default:
                // The slots are read back in the layout set by the typed constructor: the
                // selection from third, video from first and audio from second.
                TrackSelection selection = (TrackSelection) this.third;
                TrackListAdapter videoAdapter = (TrackListAdapter) this.first;
                TrackListAdapter audioAdapter = (TrackListAdapter) this.second;
                // When the selection is inactive or the provider is not ready, the dialog just
                // closes without applying tracks.
                if (!selection.active) {
                    Dialog dialog = selection.dialog;
                    if (dialog != null) {
                        dialog.cancel();
                        // Clearing the reference after cancel means a second click finds null and
                        // does not cancel the same dialog again.
                        selection.dialog = null;
                        return;
                    }
                    return;
                }
                ProviderCallbacks providerCallbacks = selection.callbacks;
                ThreadChecks.checkNotNull(providerCallbacks);
                if (!providerCallbacks.isReady()) {
                    Dialog dialog2 = selection.dialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                        selection.dialog = null;
                        return;
                    }
                    return;
                }
                // Chosen video and audio tracks plus the existing ones that were neither added nor removed.
                ArrayList activeIds = new ArrayList();
                int videoPosition = videoAdapter.selectedPosition;
                // An out-of-range selected position, including -1 for none, counts as no video
                // choice.
                MediaTrack trackDescription = (videoPosition < 0 || videoPosition >= videoAdapter.getCount()) ? null : (MediaTrack) videoAdapter.getItem(videoAdapter.selectedPosition);
                if (trackDescription != null) {
                    long internalId = trackDescription.O;
                    // A video track id of -1 is not added; the audio id gets no such check.
                    if (internalId != -1) {
                        activeIds.add(Long.valueOf(internalId));
                    }
                }
                int audioPosition = audioAdapter.selectedPosition;
                MediaTrack trackDescription2 = (audioPosition < 0 || audioPosition >= audioAdapter.getCount()) ? null : (MediaTrack) audioAdapter.getItem(audioAdapter.selectedPosition);
                if (trackDescription2 != null) {
                    // activeIds is an ArrayList, so an audio id equal to the chosen video id is
                    // kept as a second entry.
                    activeIds.add(Long.valueOf(trackDescription2.O));
                }
                long[] existingIds = selection.existingIds;
                // Existing ids that also appear in the removed or added lists are dropped; only
                // untouched ones are kept.
                if (existingIds != null && existingIds.length > 0) {
                    // Long equality is by value, so boxed ids from different track objects match.
                    // Example: existing {1, 2, 3}, removed {2} and added {5} keep only 1 and 3.
                    HashSet knownIds = new HashSet();
                    Iterator removedIterator = selection.removedTracks.iterator();
                    while (removedIterator.hasNext()) {
                        knownIds.add(Long.valueOf(((MediaTrack) removedIterator.next()).O));
                    }
                    Iterator addedIterator = selection.addedTracks.iterator();
                    while (addedIterator.hasNext()) {
                        knownIds.add(Long.valueOf(((MediaTrack) addedIterator.next()).O));
                    }
                    // Existing ids are checked only against removed and added tracks, not against
                    // the two picks, so a picked track that is also existing is added again.
                    for (long id : existingIds) {
                        Long boxedId = Long.valueOf(id);
                        if (!knownIds.contains(boxedId)) {
                            activeIds.add(boxedId);
                        }
                    }
                }
                // Copies the boxed list into the primitive array that the apply task takes;
                // unboxing never meets null, since only Long.valueOf results are added.
                long[] trackIds = new long[activeIds.size()];
                for (int index = 0; index < activeIds.size(); index++) {
                    // Example: video 7, audio 3 and kept existing 1 give [7, 3, 1] here, which the
                    // sort below turns into [1, 3, 7].
                    trackIds[index] = (Long) activeIds.get(index);
                }
                // The id array goes out in ascending order whatever order the picks came in.
                Arrays.sort(trackIds);
                // This check runs before the connection test, so it applies even when nothing is
                // posted.
                ThreadChecks.requireMainThread("Must be called from the main thread.");
                // Without a connection the pending work is cleared instead of applying the tracks;
                // the dialog closes either way.
                if (!providerCallbacks.isConnected()) {
                    // This is a static call, so it does not depend on this providerCallbacks
                    // instance, and trackIds is discarded on this path.
                    ProviderCallbacks.clearPending();
                } else {
                    // The sorted ids go to the task together with the callbacks that were just
                    // found to be connected.
                    ProviderCallbacks.post(new ApplyTracksTask(0, providerCallbacks, trackIds));
                }
                // Same close-and-clear step as the early exits, which leaves selection.dialog null
                // after every path that gets this far.
                Dialog dialog3 = selection.dialog;
                if (dialog3 != null) {
                    dialog3.cancel();
                    selection.dialog = null;
                    return;
                }
                return;
        }
    }

    /**
     * Builds kind 2, the track picker: video adapter, audio adapter and the selection state.
     */
    public MainDialogClickListener(TrackSelection trackSelection, TrackListAdapter videoAdapter, TrackListAdapter audioAdapter) {
        // Argument order differs from slot order: the selection, passed first, is stored in third,
        // and the adapters fill first and second.
        this.kind = 2;
        this.third = trackSelection;
        this.first = videoAdapter;
        this.second = audioAdapter;
    }
}
