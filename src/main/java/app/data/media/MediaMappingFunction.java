/*
 * Adapts MediaEntityMapper to an RxJava Function whose input shape is chosen by an int kind. Kinds
 * 1, 3 and 7, and any value outside 0–7, treat the input as a List and map it with the held mapper
 * instance. Kinds 0, 2, 4, 5 and 6 treat it as a single MediaEntity and convert it through the
 * static toData.
 */
package app.data.media;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import app.data.mapper.MediaEntityMapper;

import java.util.ArrayList;
import java.util.List;


import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MediaMappingFunction implements Function {
    /**
     * Decides in apply whether the input is handled as one entity or as a list, as set out in the
     * overview.
     */
    public final int kind;
    public final MediaEntityMapper mapper;

    public MediaMappingFunction(MediaEntityMapper mediaEntityMapper, int kind) {
        this.kind = kind;
        this.mapper = mediaEntityMapper;
    }

    /**
     * Every branch does the same check and conversion, so the result does not depend on kind; a
     * null entity fails the not-null check before conversion.
     */
    public final MediaData toMediaData(MediaEntity mediaEntity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mediaEntity, "p0");
                return MediaEntityMapper.toData(mediaEntity);
            case 2:
                Intrinsics.checkNotNullParameter(mediaEntity, "p0");
                return MediaEntityMapper.toData(mediaEntity);
            case 4:
                Intrinsics.checkNotNullParameter(mediaEntity, "p0");
                return MediaEntityMapper.toData(mediaEntity);
            case 5:
                Intrinsics.checkNotNullParameter(mediaEntity, "p0");
                return MediaEntityMapper.toData(mediaEntity);
            default:
                Intrinsics.checkNotNullParameter(mediaEntity, "p0");
                return MediaEntityMapper.toData(mediaEntity);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // A kind paired with the wrong input fails with ClassCastException; for example, kind 1
        // given a single MediaEntity cannot cast it to List.
        switch (this.kind) {
            case 0:
                return toMediaData((MediaEntity) obj);
            case 1:
                return toMediaDataList((List) obj);
            case 2:
                return toMediaData((MediaEntity) obj);
            case 3:
                return toMediaDataList((List) obj);
            case 4:
                return toMediaData((MediaEntity) obj);
            case 5:
                return toMediaData((MediaEntity) obj);
            case 6:
                return toMediaData((MediaEntity) obj);
            case 7:
                return toMediaDataList((List) obj);
            default:
                return toMediaDataList((List) obj);
        }
    }

    /**
     * Unlike toMediaData, this uses the mapper held in the field, so list kinds need a non-null
     * mapper passed at construction; a null list fails the check first.
     */
    public final ArrayList toMediaDataList(List list) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "p0");
                return this.mapper.mapList(list);
            case 3:
                Intrinsics.checkNotNullParameter(list, "p0");
                return this.mapper.mapList(list);
            case 7:
                Intrinsics.checkNotNullParameter(list, "p0");
                return this.mapper.mapList(list);
            default:
                Intrinsics.checkNotNullParameter(list, "p0");
                return this.mapper.mapList(list);
        }
    }
}
