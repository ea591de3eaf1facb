package app.ads3;

public abstract class PlayerConstants {
    public static final String exoPlayerName;

    static {
        // Touches the enum so its class is initialised before the name is set.
        PlayerType playerType = PlayerType.EXO_PLAYER;
        // The enum is touched first, so its class is initialised before this name is set.
        exoPlayerName = "exoplayer";
    }
}
