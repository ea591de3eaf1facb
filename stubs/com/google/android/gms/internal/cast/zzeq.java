package com.google.android.gms.internal.cast;

/**
 * Stand-in for Google Cast's internal optional holder (com.google.android.gms.internal.cast.zzeq):
 * zzb wraps a value, zza gives it back.
 */
public final class zzeq {
    private final Object value;

    private zzeq(Object value) {
        this.value = value;
    }

    public static zzeq zzb(Object value) {
        return new zzeq(value);
    }

    public Object zza() {
        return value;
    }
}
