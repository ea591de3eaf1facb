/*
 * Bundles a host, a loader, a resolver and a preload list, each fixed once at construction;
 * loading the class first constructs a CompatHelper with 25.
 */
package app.content;

import android.content.ContentResolver;

import app.compat.CompatHelper;

import java.util.ArrayList;
import java.util.List;

import loader.ContentLoader;

public final class ContentSnapshot {

    static {
        // The instance is not kept.
        new CompatHelper(25);
    }

    public final ActionHost source;
    public final ContentLoader loader;
    public final ContentResolver resolver;
    public final List entries;

    public ContentSnapshot(ArrayList preloads, ActionHost actionHost, ContentLoader contentLoader, ContentResolver contentResolver) {
        this.source = actionHost;
        this.loader = contentLoader;
        this.resolver = contentResolver;
        // The field holds the same ArrayList object the caller passed, so later changes to
        // preloads show through entries.
        this.entries = preloads;
    }
}
