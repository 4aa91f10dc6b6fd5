/*
 * Wraps a single Int id, so equal ids make equal objects.
 */
package com.lansafen.mobile.database.impl.room.table.product

data class CategoryIds(
    val id: Int
)
