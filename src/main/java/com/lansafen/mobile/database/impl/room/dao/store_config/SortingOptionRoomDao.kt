/*
 * Declares the Room access contract for sorting options of a store config: clearing them and
 * adding one row at a time.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom

@Dao
public interface SortingOptionRoomDao {
  public suspend fun deleteAll()

  public suspend fun insert(storeConfigId: StoreConfigSortingOptionRoom): Long?
}
