/*
 * Room read model for a full store config: the plain row plus its prefixes, countries, stores and
 * sorting options. Each child list is matched by storeConfigId and is empty when there are no
 * child rows.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Embedded
import androidx.room.Relation

/**
 * countryList names StoreConfigCountryPlainRoom as its entity because its element type is itself a
 * relation class. Room then loads each country's regions and zip code patterns as well.
 */
data class StoreConfigRoom(
    @Embedded val storeConfig: StoreConfigPlainRoom,
    @Relation(
        parentColumn = "id",
        entityColumn = "storeConfigId"
    )
    val prefixList: List<StoreConfigPrefixRoom>,
    @Relation(
        entity = StoreConfigCountryPlainRoom::class,
        parentColumn = "id",
        entityColumn = "storeConfigId"
    )
    val countryList: List<StoreConfigCountryRoom>,
    @Relation(
        parentColumn = "id",
        entityColumn = "storeConfigId"
    )
    val availableStores: List<StoreRoom>,
    @Relation(
        parentColumn = "id",
        entityColumn = "storeConfigId"
    )
    val sortingOptions: List<StoreConfigSortingOptionRoom>,
)
