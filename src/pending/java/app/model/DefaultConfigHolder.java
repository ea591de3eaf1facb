/*
 * Shares one ConfigValue, constructed with arguments 5 and 0, as CONFIG_5.
 */
package app.model;

public final class DefaultConfigHolder {
    public static final ConfigValue CONFIG_5 = new ConfigValue(5, 0);
}
