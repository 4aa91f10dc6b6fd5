/*
 * Holds one product's analytics data; only name and sku are required, and every other field is
 * null unless given.
 */
package com.lansafen.mobile.features.analytics.model

data class AnalyticsProductItem(
    val name: String,
    val sku: String,
    val price: Double? = null,
    val brand: String? = null,
    val variant: String? = null,
    val listName: ProductListName? = null,
    val category: String? = null,
    val secondCategory: String? = null,
    val thirdCategory: String? = null,
    val fourthCategory: String? = null,
    val quantity: Int? = null,
)
