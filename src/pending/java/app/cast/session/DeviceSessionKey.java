/*
 * Client options that identify a session for one cast device. They carry the device, a listener, a
 * role, optional extras and a random id made for each instance. Equality compares the device, the
 * extras by content, the role and the id, and ignores the listener.
 */
package app.cast.session;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import api.ClientOptions;
import common.ObjectUtils;
import params.DeviceParams;

import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

public final class DeviceSessionKey implements ClientOptions {
    public final CastDevice castDevice;
    public final int role;
    public final FetchTopicsContinuation listener;
    public final Bundle extras;
    public final String uniqueId;

    /**
     * Fields are cast from DeviceParams without checks, so a wrong type throws ClassCastException
     * here. uniqueId is freshly random, so two keys built from the same params still compare
     * unequal.
     */
    public DeviceSessionKey(DeviceParams deviceParams) {
        this.castDevice = (CastDevice) deviceParams.castDevice;
        this.listener = (FetchTopicsContinuation) deviceParams.listener;
        this.role = deviceParams.role;
        this.extras = (Bundle) deviceParams.extras;
        this.uniqueId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceSessionKey)) {
            return false;
        }
        DeviceSessionKey deviceSessionKey = (DeviceSessionKey) obj;
        if (ObjectUtils.equal(this.castDevice, deviceSessionKey.castDevice)) {
            Bundle bundle = this.extras;
            Bundle bundle2 = deviceSessionKey.extras;
            boolean z = false;
            // Bundles match when both are null, or when they hold equal values under the same keys
            if (bundle != null && bundle2 != null) {
                // Equal sizes plus one-way key containment mean the key sets are identical, and
                // then each value is compared. For example, {a:1} against {b:1} fails the
                // containment test, and {a:1} against {a:2} fails in the value loop.
                if (bundle.size() == bundle2.size() && bundle.keySet().containsAll(bundle2.keySet())) {
                    z = true;
                    Iterator<String> it = bundle.keySet().iterator();
                    while (it.hasNext()) {
                        String str = it.next();
                        if (!ObjectUtils.equal(bundle.get(str), bundle2.get(str))) {
                            z = false;
                            break;
                        }
                    }
                }
            } else {
                // At least one bundle is null here, so a null bundle never matches an empty one.
                z = bundle == bundle2;
            }
            if (z && this.role == deviceSessionKey.role && ObjectUtils.equal(this.uniqueId, deviceSessionKey.uniqueId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.castDevice, this.extras, Integer.valueOf(this.role), this.uniqueId});
    }
}
