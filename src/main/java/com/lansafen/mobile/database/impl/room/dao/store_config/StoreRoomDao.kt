/*
 * Declares Room access for stores of a store config: removing them and adding one store per call.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom

@Dao
public interface StoreRoomDao {
  public suspend fun deleteAll()

  public suspend fun insert(storeConfigId: StoreRoom): Long?
}
