/*
 * Immutable pair of double width and height with value equality, a matching hash and a readable
 * string form.
 */
package app.ads3;

public final class DoubleSize {
    public final double height;
    public final double width;

    public DoubleSize() {
        this(0.0d, 0.0d);
    }

    public DoubleSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Uses Double.compare, so two NaN widths count as equal while 0.0 and -0.0 do not.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DoubleSize)) {
                return false;
            }
            DoubleSize doubleSize = (DoubleSize) obj;
            if (Double.compare(this.width, doubleSize.width) != 0 || Double.compare(this.height, doubleSize.height) != 0) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds each double's 64 bits into 32 the way Double.hashCode does, then combines them as
        // 31 * width hash + height hash, so a 0.0 by 0.0 size hashes to 0.
        long doubleToLongBits = Double.doubleToLongBits(this.width);
        int widthHash = (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
        long doubleToLongBits2 = Double.doubleToLongBits(this.height);
        return ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2)) + (widthHash * 31);
    }

    public String toString() {
        return "DoubleSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
