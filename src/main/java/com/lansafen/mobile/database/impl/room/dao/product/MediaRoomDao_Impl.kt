/*
 * Writes product media rows to product_media_table through Room and deletes them by parent product
 * id. Each suspend method passes a Callable to CoroutinesRoom.execute. That Callable opens a
 * transaction around either the insertion adapter or the delete statement. Both helpers are built
 * once per instance and reused for every call.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import java.util.concurrent.Callable

/**
 * Generated Room DAO implementation for storing product media.
 *
 * @param database application [RoomDB] instance
 */
@Suppress("LocalVariableName")
class MediaRoomDao_Impl(
    database: RoomDB
) : MediaRoomDao {
    val database: RoomDatabase

    /**
     * Property initializers run before init assigns the database field, so this adapter and the
     * delete statement receive the constructor parameter instead of the still-unset field.
     */
    val insertionAdapter = object : EntityInsertionAdapter<ProductMediaRoom>(database) {
        // OR REPLACE removes an existing row that conflicts with the new one before inserting it,
        // and insertAndReturnId returns the new row id. nullif stores a productMediaId of 0 as NULL.
        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `product_media_table` (`productMediaId`,`productParentId`,`jpegFullUrl`,`jpegThumbnailUrl`,`webpFullUrl`,`webpThumbnailUrl`,`videoUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        // Indices 1 to 7 follow the column list in createQuery, so adding or reordering a column
        // means changing both. Null URLs go through bindNull because bindString takes only
        // non-null strings; a media item without a video keeps videoUrl NULL.
        public override fun bind(statement: SupportSQLiteStatement, entity: ProductMediaRoom) {
            statement.bindLong(1, entity.productMediaId)
            statement.bindLong(2, entity.productParentId)
            if (entity.jpegFullUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.jpegFullUrl)
            }
            if (entity.jpegThumbnailUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.jpegThumbnailUrl)
            }
            if (entity.webpFullUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.webpFullUrl)
            }
            if (entity.webpThumbnailUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.webpThumbnailUrl)
            }
            if (entity.videoUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, entity.videoUrl)
            }
        }
    }

    /**
     * Compiled once and shared: acquire hands out the cached statement, and release must follow so
     * later calls can reuse it.
     */
    val deleteStatement = object : SharedSQLiteStatement(database) {
        public override fun createQuery(): String =
                "DELETE FROM product_media_table WHERE productParentId = ?"
    }

    init {
        this.database = database
    }

    /**
     * If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
     * finally rolls the write back before the exception reaches the caller.
     */
    override suspend fun insert(dbEntity: ProductMediaRoom): Long = CoroutinesRoom.execute(database, true, object : Callable<Long> {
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
            // Release in the outer finally returns the statement for reuse whether the delete
            // succeeds or throws.
            val _stmt = deleteStatement.acquire()
            _stmt.bindLong(1, parentId)
            try {
                database.beginTransaction()
                try {
                    // The deleted-row count is discarded; a parent id with no media deletes
                    // nothing and still commits.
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
