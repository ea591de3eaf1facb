package com.code.domain.app.model

// Progress event
data class TaggingProgress(val mediaId: Int, val tagResult: TagResult?, val message: String? = null)
