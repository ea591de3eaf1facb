/*
 * Pairs a display width and height as an immutable value compared field by field.
 */
package app.ads3;

/** Immutable value class: display width and height. */
public final class DisplaySize {
  public final int width, height;

  public DisplaySize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplaySize)) return false;
    DisplaySize that = (DisplaySize) o;
    return width == that.width && height == that.height;
  }

  @Override public final int hashCode() {
    // Example: width 1080 and height 1920 give 31 * 1080 + 1920 = 35400, while the swapped pair
    // gives 60600.
    return 31 * width + height;
  }

  @Override public final String toString() {
    return "DisplaySize(width=" + width
        + ", height=" + height + ")";
  }
}
