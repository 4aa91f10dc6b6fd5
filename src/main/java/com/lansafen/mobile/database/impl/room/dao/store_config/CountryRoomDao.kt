/*
 * Suspending contract for inserting a store-config country row and for deleting the stored
 * countries.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom

@Dao
interface CountryRoomDao {
    suspend fun insertCountry(country: StoreConfigCountryPlainRoom): Long

    suspend fun deleteCountries()
}
