/*
 * Adds and clears store rows in `store_table`, each tied to a store config by storeConfigId.
 * insert runs the insertion adapter inside a transaction on Room's coroutine path and returns the
 * row id. deleteAll borrows a shared prepared delete, binds the config id, executes it in its own
 * transaction and then returns the statement. Each call opens and ends its own transaction, so an
 * insert followed by deleteAll makes two separate commits.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom
import java.util.concurrent.Callable

public class StoreRoomDao_Impl public constructor(
  private val __db: RoomDatabase,
) : StoreRoomDao {
  /**
   * Name, locale and code may be null and are bound as SQL NULL. An id of 0 is stored as NULL
   * through nullif, while any other id, such as 5, is kept as given.
   */
  private val __insertAdapterOfStoreRoom: EntityInsertionAdapter<StoreRoom> = object :
      EntityInsertionAdapter<StoreRoom>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `store_table` (`id`,`storeConfigId`,`name`,`locale`,`code`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: StoreRoom) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.storeConfigId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpName)
      }
      val _tmpLocale: String? = entity.locale
      if (_tmpLocale == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpLocale)
      }
      val _tmpCode: String? = entity.code
      if (_tmpCode == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpCode)
      }
    }
  }

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    protected override fun createQuery(): String =
        "DELETE FROM store_table WHERE storeConfigId = ?"
  }

  public override suspend fun insert(storeConfigId: StoreRoom): Long? =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Yields the inserted row id, or -1 when a row with the same key already exists and OR
        // IGNORE skips it.
        val _result: Long = __insertAdapterOfStoreRoom.insertAndReturnId(storeConfigId)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll() {
    // Rows are always removed for the store config with id 1.
    val storeConfigId: Long = 1L
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, storeConfigId)
        try {
          // The transaction begins only after the statement is bound. It ends in finally, so a
          // failed delete rolls back rather than staying open.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }
}
