package app.model;

/**
 * Builder seeded with ApiRequest's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder3 extends ci.b0_2 {
    public ConfigBuilder3() {
        super(ApiRequest.DEFAULT_INSTANCE);
    }
}
