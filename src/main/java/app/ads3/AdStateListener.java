package app.ads3;

/**
 * Marker type with no methods; implementers add nothing required.
 */
public interface AdStateListener {
}
