package com.code.domain.app.model

import java.io.Serializable

/**
 * The app config that the config server serves as JSON (read with Gson, so the property names are
 * the JSON keys): versions and update, maintenance, links of the More tab, rating, the "play
 * with" player app, ad sources and ad feed settings, the more-apps list and the promotion.
 */
data class AppConfig(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var updateUrl: String? = null,
    var appStoreUrl: String? = null,
    var updateTitle: String? = null,
    var updateMessage: String? = null,
    var forceUpdate: Boolean = false,
    var forceUpdateVersionCode: Int = 0,
    var forceUpdateCancellable: Boolean = false,
    var maintenance: Boolean = false,
    var maintenanceCancelable: Boolean? = null,
    var maintenanceMessage: String? = null,
    var privacy: String? = null,
    var terms: String? = null,
    var site: String? = null,
    var facebookUrl: String? = null,
    var twitterUrl: String? = null,
    var showRating: Boolean = false,
    var review5: Boolean = false,
    var reviewFbk: Int = 0,
    var ibsub: Boolean = false,
    var exitType: Int = 0,
    var adSeed: Int = 0,
    var musicPlayerAppPkg: String = "",
    var musicPlayerAppName: String = "",
    var musicPlayerAppIcon: String? = null,
    var enabledAdSources: ArrayList<String> = ArrayList(),
    var bannerAdSources: ArrayList<String> = ArrayList(),
    var fullscreenAdSources: ArrayList<String> = ArrayList(),
    var nativeDetailsAdSources: ArrayList<String> = ArrayList(),
    var nativeBannerAdSources: ArrayList<String> = ArrayList(),
    var appOpenAdSources: ArrayList<String> = ArrayList(),
    var adFeedBigMedia: Boolean = false,
    var adFeedFirstItem: Int = 0,
    var adFeedRotateNumber: Int = 0,
    var adCollapsibleBanner: Boolean = false,
    var adCollapsibleSessionManaged: Boolean = false,
    var adCollapsibleSessionManagedTimeout: Long = 0,
    var appListTitle: String? = null,
    var apps: ArrayList<App>? = null,
    var promotion: Promotion? = null,
) : Serializable
