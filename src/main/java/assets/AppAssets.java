package assets;

/**
 * The app's bundle of hidden values (ad ids, the billing license, the static server url). Its one
 * implementation is AppAssetsManager, which reads them from the native library; callers cast to
 * it for the values.
 */
public interface AppAssets {
}
