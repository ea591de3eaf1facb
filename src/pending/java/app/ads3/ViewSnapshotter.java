/*
 * Declares two view operations: one returns a JSONObject for a view, and populate takes a view, a
 * JSONObject, view info and two flags.
 */
package app.ads3;

import android.view.View;

import org.json.JSONObject;

public interface ViewSnapshotter {
    JSONObject snapshot(View view);

    void populate(View view, JSONObject obj, ViewInfo info, boolean flag, boolean otherFlag);
}
