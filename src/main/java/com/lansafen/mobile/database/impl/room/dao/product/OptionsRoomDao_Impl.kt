/*
 * Stores product options in product_option_table and removes them by parent product id,
 * implementing the two methods of OptionsRoomDao. Each call runs a Callable through
 * CoroutinesRoom.execute inside a transaction. That Callable uses an insertion adapter or a shared
 * delete statement, both built once from the constructor's database. A ProductTypeConverters
 * instance owned by this DAO turns the productOptionTypes list into a single string column.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import java.util.concurrent.Callable

/**
 * Room Dao implementation for product options.
 */
@Suppress("LocalVariableName")
class OptionsRoomDao_Impl(
    database: RoomDatabase
) : OptionsRoomDao {
    val database: RoomDatabase

    val __productOptionTypeConverters = ProductTypeConverters()

    /**
     * Built from the constructor parameter, because property initializers run before init assigns
     * the database field.
     */
    val insertionAdapter =
            object : EntityInsertionAdapter<ProductOptionRoom>(database) {
        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `product_option_table` (`productOptionIdKey`,`productParentId`,`productOptionId`,`attrId`,`attrCode`,`label`,`productId`,`productOptionTypes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        // Parameter indices follow createQuery's column list, from 1 for productOptionIdKey, where
        // 0 becomes NULL through nullif, to 8 for productOptionTypes. Nullable text fields go
        // through bindNull because bindString accepts only non-null strings.
        public override fun bind(statement: SupportSQLiteStatement, entity: ProductOptionRoom) {
            statement.bindLong(1, entity.productOptionIdKey)
            statement.bindLong(2, entity.productParentId)
            if (entity.productOptionId == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.productOptionId)
            }
            if (entity.attrId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.attrId)
            }
            if (entity.attrCode == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.attrCode)
            }
            if (entity.label == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.label)
            }
            if (entity.productId == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, entity.productId)
            }
            // Option types are stored as a JSON string
            val _tmp: String =
                    __productOptionTypeConverters.fromList(entity.productOptionTypes)
            // There is no null branch here because fromList is typed to return a non-null String,
            // so column 8 always receives the converter's output.
            statement.bindString(8, _tmp)
        }
    }

    val deleteStatement = object : SharedSQLiteStatement(database) {
        public override fun createQuery(): String =
                "DELETE FROM product_option_table WHERE productParentId = ?"
    }

    init {
        this.database = database
    }

    /**
     * The write commits only after insertAndReturnId returns. An exception skips
     * setTransactionSuccessful, so endTransaction in finally rolls the insert back, and the caller
     * gets the exception instead of a row id.
     */
    override suspend fun insert(dbEntity: ProductOptionRoom): Long = CoroutinesRoom.execute(database, true, object : Callable<Long>
            {
        public override fun call(): Long {
            database.beginTransaction()
            try {
                val _result = insertionAdapter.insertAndReturnId(dbEntity)
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun deleteByParentId(parentId: Long): Unit = CoroutinesRoom.execute(database, true, object
            : Callable<Unit> {
        public override fun call() {
            // The shared compiled DELETE is acquired here. Release in the outer finally lets the
            // next call reuse it even when executeUpdateDelete throws.
            val _stmt = deleteStatement.acquire()
            _stmt.bindLong(1, parentId)
            try {
                database.beginTransaction()
                try {
                    // The deleted-row count is ignored, so deleting for a parent with no options
                    // is a committed no-op.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteStatement.release(_stmt)
            }
        }
    })
}
