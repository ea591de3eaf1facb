package app.model;

/**
 * Builder seeded with TagEditorViewModel's default instance through the ci.b0_2 constructor.
 */
public final class ConfigBuilder extends ci.b0_2 {
    public ConfigBuilder() {
        super(TagEditorViewModel.DEFAULT_INSTANCE);
    }
}
