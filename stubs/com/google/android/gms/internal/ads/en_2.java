package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation adapter listener binder (named
 * com.google.android.gms.internal.ads.en_2 in this code): told an ad closed (f) or opened (v2).
 */
public interface en_2 {
    void f() throws RemoteException;

    void v2() throws RemoteException;
}
