/*
 * Holds one snapshot of device size, content size, screen scale and density, device type codes,
 * and app package and version as an immutable value. Equality, hashing and the string form cover
 * all eleven fields, so two instances built from the same inputs compare and hash alike.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

/** Immutable value class holding device, screen and app fields. */
public final class DeviceBodyFields {
  public final int deviceWidth, deviceHeight, width, height;
  public final String dpi;
  public final float scale;
  public final boolean isPortrait;
  public final int ortbDeviceType;
  public final String deviceType;
  public final String packageName;
  public final String versionName;

  /**
   * Parameter order differs from field order: scale comes before dpi, and isPortrait is last, so
   * positional callers must follow this signature.
   */
  public DeviceBodyFields(
      int deviceWidth, int deviceHeight, int width, int height, float scale,
      String dpi, int ortbDeviceType, String deviceType, String packageName,
      String versionName, boolean isPortrait) {
    this.deviceWidth = deviceWidth;
    this.deviceHeight = deviceHeight;
    this.width = width;
    this.height = height;
    this.scale = scale;
    this.dpi = dpi;
    this.ortbDeviceType = ortbDeviceType;
    this.deviceType = deviceType;
    this.packageName = packageName;
    this.versionName = versionName;
    this.isPortrait = isPortrait;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeviceBodyFields)) return false;
    DeviceBodyFields that = (DeviceBodyFields) o;
    // Strings compare with Kotlin's null-safe areEqual, so two nulls match; scale uses
    // Float.compare, so NaN equals NaN but 0.0f and -0.0f differ.
    return deviceWidth == that.deviceWidth
        && deviceHeight == that.deviceHeight
        && width == that.width
        && height == that.height
        && Float.compare(scale, that.scale) == 0
        && Intrinsics.areEqual(dpi, that.dpi)
        && ortbDeviceType == that.ortbDeviceType
        && Intrinsics.areEqual(deviceType, that.deviceType)
        && Intrinsics.areEqual(packageName, that.packageName)
        && Intrinsics.areEqual(versionName, that.versionName)
        && isPortrait == that.isPortrait;
  }

  @Override public final int hashCode() {
    int result = deviceWidth;
    result = 31 * result + deviceHeight;
    result = 31 * result + width;
    result = 31 * result + height;
    // floatToIntBits follows the same rule as Float.compare in equals, so equal objects get equal
    // hashes.
    result = 31 * result + Float.floatToIntBits(scale);
    result = 31 * result + (dpi == null ? 0 : dpi.hashCode());
    result = 31 * result + ortbDeviceType;
    result = 31 * result + deviceType.hashCode();
    result = 31 * result + (packageName == null ? 0 : packageName.hashCode());
    result = 31 * result + (versionName == null ? 0 : versionName.hashCode());
    // Booleans add 1 or 0 as the last step, so flipping only isPortrait changes the hash by
    // exactly 1.
    result = 31 * result + (isPortrait ? 1 : 0);
    return result;
  }

  @Override public final String toString() {
    return "DeviceBodyFields(deviceWidth=" + deviceWidth
        + ", deviceHeight=" + deviceHeight
        + ", width=" + width
        + ", height=" + height
        + ", scale=" + scale
        + ", dpi=" + dpi
        + ", ortbDeviceType=" + ortbDeviceType
        + ", deviceType=" + deviceType
        + ", packageName=" + packageName
        + ", versionName=" + versionName
        + ", isPortrait=" + isPortrait + ")";
  }
}
