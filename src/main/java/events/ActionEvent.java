package events;

import app.mediaplayer.PlaybackController;

import com.code.app.view.main.player.PlayerPreviewControlView;
import com.lauzy.freedom.library.LrcView;

/**
 * Listener whose work is chosen by kind. Kind 11 is the preview dialog's lyric indicator: playing
 * the line under the indicator seeks the preview player to that line's time.
 */
public final class ActionEvent implements LrcView.OnPlayIndicatorLineListener {

    public final Object target;
    public final int kind;

    public ActionEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPlay(long time, String content) {
        switch (kind) {
            case 11:
                ((PlaybackController) ((PlayerPreviewControlView) target).getPlayerManager()).seekTo(time);
                return;
            default:
                return;
        }
    }
}
