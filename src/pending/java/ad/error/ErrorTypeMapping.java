/*
 * Fills, once at class load, a table with one slot per value of _values(); each listed ordinal
 * gets a case number from 1 to 9, and every other slot stays 0.
 */
package ad.error;

// Maps the ordinal of an error code to the case numbers used in AdError.
public abstract class ErrorTypeMapping
{
    public static final int[] errorTypeMap;

    static {
        // For example, ordinal 1 maps to case 6, INTERNET_UNAVAILABLE in AdError, and ordinal 4
        // maps to case 9; ordinals 0, 3, 7, 8 and 5 take cases 1 to 5.
        final int[] errorTypeMap2 = new int[android.support.v4.media.d_2._values().length];
        try {
            errorTypeMap2[0] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            errorTypeMap2[3] = 2;
        } catch (final NoSuchFieldError noSuchFieldError2) {}
        try {
            errorTypeMap2[7] = 3;
        } catch (final NoSuchFieldError noSuchFieldError3) {}
        try {
            errorTypeMap2[8] = 4;
        } catch (final NoSuchFieldError noSuchFieldError4) {}
        try {
            errorTypeMap2[5] = 5;
        } catch (final NoSuchFieldError noSuchFieldError5) {}
        try {
            errorTypeMap2[1] = 6;
        } catch (final NoSuchFieldError noSuchFieldError6) {
        }
        try {
            errorTypeMap2[6] = 7;
        } catch (final NoSuchFieldError noSuchFieldError7) {
        }
        try {
            errorTypeMap2[2] = 8;
        } catch (final NoSuchFieldError noSuchFieldError8) {
        }
        try {
            errorTypeMap2[4] = 9;
        } catch (final NoSuchFieldError noSuchFieldError9) {
        }
        errorTypeMap = errorTypeMap2;
    }
}
