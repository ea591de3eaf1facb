package app.media2;

import com.code.app.view.main.MainActivity;

import continuation.ContinuationHandle;

import suspension.ContinuationFrame;

public final class MainActivityContinuation extends ContinuationFrame {
    public final MainActivity activity;
    public Object result;
    public int label;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationHandle continuation) {
        this.activity = mainActivity;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering loadAppConfig, which passes this frame back
        // in.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.loadAppConfig(this.activity, this);
    }
}
