/*
 * Holds the SQL that removes all store URL rows of one parent; callers bind the parent id to its
 * placeholder.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class StoreUrlDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    protected override fun createQuery(): String = "DELETE FROM product_store_urls_table WHERE productParentId = ?"
}
