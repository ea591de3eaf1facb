package app.bridge2;

import android.util.Log;

/**
 * Shared callback adapter: {@code tag} selects the behaviour and {@code target} holds the wrapped object.
 * Over the storage chooser it is the chooser's default pick listener; the other roles of this merged
 * class are in the not-built remainder under src/pending/java.
 */
public final class TaggedDelegate implements FilePickListener {
    public int tag;
    public Object target;

    public TaggedDelegate(Object obj, int tag) {
        this.tag = tag;
        target = obj;
    }

    @Override
    public final void onFilePicked(String str) {
        Log.e(((ConscryptSocketAdapter) this.target).tag, "You need to setup OnSelectListener from your side. OUTPUT: " + str);
    }
}
