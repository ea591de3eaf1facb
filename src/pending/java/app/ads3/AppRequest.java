/*
 * Holds one ad request: a fixed id and location, plus a bid response, banner data, an ad unit and
 * two flags that record whether caching and showing were tracked. These last fields can change
 * after construction. equals and hashCode cover every field, including the mutable ones. If any
 * field changes after the request is stored in a hashed collection, its hash changes, and the
 * collection will not find it under the old one.
 */
package app.ads3;

import app.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppRequest {
    public final int id;

    public final String location;
    public EventRegistry2 adUnit;
    public BannerData bannerData;
    public String bidResponse;
    public boolean isTrackedCache;
    public boolean isTrackedShow;

    /**
     * A new request has no banner data and no ad unit, and both tracked flags start false.
     */
    public AppRequest(int id, String location, String bidResponse) {
        this.id = id;
        this.location = location;
        this.bidResponse = bidResponse;
        this.bannerData = null;
        this.adUnit = null;
        this.isTrackedCache = false;
        this.isTrackedShow = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRequest)) {
            return false;
        }
        AppRequest appRequest = (AppRequest) obj;
        if (this.id != appRequest.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.location, appRequest.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bidResponse, appRequest.bidResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerData, appRequest.bannerData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnit, appRequest.adUnit)) {
            return false;
        }
        if (this.isTrackedCache != appRequest.isTrackedCache) {
            return false;
        }
        if (this.isTrackedShow != appRequest.isTrackedShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // HashUtils.combine receives the location, id * 31 and 31. Each later field is then folded
        // in as (h + fieldHash) * 31, where a null counts as 0 and a boolean as 1 or 0.
        int hash = HashUtils.combine(this.location, this.id * 31, 31);
        String str = this.bidResponse;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        BannerData bannerData2 = this.bannerData;
        int hashCode2 = (hashCode + (bannerData2 == null ? 0 : bannerData2.hashCode())) * 31;
        EventRegistry2 adRequestTracker = this.adUnit;
        int hashCode3 = (hashCode2 + (adRequestTracker != null ? adRequestTracker.hashCode() : 0)) * 31;
        boolean trackedCache = this.isTrackedCache;
        int withCache = (hashCode3 + (trackedCache ? 1 : 0)) * 31;
        boolean trackedShow = this.isTrackedShow;
        // The last flag is added without a trailing multiply. For example, with isTrackedCache
        // true and isTrackedShow false, the result is (hashCode3 + 1) * 31 + 0.
        return withCache + (trackedShow ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AppRequest(id=" + this.id + ", location=" + this.location + ", bidResponse=" + this.bidResponse + ", bannerData=" + this.bannerData + ", adUnit=" + this.adUnit + ", isTrackedCache=" + this.isTrackedCache + ", isTrackedShow=" + this.isTrackedShow + ')';
    }
}
