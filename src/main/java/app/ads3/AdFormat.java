/*
 * Ad creative formats, each paired with a lowercase string in value.
 */
package app.ads3;

public enum AdFormat {
    MRAID("mraid"),
    HTML("html"),
    VAST("vast"),
    UNKNOWN("unknown");

    public final String value;

    AdFormat(String value) {
        this.value = value;
    }
}
