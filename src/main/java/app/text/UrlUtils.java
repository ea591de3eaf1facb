package app.text;

/**
 * Builds URLs from parts.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * A builder holding the base URL followed by the path, for the caller to append more to.
     */
    public static StringBuilder withPath(String baseUrl, String path) {
        // The base and path are joined exactly as given, with no slash added or removed between
        // them.
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append(path);
        return sb;
    }
}
