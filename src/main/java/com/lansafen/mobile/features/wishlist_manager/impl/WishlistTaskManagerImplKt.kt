/*
 * Converts a wishlist product into the analytics item model, copying name, SKU, price, brand and
 * category, with an empty fifth field.
 */
package com.lansafen.mobile.features.wishlist_manager.impl

import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager

internal fun WishlistTaskManager.WishlistProduct.toAnalyticsProductItem(): AnalyticsProductItem {
    return AnalyticsProductItem(
        name,
        sku,
        price,
        brand,
        "",
        category = category
    )
}
