/*
 * Immutable pair of a Lyrics object and a synced flag, with value equality over both fields.
 */
package app.lyric;

import lyrics.Lyrics;
import kotlin.jvm.internal.Intrinsics;

public final class LyricsHolder {
    public final boolean synced;
    public final Lyrics lyrics;

    public LyricsHolder(Lyrics lyrics, boolean synced) {
        this.lyrics = lyrics;
        this.synced = synced;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof LyricsHolder)) {
            return false;
        } else {
            LyricsHolder that1 = (LyricsHolder) that;
            if (!Intrinsics.areEqual(this.lyrics, that1.lyrics)) {
                return false;
            } else {
                return this.synced == that1.synced;
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode calls lyrics.hashCode() directly, so it needs a non-null lyrics, while equals
        // accepts null through areEqual. 1231 and 1237 are Boolean.hashCode's values; a lyrics
        // hash of 5 with synced true gives 5*31+1231 = 1386.
        int result = this.lyrics.hashCode();
        return result * 31 + (this.synced ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LyricsHolder(lyrics=" + this.lyrics + ", synced=" + this.synced + ")";
    }
}
