/*
 * Emoji configuration with two construction paths: loading metadata through EmojiMetadataLoader
 * with loadStrategy set to 1, or loading through a font provider query.
 */
package app.emoji;

import android.content.Context;

public final class DefaultEmojiConfig extends EmojiCompatBase {
    public static final helpers.ActivityUtils spanFactory;

    static {
        spanFactory = new helpers.ActivityUtils(9);
    }

    public DefaultEmojiConfig(Context context) {
        super(new EmojiMetadataLoader(context));
        this.loadStrategy = 1;
    }

    public DefaultEmojiConfig(Context context, fonts.FontQuery loadFailed) {
        super(new FontProviderConfig(context, loadFailed));
    }
}
