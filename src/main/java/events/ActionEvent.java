package events;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ChildClickListener;
import app.adapter.ItemClickListener;
import app.adapter.LoadMoreAdapter;
import app.library.folders.MediaListBinder;
import app.ui.list.FragmentNavigator;
import app.viewcallbacks.DispatchLambda;

import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.domain.app.model.App;

import intents.IntentUtils;

import kotlin.jvm.functions.Function1;

import app.mediaplayer.PlaybackController;

import com.code.app.view.main.player.PlayerPreviewControlView;
import com.lauzy.freedom.library.LrcView;

/**
 * Listener whose work is chosen by kind. Kind 11 is the preview dialog's lyric indicator: playing
 * the line under the indicator seeks the preview player to that line's time. Kinds 6 to 9 are the
 * row taps of the grouped library tabs (6 albums, 7 artists, 8 folders, 9 genres): a tap on a row
 * or on its options button opens the details list of that album, artist, folder or genre over the
 * main content and fills it once it is shown. Kind 13 is a tap on an app of the More tab's
 * more-apps list.
 */
public final class ActionEvent implements LrcView.OnPlayIndicatorLineListener, ItemClickListener, ChildClickListener {

    /**
     * The type of target depends on kind: the preview control view for 11, the activity for 13, a
     * fragment for the others.
     */
    public final Object target;
    public final int kind;

    public ActionEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPlay(long time, String content) {
        // Only kind 11 reacts to a lyric line being played; every other kind ignores it.
        switch (kind) {
            case 11:
                ((PlaybackController) ((PlayerPreviewControlView) target).getPlayerManager()).seekTo(time);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 13 is a row of the more-apps list: the app's link (its store page) is opened.
     */
    @Override
    public final void onItemClick(LoadMoreAdapter adapter, int position) {
        if (kind == 13) {
            Object item = adapter.getItem(position);
            // A row whose item is not an App opens nothing.
            if (item instanceof App) {
                IntentUtils.openUrl((Activity) target, ((App) item).getCta());
            }
            return;
        }
        // For the other kinds, a row tap does the same as a tap on the row's options button.
        openDetails(adapter, position);
    }

    @Override
    public final void onItemChildClick(LoadMoreAdapter adapter, View view, int position) {
        openDetails(adapter, position);
    }

    public final void openDetails(LoadMoreAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        FragmentActivity activity = ((Fragment) target).getActivity();
        // If there is no item at the position, or the fragment is no longer attached to an
        // activity, nothing is opened.
        if (item == null || activity == null) {
            return;
        }
        Function1 fill;
        // Albums and artists fill the details from the tapped item itself. Folders (0) and genres
        // (1) fill them from the adapter and position. The default also catches any kind other
        // than 6 to 8.
        switch (kind) {
            case 6:
                fill = new DispatchLambda(item, 15);
                break;
            case 7:
                fill = new DispatchLambda(item, 16);
                break;
            case 8:
                fill = new MediaListBinder(adapter, position, 0);
                break;
            default:
                fill = new MediaListBinder(adapter, position, 1);
                break;
        }
        // fill runs only once the details fragment is shown, so it does not run before the list
        // exists.
        FragmentNavigator.showOverlayFragment(activity.getSupportFragmentManager(), new MediaListDetailsFragment(), fill);
    }
}
