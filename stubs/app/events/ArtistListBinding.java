package app.events;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.tracking.BaseEventTracker;

/**
 * Stand-in for the Chartboost SDK's privacy-standard store (named app.events.ArtistListBinding in
 * this code): the standards by name and the preferences they are written to.
 */
public final class ArtistListBinding {
    public final Map<String, BaseEventTracker> standards = new HashMap<>();
    public SharedPreferences preferences;
}
