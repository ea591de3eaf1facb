package app.ads3;

/** Determines the playback engine used by the player. */
public enum PlayerType {
    EXO_PLAYER("exoplayer"),
    MEDIA_PLAYER("mediaplayer");

    public final String identifier;

    PlayerType(String identifier) {
        this.identifier = identifier;
    }
}
