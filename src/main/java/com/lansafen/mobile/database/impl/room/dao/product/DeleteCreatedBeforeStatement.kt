/*
 * Shared Room statement that deletes products whose createdTime is below the Long bound to its
 * single placeholder.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteCreatedBeforeStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM product_table WHERE createdTime < ?"
}
