/*
 * Shows a progress dialog on the main activity with the get-file-media-data message, then asks the
 * activity's view model to tag a single media file built from filePath. A MainActivityAction with
 * code 3 is passed to tagMediaFiles along with the file. The body returns Unit, and invoke returns
 * Unit as well.
 */
package app.media2;

import app.mediaplayer.IndexedAction;
import dialogs.DialogHelper;
import app.dalvilor.batch.MediaFile2;

import com.code.app.view.main.MainActivity;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class FileMediaDataLoader extends po.g_2 implements Function2<Object, Object, Object> {
    /**
     * The activity that shows the dialog and supplies the view model; filePath below is the one
     * file to tag.
     */
    public final MainActivity activity;
    public final String filePath;

    public FileMediaDataLoader(MainActivity mainActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.filePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileMediaDataLoader(this.activity, this.filePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body on a fresh instance from create and returns Unit regardless of its
        // result.
        FileMediaDataLoader fileMediaDataLoader = (FileMediaDataLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileMediaDataLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        String string = mainActivity.getString(R.string.message_get_file_media_data);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The dialog is shown first, so it is already up when tagMediaFiles is called.
        DialogHelper.showProgressDialog(mainActivity, string, false, IndexedAction.Companion.getNO_OP_0());
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // The array has one element, so only filePath is tagged; MainActivityAction code 3 is
        // handed over with it.
        mainActivity.getViewModel().tagMediaFiles(new MediaFile2[]{new MediaFile2(this.filePath)}, new MainActivityAction(mainActivity, 3));
        return Unit.INSTANCE;
    }
}
