package app.model;

/**
 * Builder seeded with ConfigRoot's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder1 extends ci.b0_2 {
    public ConfigBuilder1() {
        super(ConfigRoot.DEFAULT_INSTANCE);
    }
}
