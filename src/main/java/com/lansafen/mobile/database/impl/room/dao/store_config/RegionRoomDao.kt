/*
 * Inserts a region row of a country; IGNORE skips a row whose key conflicts, and Room then returns
 * -1.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom

@Dao
interface RegionRoomDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(storeConfigCountryId: StoreConfigRegionRoom): Long?
}
