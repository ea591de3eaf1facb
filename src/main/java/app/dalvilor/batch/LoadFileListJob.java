/*
 * Coroutine body that builds the item list for the current folder and returns it directly. It
 * lists the folder through AudioFileFilter, turns each subfolder and each file into a MediaFile2,
 * and puts folders first, then files, each group sorted by its own comparator. Files are matched
 * by path against the view model's gallery data to pick up a media id. Each file also gets a
 * readable size and an embedded-cover descriptor. create and invoke build a fresh instance for
 * each run.
 */
package app.dalvilor.batch;

import kotlin.collections.CollectionsKt;

import com.code.app.view.main.dalvilor.FileListViewModel;
import com.code.domain.app.model.AudioEmbeddedCover;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.MediaType;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import functions.CoroutineBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import lambdas.SuspendLambda;

import listener.MediaSelectorFunction;


import promotion.FileUtils;

import kotlin.ResultKt;

import app.sort.SortComparator;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadFileListJob extends SuspendLambda implements CoroutineBlock {
    public final FileListViewModel viewModel;

    public LoadFileListJob(FileListViewModel fileListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fileListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFileListJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFileListJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LinkedHashMap linkedHashMap;
        int id;
        String str;
        ResultKt.throwOnFailure(obj);
        FileListViewModel viewModel = this.viewModel;
        File[] listFiles = new File(viewModel.getCurrentFolder().path).listFiles(new AudioFileFilter());
        // listFiles returns null when the path is not a readable directory; the empty array turns
        // that into an empty result instead of an exception.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        List<MediaData> galleryData = viewModel.getGalleryData();
        if (galleryData != null) {
            // Gallery entries are keyed with the MEDIA_URL selector and later looked up by each
            // file's absolute path; if two entries share a key the later one wins, and with no
            // gallery data every file gets media id 0.
            linkedHashMap = (LinkedHashMap) CollectionsKt.associateBy(galleryData, MediaSelectorFunction.MEDIA_URL);
        } else {
            linkedHashMap = null;
        }
        ArrayList items = new ArrayList();
        ArrayList folders = new ArrayList();
        // Directories and files are gathered in two separate passes over the same array, and an
        // entry that is neither is dropped.
        for (File file : listFiles) {
            if (file.isDirectory()) {
                folders.add(file);
            }
        }
        // Folders and files are sorted separately, with comparator variants 21 and 22, and then
        // concatenated, so folders always come before files whatever the comparators do.
        Iterable iterable = (Iterable) CollectionsKt.sortedWith(folders, new SortComparator(21));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            String absolutePath = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            MediaFile2 mediaFile2 = new MediaFile2(absolutePath);
            String name = file2.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            mediaFile2.setName(name);
            MediaType mediaTypeAudio = MediaType.AUDIO;
            Intrinsics.checkNotNullParameter(mediaTypeAudio, "<set-?>");
            // Folders keep size 0, media id 0 and no size text, and their cover is a drawable
            // resource id rather than an embedded-cover object, so cover can hold either type.
            mediaFile2.isFolder = true;
            mediaFile2.cover = new Integer(R.drawable.ic_folder_music);
            arrayList2.add(mediaFile2);
        }
        items.addAll(arrayList2);
        ArrayList arrayList3 = new ArrayList();
        for (File file3 : listFiles) {
            if (file3.isFile()) {
                arrayList3.add(file3);
            }
        }
        Iterable iterable2 = (Iterable) CollectionsKt.sortedWith(arrayList3, new SortComparator(22));
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            File file4 = (File) it2.next();
            String absolutePath2 = file4.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
            MediaFile2 mediaFile2 = new MediaFile2(absolutePath2);
            if (linkedHashMap != null) {
                MediaData mediaData = (MediaData) linkedHashMap.get(mediaFile2.path);
                if (mediaData != null) {
                    id = mediaData.getId();
                } else {
                    id = 0;
                }
            } else {
                id = 0;
            }
            mediaFile2.mediaId = id;
            String name2 = file4.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
            mediaFile2.setName(name2);
            MediaType mediaTypeAudio2 = MediaType.AUDIO;
            Intrinsics.checkNotNullParameter(mediaTypeAudio2, "<set-?>");
            mediaFile2.isFolder = false;
            long length = file4.length();
            mediaFile2.size = length;
            int i = FileUtils.DEFAULT_VALUE;
            if (length < 0) {
                str = "na";
            } else {
                // The size text uses the largest unit whose value is at least 1, dividing by 1024
                // at each step and printing two decimals in US format: 1,572,864 bytes gives 1536
                // kB, then 1.5 MB, so "1.50 MB", while 512 bytes stays "512 B".
                float f = length * 1.0f / 1024;
                float f2 = f / 1024;
                float f3 = f2 / 1024;
                if (f3 >= 1.0f) {
                    str = String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(f3)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                } else if (f2 >= 1.0f) {
                    str = String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Float.valueOf(f2)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                } else if (f >= 1.0f) {
                    str = String.format(Locale.US, "%.2f kB", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                } else {
                    str = String.format(Locale.US, "%d B", Arrays.copyOf(new Object[]{Long.valueOf(length)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                }
            }
            mediaFile2.sizeText = str;
            int i2 = mediaFile2.mediaId;
            String str2 = mediaFile2.path;
            // The cover descriptor carries the media id (0 when unmatched), the path, the no-album
            // marker and the file's modification time.
            mediaFile2.cover = new AudioEmbeddedCover(i2, str2, AudioEmbeddedCover.Companion.getNO_ALBUM_ID(), file4.lastModified());
            arrayList4.add(mediaFile2);
        }
        items.addAll(arrayList4);
        return items;
    }
}
