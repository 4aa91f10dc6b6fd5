/*
 * A titled option identified by optionId, whose values each carry a price and price type.
 */
package com.lansafen.mobile.repositories.api.model

data class ProductCustomOptionRepository(
    val title: String,
    val optionId: Int,
    val values: List<Value>
) {
    data class Value(
        val title: String,
        val price: Double,
        val priceType: String,
        val optionTypeId: Int
    )
}
