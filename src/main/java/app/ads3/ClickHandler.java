package app.ads3;

import android.view.View;

import app.viewcallbacks.DispatchLambda;
import com.code.app.view.main.player.PlayerControlView;

import dialogs.DialogHelper;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * One listener for many views. The case index decides what id is cast to, so a wrong pairing fails
 * with ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int caseIndex;
    public final Object id;

    public ClickHandler(Object obj, int i) {
        this.caseIndex = i;
        this.id = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 6:
                {
                    PlayerControlView controlView = (PlayerControlView) id;
                    // 8194: decimal number input
                    DialogHelper.showInputDialog(controlView.getContext(), R.string.title_dialog_playback_speed,
                            R.string.message_playback_speed, R.string.hint_speed, 8194, null,
                            new DispatchLambda(controlView, 19));
                    return;
                }
        }
    }
}
