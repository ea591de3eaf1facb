package app.signals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One class reused as several unrelated holders; each constructor gives the twelve Object fields a
 * different meaning and type.
 */
public final class SessionBuilder {
    public Object app;
    public Object crashed;
    public Object device;
    public Object endedAt;
    public Object events;
    public Object generator;
    public Object generatorType;
    public Object identifier;
    public Object os;
    public Object parentId;
    public Object startedAt;
    public Object user;

    /**
     * The view binding of the mini player's controls (playerMiniControls): generator the root,
     * identifier btnSpeed, parentId exo_ffwd, startedAt exo_play_pause, endedAt exo_progress,
     * crashed exo_rew, app ibScroll, device the root again, os timeDivider, user tvDuration,
     * events tvProgress, generatorType tvTitle.
     */
    public SessionBuilder(ViewGroup viewGroup, View view2, View view3, View view4, View view5, View view6, View view7, Object obj, View view8, View view9, TextView textView, TextView textView2) {
        this.generator = viewGroup;
        this.identifier = view2;
        this.parentId = view3;
        this.startedAt = view4;
        this.endedAt = view5;
        this.crashed = view6;
        this.app = view7;
        this.device = obj;
        this.os = view8;
        this.user = view9;
        this.events = textView;
        this.generatorType = textView2;
    }
}
