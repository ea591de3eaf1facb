/*
 * Holds the seven settings that drive event tracking as an immutable value with field-by-field
 * equality. equals compares all seven fields in turn and stops at the first difference, hashCode
 * folds the same seven fields into one int, and toString lists each field by name.
 */
package app.ads3;

import java.util.List;

import g0.StringBuilderUtils;
import sg.HashUtils;
import kotlin.jvm.internal.Intrinsics;
public final class TrackingConfig {
    public final boolean enabled;
    public final List<String> blackList;
    public final String endpoint;
    public final int eventLimit;
    public final int windowDuration;
    public final boolean persistenceEnabled;
    public final int persistenceMaxEvents;

    /**
     * blackList and endpoint are checked and a null throws at construction; the int settings
     * accept any value, with no range check.
     */
    public TrackingConfig(boolean enabled, List<String> blackList, String endpoint, int eventLimit, int windowDuration, boolean persistenceEnabled, int persistenceMaxEvents) {
        Intrinsics.checkNotNullParameter(blackList, "blackList");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.enabled = enabled;
        this.blackList = blackList;
        this.endpoint = endpoint;
        this.eventLimit = eventLimit;
        this.windowDuration = windowDuration;
        this.persistenceEnabled = persistenceEnabled;
        this.persistenceMaxEvents = persistenceMaxEvents;
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TrackingConfig)) return false;

        TrackingConfig that = (TrackingConfig) obj;
        if (this.enabled != that.enabled) return false;
        // areEqual compares the lists with equals, so two distinct lists holding the same elements
        // in the same order match.
        if (!Intrinsics.areEqual(this.blackList, that.blackList)) return false;
        if (!Intrinsics.areEqual(this.endpoint, that.endpoint)) return false;
        if (this.eventLimit != that.eventLimit) return false;
        if (this.windowDuration != that.windowDuration) return false;
        if (this.persistenceEnabled != that.persistenceEnabled) return false;
        return this.persistenceMaxEvents == that.persistenceMaxEvents;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 for enabled and 0 otherwise, then each field folds in with
        // multiplier 31; with enabled true and an empty blackList, whose list hash is 1, the value
        // after this step is 31 * 1 + 1 = 32.
        int result = enabled ? 1 : 0;
        result = 31 * result + blackList.hashCode();
        // endpoint is mixed in through HashUtils.combine with the running value already times 31,
        // and eventLimit is added to what it returns.
        result = HashUtils.combine(endpoint, 31 * result, 31) + eventLimit;
        result = 31 * result + windowDuration;
        result = 31 * result + (persistenceEnabled ? 1 : 0);
        result = 31 * result + persistenceMaxEvents;
        return result;
    }

    @Override
    public String toString() {
        // The label reads isEnabled for the enabled field; the last value and the closing
        // parenthesis are handed to StringBuilderUtils.appendAndBuild.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("TrackingConfig(isEnabled=").append(enabled).append(", blackList=").append(blackList)
                .append(", endpoint=").append(endpoint).append(", eventLimit=").append(eventLimit).append(", windowDuration=").append(windowDuration)
                .append(", persistenceEnabled=").append(persistenceEnabled).append(", persistenceMaxEvents="), persistenceMaxEvents, ')');
    }
}
