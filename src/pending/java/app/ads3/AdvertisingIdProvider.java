/*
 * Produces device identifiers for tracking. The static getUniqueId2 returns the Android ID on
 * releases below API 26 when it is allowed, and otherwise a random UUID kept in private shared
 * preferences. getAdvertisingId picks its source by the manufacturer captured at construction. On
 * one manufacturer it reads secure settings directly; on any other it asks the googleAdvertisingId
 * source. Any exception it meets becomes a holder with state 1.
 */
package app.ads3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class AdvertisingIdProvider {
    public final ContentResolverLoader amazonAdvertisingId;
    public final GoogleAdvertisingInfo googleAdvertisingId;
    public final String manufacturer;

    public AdvertisingIdProvider(GoogleAdvertisingInfo googleAdvertisingInfo, ContentResolverLoader amazonAdvertisingId) {
        String MANUFACTURER = Build.MANUFACTURER;
        this.googleAdvertisingId = googleAdvertisingInfo;
        this.amazonAdvertisingId = amazonAdvertisingId;
        // Build.MANUFACTURER is read once here, so getAdvertisingId branches on the value seen at
        // construction time.
        this.manufacturer = MANUFACTURER;
    }

    public static String getUniqueId2(Context context, boolean isTrackingLimited) {
        String str = null;
        // The Android ID path only runs below API 26; on newer releases str stays null and the
        // stored UUID path below is taken.
        if (Build.VERSION.SDK_INT < 26) {
            boolean limitAid;
            try {
                // Flag 128 is PackageManager.GET_META_DATA; a missing metaData bundle throws
                // inside the try and counts as no limit, and only an Integer equal to 1 turns the
                // Android ID off.
                Object obj = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("cb.limit.aid");
                limitAid = obj instanceof Integer && ((Integer) obj) == 1;
            } catch (Exception unused) {
                limitAid = false;
            }
            if (!limitAid) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    try {
                        str = Settings.Secure.getString(contentResolver, "android_id");
                    } catch (Exception unused) {
                        str = null;
                    }
                    // This Android ID value is shared by many devices, so it is not unique
                    if ("9774d56d682e549c".equals(str)) {
                        str = null;
                    }
                }
            }
        }
        // A limited-tracking request discards even a valid Android ID, for example
        // isTrackingLimited true on API 24 returns the stored cbUUID.
        if (isTrackingLimited || str == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("cbPrefs", 0);
            // Without preferences a fresh UUID is returned on each call and nothing is saved.
            if (sharedPreferences == null) {
                str = UUID.randomUUID().toString();
            } else {
                str = sharedPreferences.getString("cbUUID", null);
                if (str == null) {
                    str = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        // Once saved, later calls read this same UUID back instead of generating a
                        // new one.
                        edit.putString("cbUUID", str).apply();
                    }
                }
            }
        }
        return str;
    }

    public final AdvertisingIDHolder getAdvertisingId() {
        try {
            AdvertisingIDHolder holder;
            if (StringsKt.equals("Amazon", this.manufacturer, true)) {
                ContentResolverLoader amazon = this.amazonAdvertisingId;
                ContentResolver resolver = amazon.contentResolver;
                String advertisingId = null;
                // Stays 1 when a setting is missing; 2 carries the id, 3 means no usable id
                int state = 1;
                try {
                    // getInt throws SettingNotFoundException when the setting is absent, which
                    // skips the assignments and leaves state 1 with a null id.
                    boolean limitAdTracking = Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0;
                    String string = Settings.Secure.getString(resolver, "advertising_id");
                    // A zeroed id, a limited-tracking setting or the loader's own limit check each
                    // give state 3 with a null id.
                    if (!limitAdTracking && !Intrinsics.areEqual(string, "00000000-0000-0000-0000-000000000000") && !amazon.isLimitAdTrackingEnabled()) {
                        state = 2;
                        advertisingId = string;
                    } else {
                        state = 3;
                    }
                } catch (Settings.SettingNotFoundException unused) {
                }
                holder = new AdvertisingIDHolder(state, advertisingId);
            } else {
                holder = this.googleAdvertisingId.fetchAdvertisingId();
            }
            return holder;
        } catch (Exception e) {
            Log.e(AdvertisingIdTag.TAG, "getAdvertisingId error: " + e);
            // Unexpected errors give state 1 with an empty id, whereas a missing setting gives
            // state 1 with a null id.
            return new AdvertisingIDHolder(1, "");
        }
    }
}
