/*
 * Room read model that joins one country row with its regions and zip code patterns by matching
 * their storeConfigCountryId to the country id. It is not itself an entity.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Embedded
import androidx.room.Relation

data class StoreConfigCountryRoom(
    @Embedded val countryPlainRoom: StoreConfigCountryPlainRoom,
    @Relation(
        parentColumn = "id",
        entityColumn = "storeConfigCountryId"
    )
    val regions: List<StoreConfigRegionRoom>,
    @Relation(
        parentColumn = "id",
        entityColumn = "storeConfigCountryId"
    )
    val zipCodePatterns: List<StoreConfigZipCodeRoom>,
)
