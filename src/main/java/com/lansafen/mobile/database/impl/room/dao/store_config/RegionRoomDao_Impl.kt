/*
 * Writes region rows for a country entry of the store config into `store_config_region_table`. The
 * insert call suspends while Room runs a callable inside a database transaction. The callable
 * binds the entity's five fields through the reusable insertion adapter and returns the new row
 * id. A row whose key already exists is skipped rather than replaced.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom
import java.util.concurrent.Callable

public class RegionRoomDao_Impl public constructor(
  private val __db: RoomDatabase,
) : RegionRoomDao {
  /**
   * Built once and reused for every insert. Null region, code and label strings are bound as SQL
   * NULL. An id of 0 goes in as NULL via nullif, so id 0 inserts NULL and id 12 inserts 12.
   */
  private val __insertAdapterOfStoreConfigRegionRoom: EntityInsertionAdapter<StoreConfigRegionRoom> =
      object : EntityInsertionAdapter<StoreConfigRegionRoom>(__db) {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `store_config_region_table` (`id`,`storeConfigCountryId`,`regionId`,`code`,`label`) VALUES (nullif(?, 0),?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigRegionRoom) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.storeConfigCountryId)
          val _tmpRegionId: String? = entity.regionId
          if (_tmpRegionId == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpRegionId)
          }
          val _tmpCode: String? = entity.code
          if (_tmpCode == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpCode)
          }
          val _tmpLabel: String? = entity.label
          if (_tmpLabel == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmpLabel)
          }
        }
      }


  public override suspend fun insert(storeConfigCountryId: StoreConfigRegionRoom): Long? =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Gives the inserted row id, or -1 when OR IGNORE skips a row with a conflicting key.
        val _result: Long = __insertAdapterOfStoreConfigRegionRoom.insertAndReturnId(storeConfigCountryId)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
}
