package app.ads2

import app.ads.AdManager

/**
 * Loads the native ads that a list shows between its rows, through the app's ad manager; the
 * list adapters hold one as their adLoader.
 */
class AdLoaderWrapper(@JvmField val adManager: AdManager)
