/*
 * Carries out ConfigurationsRoomDao through Room's runtime classes: an insertion adapter binds
 * each entity into a prepared INSERT OR REPLACE, and a shared statement serves the delete. Both
 * suspend methods hand their work to CoroutinesRoom.execute with false, since each callable opens
 * and closes its own transaction. A throw before setTransactionSuccessful rolls the change back.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class ConfigurationsRoomDao_Impl(
    internal val database: RoomDatabase,
) : ConfigurationsRoomDao {
    private val insertionAdapter = object : EntityInsertionAdapter<ProductConfigurationRoom>(database) {
        // nullif(?, 0) sends NULL in place of an id of 0. When that column is an integer primary
        // key, a new entity with id 0 lets SQLite choose the key, while id 7 replaces the row
        // keyed 7.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `product_configuration_table` (`productConfigurationId`,`productParentId`,`value`,`attributeCode`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductConfigurationRoom) {
            // Positions 1 to 4 follow the column order in createQuery, and the nullable strings
            // need bindNull because bindString takes no null.
            statement.bindLong(1, entity.productConfigurationId)
            statement.bindLong(2, entity.productParentId)
            val _tmpvalue: String? = entity.value
            if (_tmpvalue == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpvalue)
            }
            val _tmpattributeCode: String? = entity.attributeCode
            if (_tmpattributeCode == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpattributeCode)
            }
        }
    }

    /**
     * acquire must be paired with release, as deleteByParentId does, so later calls can reuse the
     * one compiled DELETE.
     */
    private val __preparedStmtOfDeleteByParentId: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM product_configuration_table WHERE productParentId = ?"
    }

    override suspend fun insert(configuration: ProductConfigurationRoom): Long = CoroutinesRoom.execute(database, false, object : Callable<Long> {
        override fun call(): Long {
            database.beginTransaction()
            try {
                val _result: Long = insertionAdapter.insertAndReturnId(configuration)
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun deleteByParentId(parentId: Long): Unit = CoroutinesRoom.execute(database, false, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByParentId.acquire()
            var _argIndex: Int = 1
            // The statement is released in the outer finally even if the delete or the transaction
            // throws. A parentId that matches no rows simply deletes nothing.
            _stmt.bindLong(_argIndex, parentId)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteByParentId.release(_stmt)
            }
        }
    })
}
