/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.ads3;

public interface EmptyMarker {
}
