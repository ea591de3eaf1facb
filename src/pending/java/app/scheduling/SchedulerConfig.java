/*
 * Retry backoff policy pairing a clock with per-priority ConfigValue settings; a() computes how
 * long to wait before the next attempt. Both constructor arguments are required, and equality
 * covers the clock and the whole map.
 */
package app.scheduling;

import java.util.Map;

public final class SchedulerConfig {
    public final w9.a_2 clock;
    public final Map values;

    public SchedulerConfig(w9.a_2 clock, Map map) {
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                this.values = map;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    /**
     * Returns the delay for an attempt number i at this priority. The values map must contain an
     * entry for the priority.
     */
    public final long a(k9.c_2 priority, long j, int i) {
        // Time left until j, measured on the configured clock; it acts as a lower bound on the
        // result.
        long remaining = j - ((w9.b_2) this.clock).a();
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        long delta = configValue.delta;
        int i2 = i - 1;
        // A base of at least 2 keeps the logarithm positive when i2 is 1.
        long base = delta > 1L ? delta : 2L;
        // For i=1, i2 is 0, so log(0) is negative infinity, the ratio is -0.0 and max yields 1.
        // For delta=1000 and i=3, log(10000)/log(2000) is about 1.21.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * i2));
        // Grows by 3^(attempt-1). For delta=1000: i=1 gives 1000, i=2 gives 3*1000*1.333, about
        // 4000, and i=3 gives about 10905. The result is raised to the remaining time, then capped
        // at maxAllowedDelay, so the cap wins if remaining exceeds it.
        return Math.min(Math.max((long) (Math.pow(3.0d, i2) * delta * max), remaining), configValue.maxAllowedDelay);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SchedulerConfig) {
            SchedulerConfig othreConfig = (SchedulerConfig) other;
            return this.clock.equals(othreConfig.clock) && this.values.equals(othreConfig.values);
        }
        return false;
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
