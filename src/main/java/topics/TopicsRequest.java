package topics;

import android.widget.TextView;

import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.player.PlayerPreviewControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.gms.internal.ads.TimeFormatter;

/**
 * Scrub listener of a player view's time bar, chosen by kind: 0 the mini player
 * (PlayerControlView), 1 the preview dialog (PlayerPreviewControlView). While the user drags, the
 * view's flag stops the progress ticks from rewriting the time label and the label follows the
 * thumb; the seek itself is done by the player's control view.
 */
public final class TopicsRequest implements TimeBar.OnScrubListener {

    public final Object view;
    public final int kind;

    public TopicsRequest(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
        // Any kind other than 0 is taken as the preview view. If view is another type, the cast
        // fails.
        switch (kind) {
            case 0:
                ((PlayerControlView) view).isShowing = true;
                return;
            default:
                ((PlayerPreviewControlView) view).isPreviewShown = true;
        }
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        switch (kind) {
            case 0:
                ((TextView) ((PlayerControlView) view).playerMiniControlsBinding.events).setText(TimeFormatter.formatDuration(position));
                return;
            default:
                ((TextView) ((PlayerPreviewControlView) view).playerPreviewControlsBinding.g).setText(TimeFormatter.formatDuration(position));
        }
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        switch (kind) {
            case 0:
                ((PlayerControlView) view).isShowing = false;
                return;
            default:
                ((PlayerPreviewControlView) view).isPreviewShown = false;
        }
    }
}
