/*
 * Continuation used to resume MainActivity.loadAppConfig. Each resume stores the result, sets the
 * sign bit of label, and re-enters loadAppConfig with this object.
 */
package app.media2;

import com.code.app.view.main.MainActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.loadAppConfig(this.activity, this);
    }
}
