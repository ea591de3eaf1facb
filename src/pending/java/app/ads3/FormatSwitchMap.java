/*
 * A table indexed by VideoPlayerType position. Index 1 maps to case 1 and index 0 to case 2; any
 * other entries stay 0.
 */
package app.ads3;

public abstract class FormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[VideoPlayerType.values().length];
        try {
            VideoPlayerType playerType = VideoPlayerType.EXO_PLAYER;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VideoPlayerType playerType = VideoPlayerType.EXO_PLAYER;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
