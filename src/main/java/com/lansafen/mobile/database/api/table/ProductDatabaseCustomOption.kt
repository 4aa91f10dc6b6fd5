/*
 * Titled custom option identified by optionId, holding a list of priced Value entries.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseCustomOption(
    val title: String,
    val optionId: Int,
    val values: List<Value>
) {
    /**
     * Here price is non-null, unlike the card's prices.
     */
    data class Value(
        val title: String,
        val price: Double,
        val priceType: String,
        val optionTypeId: Int,
    )
}
