package app.ads;

/**
 * A listener a banner container can be given for the destruction of its ad.
 */
public interface AdDestroyListener {
}
