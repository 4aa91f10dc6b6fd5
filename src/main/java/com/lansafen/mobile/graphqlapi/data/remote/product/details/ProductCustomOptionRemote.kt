/*
 * Holds one custom product option: its title, numeric id and a list of priced values, each with a
 * price type.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

data class ProductCustomOptionRemote(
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
