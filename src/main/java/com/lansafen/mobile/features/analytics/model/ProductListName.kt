package com.lansafen.mobile.features.analytics.model

/**
 * The product list an item was picked from, sent as the item's list name.
 */
enum class ProductListName(val value: String) {
    PRODUCT_PAGE_SLIDER("product_page_slider"),
    LAST_SEEN_PRODUCTS("last_seen_products"),
}
