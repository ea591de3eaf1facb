package nativeads

import app.ads.AdManager

/**
 * Where a list shows native ads between its rows: every adPos rows from row adStartPos on, with a
 * placeholder in the slot while an ad loads when useAdPlaceHolder is set.
 */
class NativeAdConfig(@JvmField val adManager: AdManager) {
    /**
     * Both positions start at 0 and useAdPlaceHolder false until the list sets them.
     */
    @JvmField
    var adPos = 0

    @JvmField
    var adStartPos = 0

    @JvmField
    var useAdPlaceHolder = false
}
