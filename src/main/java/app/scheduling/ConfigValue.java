/*
 * Immutable settings record holding a delta, an upper bound on delay, and a set of flags.
 * Instances compare and hash by all three fields, so two records built from equal values are
 * interchangeable as map values or keys.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long j, long j2, Set set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ConfigValue) {
            ConfigValue createFromProto = (ConfigValue) other;
            if (this.delta == createFromProto.delta && this.maxAllowedDelay == createFromProto.maxAllowedDelay && this.flags.equals(createFromProto.flags)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        long j = this.delta;
        // Folds each 64-bit field into an int by XORing its halves, then mixes the fields in a
        // fixed order with the multiplier 1000003, so the result depends on field order as well as
        // on the values.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        long j2 = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((((int) (j2 >>> 32)) ^ ((int) (j2 ^ i))) * 1000003);
    }

    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
