package app.model;

/**
 * Builder seeded with ConfigRoot1b's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder1b extends ci.b0_2 {
    public ConfigBuilder1b() {
        super(ConfigRoot1b.DEFAULT_INSTANCE);
    }
}
