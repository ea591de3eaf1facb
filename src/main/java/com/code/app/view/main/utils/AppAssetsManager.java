/*
 * Exposes the "tageditor" settings through two native lookups: one returns the whole settings map,
 * the other a single value by key. Both lookups run on the shared INSTANCE.
 */
package com.code.app.view.main.utils;

import java.util.HashMap;

import assets.AppAssets;

public final class AppAssetsManager implements AppAssets {

    public static final AppAssetsManager INSTANCE = new AppAssetsManager();

    private final native Object getAll(String key, boolean flag);

    private final native String getVal(String key, String key2, boolean flag);

    public final HashMap<String, String> getTagEditorSettings() {
        HashMap hashMap = null;
        Object all = INSTANCE.getAll("tageditor", false);
        // A result that is not a HashMap, null included, ends as an empty map, so callers never
        // receive null.
        HashMap map = all instanceof HashMap ? (HashMap) all : null;
        if (map != null) {
            hashMap = map;
        }
        return hashMap == null ? new HashMap() : hashMap;
    }

    public final String getTagEditorValue(String key) {
        return INSTANCE.getVal("tageditor", key, false);
    }
}
