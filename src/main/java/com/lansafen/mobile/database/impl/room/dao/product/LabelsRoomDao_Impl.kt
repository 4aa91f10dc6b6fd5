/*
 * Implements LabelsRoomDao on Room's runtime classes: an insertion adapter maps each label's seven
 * fields onto a prepared INSERT OR REPLACE, and a shared statement performs the delete by parent.
 * Both suspend methods run through CoroutinesRoom.execute with their own explicit transaction, so
 * a failing statement leaves product_label_table as it was.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class LabelsRoomDao_Impl(
    internal val database: RoomDatabase,
) : LabelsRoomDao {
    private val insertionAdapter = object : EntityInsertionAdapter<ProductLabelRoom>(database) {
        // A productLabelId of 0 becomes NULL via nullif, so when that column is an integer primary
        // key the database gives a new row its key. A nonzero id overwrites the row holding it.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `product_label_table` (`productLabelId`,`productParentId`,`text`,`type`,`percent`,`priority`,`isBadge`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductLabelRoom) {
            statement.bindLong(1, entity.productLabelId)
            statement.bindLong(2, entity.productParentId)
            val _tmptext: String? = entity.text
            if (_tmptext == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmptext)
            }
            val _tmptype: String? = entity.type
            if (_tmptype == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmptype)
            }
            // A null percent is stored as NULL rather than 0.0, which keeps "no percent" distinct
            // from zero percent.
            val _tmppercent: Double? = entity.percent
            if (_tmppercent == null) {
                statement.bindNull(5)
            } else {
                statement.bindDouble(5, _tmppercent)
            }
            statement.bindLong(6, entity.priority.toLong())
            // SQLite has no boolean column type, so the flag is stored as an integer: true binds 1
            // and false binds 0.
            val _tmp: Int = if (entity.isBadge) 1 else 0
            statement.bindLong(7, _tmp.toLong())
        }
    }

    private val __preparedStmtOfDeleteByParentId: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM product_label_table WHERE productParentId = ?"
    }

    override suspend fun insert(label: ProductLabelRoom): Long = CoroutinesRoom.execute(database, false, object : Callable<Long> {
        override fun call(): Long {
            database.beginTransaction()
            try {
                // The transaction commits only once setTransactionSuccessful runs. A throw here
                // skips it, and endTransaction rolls back.
                val _result: Long = insertionAdapter.insertAndReturnId(label)
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun deleteByParentId(parentId: Long): Unit = CoroutinesRoom.execute(database, false, object : Callable<Unit> {
        override fun call() {
            // The statement is acquired before binding and released in the outer finally, so the
            // single shared DELETE is free for the next caller even after a failure.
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
