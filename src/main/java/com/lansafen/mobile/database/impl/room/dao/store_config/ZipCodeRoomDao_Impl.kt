/*
 * Inserts zip code rules, an example value and a pattern, for a country entry of the store config
 * into `store_config_zip_code_table`. The insert call suspends while Room runs a callable in a
 * transaction. The callable binds the entity through the single insertion adapter and returns its
 * row id.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigZipCodeRoom
import java.util.concurrent.Callable

public class ZipCodeRoomDao_Impl public constructor(
  private val __db: RoomDatabase,
) : ZipCodeRoomDao {
  /**
   * A null example or pattern is bound as SQL NULL. An id of 0 becomes NULL through nullif. A key
   * that already exists leaves the old row untouched.
   */
  private val __insertAdapterOfStoreConfigZipCodeRoom:
      EntityInsertionAdapter<StoreConfigZipCodeRoom> = object : EntityInsertionAdapter<StoreConfigZipCodeRoom>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `store_config_zip_code_table` (`id`,`storeConfigCountryId`,`example`,`pattern`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigZipCodeRoom) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.storeConfigCountryId)
      val _tmpExample: String? = entity.example
      if (_tmpExample == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpExample)
      }
      val _tmpPattern: String? = entity.pattern
      if (_tmpPattern == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpPattern)
      }
    }
  }

  public override suspend fun insert(storeConfigCountryId: StoreConfigZipCodeRoom): Long? =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long =
            __insertAdapterOfStoreConfigZipCodeRoom.insertAndReturnId(storeConfigCountryId)
        // Marking success before endTransaction is what commits the row. If insertAndReturnId
        // throws, this step is skipped and the transaction rolls back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
}
