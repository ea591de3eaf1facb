/*
 * Binder interface type for the fused-provider callback; it declares no methods of its own.
 */
package location;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface {
}
