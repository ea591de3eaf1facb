/*
 * Coroutine body that shows a lyric text in the viewer fragment, or the empty-state message when
 * the text is null or empty. invoke builds a fresh instance through create with the given
 * continuation and runs invokeSuspend at once. The body has no suspension point, so it finishes in
 * that single call and always returns Unit. Each view access re-reads the fragment's binding, and
 * a missing binding throws instead of being skipped.
 */
package app.lyric;

import android.content.Context;
import android.widget.EditText;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.lyriceditor.LyricViewerFragment;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.Unit;

import common.EmptyViewBinding;

import kotlinx.coroutines.CoroutineScope;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import viewbinding.LyricViewerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LyricTextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LyricViewerFragment fragment;
    public final String text;

    public LyricTextUpdateCoroutine(LyricViewerFragment fragment, String text, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getActivity();
        // A fragment no longer attached to an activity has no context for getString, so the update
        // is dropped without any visible change.
        if (context == null) {
            return Unit.INSTANCE;
        }
        String lyric = this.text;
        // Null and "" both count as empty. A text made only of spaces does not, and it is shown in
        // the input.
        boolean isEmpty = lyric == null || lyric.length() == 0;
        if (isEmpty) {
            LyricViewerBinding lyricViewerBinding = this.fragment.binding;
            if (lyricViewerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            EmptyViewBinding binding = (EmptyViewBinding) lyricViewerBinding.emptyViewBinding;
            EmptyMessageView emptyMessageText = (EmptyMessageView) binding.view;
            String string = context.getString(R.string.message_lyric_empty);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            emptyMessageText.setMessage(string);
            LyricViewerBinding lyricViewerBinding2 = this.fragment.binding;
            if (lyricViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the message takes the input's
            // place in the layout instead of leaving a blank gap.
            EmptyViewBinding binding2 = (EmptyViewBinding) lyricViewerBinding2.emptyViewBinding;
            ((EmptyMessageView) binding2.view).setVisibility(0);
            LyricViewerBinding lyricViewerBinding3 = this.fragment.binding;
            if (lyricViewerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((EditText) lyricViewerBinding3.lyricInput).setVisibility(8);
        } else {
            LyricViewerBinding lyricViewerBinding4 = this.fragment.binding;
            if (lyricViewerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmptyViewBinding binding = (EmptyViewBinding) lyricViewerBinding4.emptyViewBinding;
            ((EmptyMessageView) binding.view).setVisibility(8);
            // The empty message is hidden, and the input gets the new text before it is made
            // visible, so the two views are not shown together in this branch.
            LyricViewerBinding lyricViewerBinding5 = this.fragment.binding;
            if (lyricViewerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) lyricViewerBinding5.lyricInput).setText(this.text);
            LyricViewerBinding lyricViewerBinding6 = this.fragment.binding;
            if (lyricViewerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((EditText) lyricViewerBinding6.lyricInput).setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object obj, Continuation<?> continuation) {
        // create copies the fragment and text into a new instance bound to the given continuation,
        // and leaves this one unchanged.
        return new LyricTextUpdateCoroutine(this.fragment, this.text, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not used, and Unit is passed as the initial result that
        // invokeSuspend checks.
        return ((LyricTextUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
