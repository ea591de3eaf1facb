/*
 * Reads one ad source's settings for one ad format from a flat map of remote config strings at
 * construction and exposes them as public fields. Keys are built from the source name and the
 * lowercased format name. Equality and hashing cover the source name, format, app id and unit id,
 * so two configs read for the same pair compare equal even when maxCache differs.
 */
package app.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.ads.d6_2;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdSourceConfig {
    public String adSourceName = "";
    public String appId;
    public AdFormat adFormat;
    public String adUnitId;
    /**
     * This default is kept when the max-cache key is absent or does not hold a valid int.
     */
    public int maxCache = 3;

    public AdSourceConfig(Context context, Map<String, String> remoteConfigs, String adSourceName, AdFormat adFormat) {
        Intrinsics.checkNotNullParameter(adSourceName, "adSourceName");

        this.adSourceName = adSourceName;
        this.adFormat = adFormat;

        // For source "src" and format name BANNER this gives "src_banner", so the keys read are
        // "src_app_id", "src_banner_id" and "src_banner_max_cache". Locale.ROOT keeps the
        // lowercasing independent of the device language.
        String prefix = adSourceName + "_" + adFormat.name().toLowerCase(Locale.ROOT);
        this.appId = remoteConfigs.get(adSourceName + "_app_id");
        this.adUnitId = remoteConfigs.get(prefix + "_id");
        String maxCach = remoteConfigs.get(prefix + "_max_cache");
        if (maxCach != null) {
            // toIntOrNull yields null for text that is not a decimal int or that overflows, so
            // "abc" or "99999999999" leaves maxCache at 3.
            Number maxCacheValue = kotlin.text.StringsKt.toIntOrNull(maxCach);
            if (maxCacheValue != null) {
                this.maxCache = maxCacheValue.intValue();
            }
        }

        String adTestId = remoteConfigs.get(prefix + "_id_test");

        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        boolean isEmulator = false;
        try {
            isEmulator = deviceId == null || deviceId.length() == 0;
            // The hashed device id is computed but not used further.
            if (!isEmulator) d6_2.j(deviceId).toUpperCase(Locale.ROOT);
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdSourceConfig)) {
            return false;
        }
        AdSourceConfig other = (AdSourceConfig) obj;
        return Intrinsics.areEqual(this.appId, other.appId) && Intrinsics.areEqual(this.adUnitId, other.adUnitId) && Intrinsics.areEqual(this.adSourceName, other.adSourceName) && this.adFormat == other.adFormat;
    }

    @Override
    public int hashCode() {
        int result = this.adSourceName.hashCode();
        result = 31 * result + this.adFormat.hashCode();
        result = 31 * result + (this.appId != null ? this.appId.hashCode() : 0);
        result = 31 * result + (this.adUnitId != null ? this.adUnitId.hashCode() : 0);
        return result;
    }
}
