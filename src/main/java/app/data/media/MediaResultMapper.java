/*
 * RxJava Function with two behaviours chosen by kind: kind 0 converts events, and any other kind
 * turns a MediaData list into a stream through the held FileRepo's observeMediaList.
 */
package app.data.media;

import com.code.data.entities.MediaEntity;

import app.data.mapper.MediaEntityMapper;

import java.util.List;

import app.usecase.AppEvent;
import app.usecase.TagSaveProgress;


import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MediaResultMapper implements Function {
    public final int kind;
    public final FileRepo repository;

    public MediaResultMapper(FileRepo fileRepo, int kind) {
        this.kind = kind;
        this.repository = fileRepo;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AppEvent appEvent = (AppEvent) obj;
                Intrinsics.checkNotNullParameter(appEvent, "it");
                // Only a TagSaveProgress whose payload is a MediaEntity is rebuilt, keeping its
                // progress and swapping the payload for MediaData; every other event passes
                // through as the same object.
                if (appEvent instanceof TagSaveProgress) {
                    TagSaveProgress tagSaveProgress = (TagSaveProgress) appEvent;
                    Object payload = tagSaveProgress.data;
                    if (payload instanceof MediaEntity) {
                        float progress = tagSaveProgress.progress;
                        appEvent = new TagSaveProgress(progress, MediaEntityMapper.toData((MediaEntity) payload));
                    }
                }
                return appEvent;
            default:
                // This branch returns a Flowable rather than data, so the caller gets one nested
                // stream for each list it maps.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return this.repository.observeMediaList(list);
        }
    }
}
