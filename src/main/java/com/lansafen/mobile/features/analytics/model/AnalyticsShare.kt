package com.lansafen.mobile.features.analytics.model

/**
 * channel is the package name of the app the user shared to.
 */
data class AnalyticsShare(
    val channel: String,
    val itemId: String,
    val contentType: ContentType = ContentType.PRODUCT,
) {
    enum class ContentType {
        PRODUCT
    }
}
