package app.bridge2;

import android.util.Log;

import java.util.ArrayList;

// The kind field selects which role an instance plays; the payload is the object it works on.
// Built here over the storage chooser (kind 0), it is the chooser's default multi-select listener;
// the other roles of this merged class are in the not-built remainder under src/pending/java.
public final class MultiTypeHandler implements OnMultipleSelectListener {
    /**
     * Each method casts payload to the type its role expects, so payload must match the kind set
     * by the constructor or a ClassCastException follows.
     */
    public Object payload;
    public int kind;

    public MultiTypeHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onMultipleSelect(ArrayList paths) {
        Log.e(((ConscryptSocketAdapter) this.payload).tag, "You need to setup OnMultipleSelectListener from your side. This is default OnMultipleSelectListener fired.");
    }
}
