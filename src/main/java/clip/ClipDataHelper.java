package clip;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Copies a share intent's streams into its clip data, as ShareCompat does, so the receiving app is
 * granted read access to every one of them.
 */
public final class ClipDataHelper {
    private ClipDataHelper() {
    }

    public static void attachStreams(Intent intent, ArrayList streams) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        String htmlText = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
        // The first item also carries the text and HTML extras. An empty streams list throws
        // IndexOutOfBoundsException here.
        ClipData clipData = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(text, htmlText, null, (Uri) streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(null, null, null, (Uri) streams.get(i)));
        }
        intent.setClipData(clipData);
        // The grant covers the URIs in the clip data, which is why every stream goes into it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
