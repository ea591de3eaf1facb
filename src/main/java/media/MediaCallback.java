package media;

/**
 * Where lyrics added from another source go back to: the fragment (editor or viewer) that asked
 * for them.
 */
public interface MediaCallback {
}
