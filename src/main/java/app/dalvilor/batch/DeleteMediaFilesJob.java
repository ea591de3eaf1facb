/*
 * Coroutine body that deletes the files behind a list of MediaFile2 entries, then posts a success
 * message to the file-list view model and asks it to reload. create copies the list and model into
 * a fresh instance for each run, and invoke builds that instance and runs invokeSuspend with Unit.
 */
package app.dalvilor.batch;

import kotlin.collections.CollectionsKt;

import com.code.app.view.main.dalvilor.FileListViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import functions.CoroutineBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lambdas.SuspendLambda;

import kotlin.ResultKt;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class DeleteMediaFilesJob extends SuspendLambda implements CoroutineBlock {
    public final List files;
    public final FileListViewModel model;

    public DeleteMediaFilesJob(List list, FileListViewModel fileListViewModel, Continuation continuation) {
        super(2, continuation);
        this.files = list;
        this.model = fileListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteMediaFilesJob(this.files, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMediaFilesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure handed in from the resumed step before doing any work.
        ResultKt.throwOnFailure(obj);
        List<MediaFile2> list = this.files;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MediaFile2 mediaFile2 : list) {
            arrayList.add(new File(mediaFile2.path));
        }
        // Each delete result is ignored, so a file that fails to delete does not stop the loop,
        // and the success message is still posted.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
        FileListViewModel fileListViewModel = this.model;
        fileListViewModel.getDeleteFileSuccess().setValue(fileListViewModel.context.getString(R.string.message_delete_file_success));
        fileListViewModel.reload();
        return Unit.INSTANCE;
    }
}
