/*
 * Models the result of a deep link as a closed set of destinations, so a when over it must cover
 * every case. Each variant carries only the data its target needs. All variants expose an optional
 * paybackUserId. Unknown carries nothing but that id.
 */
package com.lansafen.mobile.features.deep_link_manager.api.model

sealed interface DeepLinkData {

    data class CopyToClipboard(
        val text: String
    ) : DeepLinkData {
        override val paybackUserId: String? = null
    }

    data class Category(
        val categoryId: Int,
        val searchParameters: String?,
        override val paybackUserId: String?
    ) : DeepLinkData

    data class ProductDetails(
        val productId: String,
        override val paybackUserId: String?
    ) : DeepLinkData

    data class Search(
        val query: String,
        override val paybackUserId: String? = null
    ) : DeepLinkData

    data class CMSPage(
        val path: String,
        override val paybackUserId: String?
    ) : DeepLinkData

    /** Cart deep link data */
    data object Cart : DeepLinkData {
        override val paybackUserId: String? = null
    }

    /** Wishlist deep link data */
    data object Wishlist : DeepLinkData {
        override val paybackUserId: String? = null
    }

    /** Discover deep link data */
    data object Discover : DeepLinkData {
        override val paybackUserId: String? = null
    }

    data class Unknown(
        override val paybackUserId: String?
    ) : DeepLinkData

    data class OrderDetails(
        val orderId: String
    ) : DeepLinkData {
        override val paybackUserId: String? = null
    }

    /**
     * Every variant must supply this value. Variants with no constructor parameter for it
     * hard-code null, and Search accepts one but defaults it to null. Category, ProductDetails,
     * CMSPage and Unknown require the caller to pass it explicitly, even when it is null.
     */
    val paybackUserId: String?
}
