/*
 * Stores and clears sorting options of a store config in `store_config_sorting_option_table`. Both
 * operations go through coroutine-aware Room calls that run a callable inside a transaction.
 * insert binds an entity through the reusable insertion adapter and returns its row id. deleteAll
 * binds a fixed config id into a shared delete statement, runs it and hands the statement back.
 * The two members share only the database handle, so neither depends on the other being called
 * first.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom
import java.util.concurrent.Callable

public class SortingOptionRoomDao_Impl public constructor(
  private val __db: RoomDatabase,
) : SortingOptionRoomDao {
  /**
   * Booleans are written as 1 or 0, and null strings are written as SQL NULL. An id of 0 becomes
   * NULL through nullif. A duplicate key makes the insert a no-op instead of an overwrite.
   */
  private val __insertAdapterOfStoreConfigSortingOptionRoom: EntityInsertionAdapter<StoreConfigSortingOptionRoom>
      = object : EntityInsertionAdapter<StoreConfigSortingOptionRoom>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `store_config_sorting_option_table` (`id`,`storeConfigId`,`isSelected`,`isEnabled`,`title`,`fieldRawValue`,`directionRawValue`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement,
        entity: StoreConfigSortingOptionRoom) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.storeConfigId)
      val _tmpIsSelected: Int = if (entity.isSelected) 1 else 0
      statement.bindLong(3, _tmpIsSelected.toLong())
      val _tmpIsEnabled: Int = if (entity.isEnabled) 1 else 0
      statement.bindLong(4, _tmpIsEnabled.toLong())
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpTitle)
      }
      val _tmpFieldRawValue: String? = entity.fieldRawValue
      if (_tmpFieldRawValue == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, _tmpFieldRawValue)
      }
      val _tmpDirectionRawValue: String? = entity.directionRawValue
      if (_tmpDirectionRawValue == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpDirectionRawValue)
      }
    }
  }

  /**
   * Lent out by acquire and returned by release, so repeated deletes reuse one compiled statement.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    protected override fun createQuery(): String =
        "DELETE FROM store_config_sorting_option_table WHERE storeConfigId = ?"
  }

  public override suspend fun insert(storeConfigId: StoreConfigSortingOptionRoom): Long? =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // The result is the new row id, or -1 when OR IGNORE skipped a row with an existing key.
        val _result: Long = __insertAdapterOfStoreConfigSortingOptionRoom.insertAndReturnId(
            storeConfigId)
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
          __db.beginTransaction()
          try {
            // Removes every option row whose storeConfigId is 1; the count of deleted rows is
            // discarded.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Release runs even when the delete throws, so the next call can acquire the shared
          // statement again.
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }
}
