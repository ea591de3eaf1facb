package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal hashing helper (named
 * com.google.android.gms.internal.ads.d6_2 in this code): the MD5 hex digest the SDK uses to turn
 * a device id into a test-device id.
 */
public final class d6_2 {
    private d6_2() {
    }

    public static String j(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
