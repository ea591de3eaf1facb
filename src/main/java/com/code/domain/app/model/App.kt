package com.code.domain.app.model

import java.io.Serializable

/**
 * One app of the "more apps" list of the app config. The list leaves out an app whose excludes
 * match the device.
 */
data class App(
    var name: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var socialContext: String? = null,
    var cta: String? = null,
    var excludes: ArrayList<String>? = null,
) : Serializable
