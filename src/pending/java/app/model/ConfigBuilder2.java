package app.model;

/**
 * Builder seeded with ConfigMessageGroup's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder2 extends ci.b0_2 {
    public ConfigBuilder2() {
        super(ConfigMessageGroup.DEFAULT_INSTANCE);
    }
}
