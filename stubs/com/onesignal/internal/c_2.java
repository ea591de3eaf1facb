package com.onesignal.internal;

import android.content.Context;

/**
 * Stand-in for OneSignal's implementation (com.onesignal.internal.OneSignalImp, named c_2 in this
 * code): initWithContext keeps the context and the app id and reports success; nothing registers
 * with a push service and no notification ever arrives.
 */
public final class c_2 {
    public Context context;
    public String appId;
    public boolean isInitialized;

    public boolean initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.isInitialized = true;
        return true;
    }
}
