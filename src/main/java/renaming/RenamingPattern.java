package renaming;

/**
 * A file renaming pattern such as "%TITLE% - %ARTIST%". enabled is true for the user's own
 * patterns, which the patterns screen lets the user remove, and false for the built-in ones;
 * selected marks the pattern in use.
 */
public final class RenamingPattern {
    public final String pattern;
    public final boolean enabled;
    /**
     * Not final, unlike the other fields, so it can follow the pattern in use.
     */
    public boolean selected;

    public RenamingPattern(String pattern, boolean enabled) {
        this.pattern = pattern;
        this.enabled = enabled;
    }
}
