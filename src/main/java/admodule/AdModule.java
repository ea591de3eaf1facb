package admodule;

/**
 * The ad network's Dagger module. It holds no state; ServiceHelper, the app's merged module,
 * stands for it, and ServiceProvider only null-checks it.
 */
public interface AdModule {
}
