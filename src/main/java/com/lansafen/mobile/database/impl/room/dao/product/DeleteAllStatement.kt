/*
 * Shared Room statement that removes every row from product_table each time it is executed.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM product_table"
}
