/*
 * Suspending contract for inserting one store-config prefix row and for deleting the stored
 * prefixes.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom

@Dao
interface PrefixRoomDao {
    suspend fun insertPrefix(prefix: StoreConfigPrefixRoom): Long

    suspend fun deletePrefixes()
}
