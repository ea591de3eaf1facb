package app.model;

/**
 * Builder seeded with ConfigMessage's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder0 extends ci.b0_2 {
    public ConfigBuilder0() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
