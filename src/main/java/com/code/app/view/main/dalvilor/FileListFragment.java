/*
 * Shows the files of one storage folder in a list and runs batch actions on them. initArguments
 * puts the folder into FileListViewModel, loadData asks that model for the listing, and
 * observeViewModel routes the model's LiveData results, progress and errors to observer objects
 * built with this fragment. createContentView must run before setupViews, which reads the binding
 * and also needs the ad wrapper already injected. Selected files are kept in selectedItems and,
 * together with any files passed in, feed runBatchAction, while deleteFiles shows a progress
 * dialog and hands deletion to the view model.
 */
package com.code.app.view.main.dalvilor;

import android.util.SparseArray;
import android.view.ActionMode;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ActionLambda;

import adapters.ObserverAdapter;

import app.ads2.AdLoaderWrapper;

import binding.BindingHolder;

import app.dalvilor.batch.BatchViewModelProvider;
import browser.FileAdapterCallback;
import app.dalvilor.batch.FileListMessageCallback;
import browser.FileListObserver;
import app.dalvilor.batch.MediaFile2;
import app.dalvilor.batch.MediaFileAdapter;

import callbacks.ProgressCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.code.app.view.base.BaseFragment;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.code.app.view.main.MainActivity;

import app.ui.list.FragmentNavigator;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import common.EmptyViewBinding;

import listener.SelectionActionModeCallback;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.media2.ExternalFolderPermissionTask;
import app.media2.LibraryViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

import databinding.ContentBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import dialogs.DialogHelper;

import lookup.ViewLookup;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FileListFragment extends BaseFragment {

    public static final int defaultPosition;
    // The injector sets the ad wrapper in helper (hiding BaseFragment.helper), the activity's
    // navigator in navigator and the app's navigator helper in listAdapter.
    public AdLoaderWrapper helper;
    public FragmentNavigator navigator;
    public FragmentNavigator listAdapter;
    /**
     * Built in setupViews and set back to null in onDestroyView and onDestroy, so a non-null value
     * is always bound to the current views.
     */
    public MediaFileAdapter fileListController;
    /**
     * Finished in onDestroy if it is non-null.
     */
    public ActionMode actionMode;
    /**
     * Set by createContentView; every read below throws an UninitializedPropertyAccessException
     * while it is still null.
     */
    public BindingHolder binding;
    /**
     * Each Lazy creates its view model on the first getValue, through getStorageViewModel or
     * getFileListViewModel, and returns that same instance afterwards.
     */
    public final Lazy libraryViewModel = LazyKt.lazy(new BatchViewModelProvider(this, 0));
    public final Lazy fileListViewModel = LazyKt.lazy(new BatchViewModelProvider(this, 3));
    /**
     * Selected files keyed by int; runBatchAction reads every value in index order and does not
     * use the keys.
     */
    public final SparseArray<MediaFile2> selectedItems = new SparseArray<>();
    public final SelectionActionModeCallback fragmentCallback = new SelectionActionModeCallback(this, 3);

    static {
        defaultPosition = 0;
    }

    // Shows the delete message, then removes the files through the view model.
    public static final void deleteFiles(FileListFragment fragment, ArrayList fileList) {
        FragmentActivity requireActivity = fragment.requireActivity();
        String string = fragment.requireActivity().getString(R.string.message_delete_files);
        // Not cancelable, so the cancel action is never run.
        DialogHelper.showProgressDialog(requireActivity, string, false, () -> Unit.INSTANCE);
        // deleteMedia only launches a coroutine and returns at once; the outcome arrives through
        // deleteFileSuccess, which observeViewModel watches.
        fragment.getFileListViewModel().deleteMedia(fileList);
    }

    public final FileListViewModel getFileListViewModel() {
        return (FileListViewModel) this.fileListViewModel.getValue();
    }

    /**
     * Gathers the given files and the selected ones, maps them to paths and launches
     * ExternalFolderPermissionTask with those paths and an ActionLambda holding the full file
     * list. It returns early when both sources are empty or the host is not a MainActivity. A null
     * list counts as empty, so the selection alone is enough: null files with two selected items
     * give an allFiles of two.
     */
    public final void runBatchAction(List files) {
        SparseArray<MediaFile2> selection = this.selectedItems;
        if (selection.size() == 0 && (files == null || files.isEmpty())) {
            return;
        }
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity == null) {
            return;
        }
        // The given files plus the currently selected ones
        ArrayList allFiles = files != null ? (ArrayList) CollectionsKt.toMutableList((Collection) files) : new ArrayList();
        int size = selection.size();
        // Selected files are appended after the given ones with no de-duplication, so files [a]
        // with selection {a, b} give [a, a, b].
        for (int i = 0; i < size; i++) {
            selection.keyAt(i);
            allFiles.add((MediaFile2) selection.valueAt(i));
        }
        // paths matches allFiles index for index; collectionSizeOrDefault supplies allFiles' size
        // as the initial capacity.
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(allFiles, 10));
        Iterator it = allFiles.iterator();
        while (it.hasNext()) {
            paths.add(((MediaFile2) it.next()).path);
        }
        ActionLambda callback = new ActionLambda(this, allFiles, 7);
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed, not when this fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalFolderPermissionTask(mainActivity, paths, callback, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends an open action mode before the controller is dropped.
        ActionMode mode = this.actionMode;
        if (mode != null) {
            mode.finish();
        }
        this.fileListController = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is bound to the old views, so the next setupViews builds a new one.
        this.fileListController = null;
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and without attaching, so the returned FrameLayout root is
        // placed by whoever calls this method.
        View view = getLayoutInflater().inflate(R.layout.fragment_storage_file_list, null, false);
        // The list layout is an included child; without it ContentBinding cannot be built, so a
        // missing id fails at once with a NullPointerException naming the resource.
        View listView = ViewLookup.findChildViewById(R.id.inc_list_view, view);
        if (listView == null) {
            String resourceName = view.getResources().getResourceName(R.id.inc_list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ContentBinding content = ContentBinding.bind(listView);
        this.binding = new BindingHolder((FrameLayout) view, content, 12);
        FrameLayout layout = (FrameLayout) this.binding.root;
        return layout;
    }

    @Override
    public final void setupViews() {
        // The build block runs once per view hierarchy; later calls only set the empty message
        // again.
        if (this.fileListController == null) {
            BindingHolder holder = this.binding;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) ((ContentBinding) holder.content).listView;
            FileListViewModel model = getFileListViewModel();
            BindingHolder holder1 = this.binding;
            if (holder1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ContentBinding content = (ContentBinding) holder1.content;
            RefreshLayout refreshLayout = (RefreshLayout) content.refreshLayout;
            EmptyMessageView emptyView = (EmptyMessageView) ((EmptyViewBinding) content.emptyView).view;
            FragmentActivity activity = getActivity();
            FileListMessageCallback messageCallback = new FileListMessageCallback(this, activity);
            MediaFileAdapter controller = new MediaFileAdapter(this, recyclerView, model, refreshLayout, emptyView,
                messageCallback);
            controller.setRefreshEnabled(false);
            // Click, child click and long click each get their own FileAdapterCallback over this
            // fragment.
            controller.onItemClickListener = new FileAdapterCallback(this);
            controller.onItemChildClickListener = new FileAdapterCallback(this);
            controller.onItemLongClickListener = new FileAdapterCallback(this);
            AdLoaderWrapper manager = this.helper;
            // helper (the ad wrapper) must be assigned before setupViews runs, otherwise this throws.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("helper");
                throw null;
            }
            controller.adLoader = manager;
            this.fileListController = controller;
        }
        BindingHolder holder = this.binding;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Runs on every call, also when the existing controller is reused.
        EmptyMessageView emptyView = (EmptyMessageView) ((EmptyViewBinding) ((ContentBinding) holder.content).emptyView).view;
        String string = getString(R.string.message_empty_file_list);
        emptyView.setMessage(string);
    }

    @Override
    public final void observeViewModel() {
        // Every source is observed with the fragment as lifecycle owner, so each observer stays
        // registered across view recreation until the fragment is destroyed. The FileListObserver
        // instances differ only by the int they receive, and the three progress streams go to
        // fixed ProgressCallback constants.
        LiveData refreshEvent = getStorageViewModel().statusLiveData;
        FileListObserver refreshObserver = new FileListObserver(this, 4);
        refreshEvent.observe(this, new ObserverAdapter(5, refreshObserver));
        LiveData reset = getFileListViewModel().getReset();
        FileListObserver resetObserver = new FileListObserver(this, 5);
        reset.observe(this, new ObserverAdapter(5, resetObserver));
        LiveData deleteFileSuccess = getFileListViewModel().getDeleteFileSuccess();
        FileListObserver deleteObserver = new FileListObserver(this, 6);
        deleteFileSuccess.observe(this, new ObserverAdapter(5, deleteObserver));
        LiveData batchTaggingSuccess = getFileListViewModel().getBatchTaggingSuccess();
        FileListObserver taggingObserver = new FileListObserver(this, 7);
        batchTaggingSuccess.observe(this, new ObserverAdapter(5, taggingObserver));
        LiveData batchTaggingProgress = getFileListViewModel().getBatchTaggingProgress();
        ProgressCallback taggingProgress = ProgressCallback.BATCH_TAGGING;
        batchTaggingProgress.observe(this, new ObserverAdapter(5, taggingProgress));
        LiveData batchRenamingSuccess = getFileListViewModel().getBatchRenamingSuccess();
        FileListObserver renamingObserver = new FileListObserver(this, 8);
        batchRenamingSuccess.observe(this, new ObserverAdapter(5, renamingObserver));
        LiveData batchRenamingProgress = getFileListViewModel().getBatchRenamingProgress();
        ProgressCallback renamingProgress = ProgressCallback.BATCH_RENAMING;
        batchRenamingProgress.observe(this, new ObserverAdapter(5, renamingProgress));
        LiveData batchDeleteTagsSuccess = getFileListViewModel().getBatchDeleteTagsSuccess();
        FileListObserver deleteTagsObserver = new FileListObserver(this, 9);
        batchDeleteTagsSuccess.observe(this, new ObserverAdapter(5, deleteTagsObserver));
        LiveData batchDeleteTagsProgress = getFileListViewModel().getBatchDeleteTagsProgress();
        ProgressCallback deleteTagsProgress = ProgressCallback.BATCH_DELETE_TAGS;
        batchDeleteTagsProgress.observe(this, new ObserverAdapter(5, deleteTagsProgress));
        LiveData error = getFileListViewModel().getError();
        FileListObserver errorObserver = new FileListObserver(this, 2);
        error.observe(this, new ObserverAdapter(5, errorObserver));
        LiveData errorPopup = getFileListViewModel().getErrorPopup();
        FileListObserver errorPopupObserver = new FileListObserver(this, 3);
        errorPopup.observe(this, new ObserverAdapter(5, errorPopupObserver));
    }

    @Override
    public final void loadData() {
        // loadFiles reads the folder through getCurrentFolder, which throws while currentFolder is
        // unset, so initArguments must have run first.
        getFileListViewModel().loadFiles();
    }

    @Override
    public final void initArguments() {
        FileListViewModel model = getFileListViewModel();
        // Falls back to the storage root when no folder was passed in
        MediaFile2 folder = (MediaFile2) com.bumptech.glide.c_2.m(this, "current_folder");
        if (folder == null) {
            folder = StorageFragment.rootFolder;
            // StorageFragment.rootFolder must already be set when no folder is found, otherwise
            // this throws an UninitializedPropertyAccessException.
            if (folder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootFolder");
                throw null;
            }
        }
        model.setCurrentFolder(folder);
    }

    /**
     * Its statusLiveData is the first source wired up in observeViewModel.
     */
    public final LibraryViewModel getStorageViewModel() {
        return (LibraryViewModel) this.libraryViewModel.getValue();
    }
}
