/*
 * Re-applies the sheet's configuration after a device configuration change by posting
 * applyConfiguration to the main thread with a 30 ms delay.
 */
package app.sheetview.listeners;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.code.app.sheetview.SheetView;
import kotlin.jvm.internal.Intrinsics;

public final class SheetConfigurationListener implements ComponentCallbacks {
    public final SheetView sheetView;

    public SheetConfigurationListener(SheetView sheetView) {
        this.sheetView = sheetView;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        SheetView this_apply = this.sheetView;
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        int noValue = SheetView.NO_VALUE;
        // Each change posts its own runnable and none is cancelled, so two changes within 30 ms
        // run applyConfiguration twice.
        new Handler(Looper.getMainLooper()).postDelayed(this_apply::applyConfiguration, 30L);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }
}
