/*
 * Immutable value holding a video's width, height, rotation in degrees and pixel ratio, compared
 * field by field. The FIELD_ constants hold the keys that AudioAttributesUtil.keyOf returns for 0
 * to 3.
 */
package app.task;

import util.AudioAttributesUtil;

/** Represents the size of video. */
public final class VideoSize implements core.Bundleable {
  // Class predefined constants
  public static final VideoSize DEFAULT = new VideoSize(0, 0, 0, 1);
  public static final String FIELD_WIDTH = AudioAttributesUtil.keyOf(0);
  public static final String FIELD_HEIGHT = AudioAttributesUtil.keyOf(1);
  public static final String FIELD_ROTATION = AudioAttributesUtil.keyOf(2);
  public static final String FIELD_PIXEL_RATIO = AudioAttributesUtil.keyOf(3);
  public final int width;
  public final int height;
  public final int rotationDegrees;
  public final float pixelRatio;

  public VideoSize(int width, int height, int rotationDegrees, float pixelRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelRatio = pixelRatio;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof VideoSize)) {
      return false;
    }

    VideoSize other = (VideoSize) obj;
    return width == other.width
        && height == other.height
        && rotationDegrees == other.rotationDegrees
        && pixelRatio == other.pixelRatio;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in as 31 * result + field, with pixelRatio as its raw float bits. For
    // DEFAULT (0, 0, 0, 1) the steps give 217, 6727 and 208537, then 6464647 + 1065353216 =
    // 1071817863.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelRatio);
    return result;
  }
}
