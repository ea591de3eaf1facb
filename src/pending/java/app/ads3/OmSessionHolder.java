/*
 * Value holder for a session and two event objects, any of which may be null; equality and hashing
 * use all three, and the session and ad events can be reassigned while mediaEvents stays fixed.
 */
package app.ads3;

import dialogs.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OmSessionHolder {

    public DialogHelper omSession;

    public OmEvents omAdEvents;
    public final OmEvents mediaEvents;

    /**
     * The session parameter is declared as OmSession but stored in a DialogHelper field, so
     * OmSession must be assignable to DialogHelper.
     */
    public OmSessionHolder(OmSession omSession, OmEvents omEvents, OmEvents omEvents2) {
        this.omSession = omSession;
        this.omAdEvents = omEvents;
        this.mediaEvents = omEvents2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OmSessionHolder)) {
            return false;
        }
        OmSessionHolder omSessionHolder = (OmSessionHolder) obj;
        if (!Intrinsics.areEqual(this.omSession, omSessionHolder.omSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.omAdEvents, omSessionHolder.omAdEvents)) {
            return false;
        }
        return Intrinsics.areEqual(this.mediaEvents, omSessionHolder.mediaEvents);
    }

    @Override
    public final int hashCode() {
        DialogHelper dialogHelper = this.omSession;
        // Combines the three fields in order with multiplier 31, counting null as 0; hashes 1, 2
        // and null give (1*31+2)*31 = 1023, and the value changes whenever omSession or omAdEvents
        // is reassigned.
        int hashCode = (dialogHelper == null ? 0 : dialogHelper.hashCode()) * 31;
        OmEvents omEvents = this.omAdEvents;
        int hashCode2 = (hashCode + (omEvents == null ? 0 : omEvents.hashCode())) * 31;
        OmEvents omEvents2 = this.mediaEvents;
        return hashCode2 + (omEvents2 != null ? omEvents2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OMSessionHolder(omSession=" + this.omSession + ", omAdEvents=" + this.omAdEvents + ", mediaEvents=" + this.mediaEvents + ')';
    }
}
