/*
 * Supplies a location string; LocationTracker returns a fixed key through it.
 */
package app.location;

public interface LocationSource {
    String getLocation();
}
