/*
 * Product option record with a string id, optional attribute fields and a list of selectable Value
 * entries.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseOption(
    val id: String,
    val values: List<Value>,
    val attrId: String?,
    val attrCode: String?,
    val label: String?,
    val productId: String?
) {
    /**
     * Each value carries its own stock flag, with an optional image and colorHex.
     */
    data class Value(
        val index: String,
        val label: String,
        val isInStock: Boolean,
        val imageUrl: String?,
        val colorHex: String?
    )
}
