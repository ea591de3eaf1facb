/*
 * Shares one ConfigValue, constructed with arguments 6 and 0, as CONFIG_6.
 */
package app.model;

public final class ConfigHolder6 {
    public static final ConfigValue CONFIG_6 = new ConfigValue(6, 0);
}
