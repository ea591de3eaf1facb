package com.code.domain.app.model

import java.io.Serializable

/**
 * The promotion dialog of the app config: texts and buttons, a header image, an icon, a pager of
 * banner images (bannerLinks[i] is opened for banners[i]) and the link of the main button. A
 * promotion without id is not shown; showCount bounds how often it is shown again after being
 * dismissed.
 */
data class Promotion(
    var id: String? = null,
    var title: String? = null,
    var message: String? = null,
    var cta: String? = null,
    var btnNeu: String? = null,
    var btnNeg: String? = null,
    var link: String? = null,
    var headerImageUrl: String? = null,
    var iconUrl: String? = null,
    var banners: List<String>? = null,
    var bannerLinks: List<String>? = null,
    var excludes: ArrayList<String>? = null,
    var showCount: Int = 0,
) : Serializable
