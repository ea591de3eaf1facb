package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check
 * (com.google.android.gms.common.GoogleApiAvailability). This host has no Play services, so every
 * check answers SERVICE_MISSING (1), and the callers take their path without Play services.
 */
public class GoogleApiAvailability {

    public static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
