/*
 * Wraps a single Long id, so equal ids make equal objects.
 */
package com.lansafen.mobile.database.impl.room.table.product

data class ChildrenIds(
    val id: Long
)
