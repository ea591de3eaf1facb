/*
 * Holder bundling an Android Context with a display measurement and a device type detector, all
 * three checked for null at construction.
 */
package app.ads3;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
public final class DeviceContext {
    public final Context context;
    public final DisplayMeasurement displayMeasurement;
    /**
     * The detector is stored under the name deviceFieldsWrapper, the same name its null-check
     * message uses.
     */
    public final DeviceTypeDetector deviceFieldsWrapper;

    public DeviceContext(Context context, DisplayMeasurement displayMeasurement, DeviceTypeDetector deviceTypeDetector) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(displayMeasurement, "displayMeasurement");
        Intrinsics.checkNotNullParameter(deviceTypeDetector, "deviceFieldsWrapper");
        this.context = context;
        this.displayMeasurement = displayMeasurement;
        this.deviceFieldsWrapper = deviceTypeDetector;
    }
}
