/*
 * Implements CustomOptionsRoomDao with Room's runtime pieces: an insertion adapter writes each
 * entity, turning its value list into one string through ProductTypeConverters, and a shared
 * statement runs the delete by parent. Each suspend method goes through CoroutinesRoom.execute and
 * wraps its SQL in its own transaction, committing only after setTransactionSuccessful.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class CustomOptionsRoomDao_Impl(
    internal val database: RoomDatabase,
) : CustomOptionsRoomDao {
    /**
     * One converter instance serves every insert made through this object.
     */
    private val typeConverters: ProductTypeConverters = ProductTypeConverters()

    private val insertionAdapter = object : EntityInsertionAdapter<ProductCustomOptionRoom>(database) {
        // An id key of 0 binds as NULL through nullif. If that column is an integer primary key,
        // the database assigns a key to the new row, and any other value replaces the row that has
        // that key.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `product_custom_option_table` (`productCustomOptionIdKey`,`productParentId`,`productCustomOptionId`,`productCustomOptionTitle`,`productCustomOptionValues`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductCustomOptionRoom) {
            statement.bindLong(1, entity.productCustomOptionIdKey)
            statement.bindLong(2, entity.productParentId)
            statement.bindLong(3, entity.productCustomOptionId.toLong())
            val _tmpproductCustomOptionTitle: String? = entity.productCustomOptionTitle
            if (_tmpproductCustomOptionTitle == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpproductCustomOptionTitle)
            }
            // The converter's result is a non-null String, so unlike the title, column 5 is always
            // bound with bindString.
            val _tmp: String = typeConverters.fromProductCustomOptionValuesList(entity.productCustomOptionValues)
            statement.bindString(5, _tmp)
        }
    }

    private val __preparedStmtOfDeleteByParentId: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM product_custom_option_table WHERE productParentId = ?"
    }

    override suspend fun insert(customOption: ProductCustomOptionRoom): Long = CoroutinesRoom.execute(database, false, object : Callable<Long> {
        override fun call(): Long {
            database.beginTransaction()
            try {
                // Returns the row id reported for the inserted row. If the adapter throws,
                // endTransaction runs without the success mark and the insert is rolled back.
                val _result: Long = insertionAdapter.insertAndReturnId(customOption)
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun deleteByParentId(parentId: Long): Unit = CoroutinesRoom.execute(database, false, object : Callable<Unit> {
        override fun call() {
            // The shared statement is bound before the transaction begins and handed back in the
            // outer finally, whether or not the delete succeeds.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByParentId.acquire()
            var _argIndex: Int = 1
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
