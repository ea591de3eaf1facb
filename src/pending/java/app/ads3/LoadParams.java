/*
 * Holds the inputs for an ad load: an app request, optional banner height and width, a cache flag
 * that the constructor always sets to true, and fresh request metadata. equals, hashCode and
 * toString cover the request, flag and dimensions but leave out metadata, so two instances that
 * differ only in metadata compare equal.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container for the necessary parameters for loading an ad.
 */
// 加载广告必要参数的容器
public final class LoadParams {

    public final AppRequest appRequest;
    public final boolean isCacheRequest;
    public final Integer bannerHeight;
    public final Integer bannerWidth;
    public final RequestMetadata metadata;

    public LoadParams(
            AppRequest appRequest,
            Integer bannerHeight,
            Integer bannerWidth
    ) {
        this.appRequest = appRequest;
        this.isCacheRequest = true;
        this.bannerHeight = bannerHeight;
        this.bannerWidth = bannerWidth;
        this.metadata = new RequestMetadata();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadParams)) {
            return false;
        }
        LoadParams params = (LoadParams) other;
        if (!Intrinsics.areEqual(appRequest, params.appRequest)) {
            return false;
        }
        if (isCacheRequest != params.isCacheRequest) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerHeight, params.bannerHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerWidth, params.bannerWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // appRequest.hashCode() is called directly, so a null appRequest throws here, while equals
        // tolerates null through Intrinsics.areEqual.
        int result = appRequest.hashCode();
        result = prime * result + (isCacheRequest ? 1 : 0);
        // Null dimensions hash as 0, and each field folds in as result*31 + hash. For example, a
        // request hash of 7 with the flag true gives 7*31+1 = 218 before the dimensions are added.
        result = prime * result + (bannerHeight == null ? 0 : bannerHeight.hashCode());
        result = prime * result + (bannerWidth == null ? 0 : bannerWidth.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LoadParams(appRequest=" + appRequest + ", isCacheRequest=" + isCacheRequest + ", bannerHeight=" + bannerHeight + ", bannerWidth=" + bannerWidth + ")";
    }

}
