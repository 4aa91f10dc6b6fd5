/*
 * Reads and writes the single store configuration: a plain row with id 1, plus child rows for
 * prefixes, countries with their regions and zip code patterns, stores and sorting options.
 * migrateStoreConfig is the entry point. It writes the plain row, then replaces each child list
 * through the helper transactions, using child DAOs fetched from the given RoomDB. Nested
 * @Transaction calls join the outer one, so a failing write rolls back to the previous
 * configuration.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lansafen.mobile.database.api.table.CountryDatabase
import com.lansafen.mobile.database.api.table.StoreConfigDatabase
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.store_config.FreeShipmentCategoryIds
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigZipCodeRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * The store configuration is one row with id 1 (STORE_CONFIG_ID) and its child rows.
 */
@Dao
interface StoreConfigRoomDao {

    /**
     * REPLACE swaps out a row with the same id and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStoreConfig(storeConfigPlainRoom: StoreConfigPlainRoom): Long

    /**
     * Matches by id and returns the count of rows changed, 0 when row 1 is absent.
     */
    @Update
    suspend fun updateStoreConfig(storeConfigPlainRoom: StoreConfigPlainRoom): Int

    @Transaction
    @Query("SELECT * FROM store_config_table WHERE id = 1 LIMIT 1")
    fun observeStoreConfig(): Flow<StoreConfigRoom?>

    @Transaction
    @Query("SELECT * FROM store_config_table WHERE id = 1 LIMIT 1")
    suspend fun getStoreConfig(): StoreConfigRoom?

    /** Stores one country of config 1 with its regions and zip code patterns. */
    @Transaction
    suspend fun insertCountries(
        countryDatabase: CountryDatabase,
        countryRoomDao: CountryRoomDao,
        regionRoomDao: RegionRoomDao,
        zipCodeRoomDao: ZipCodeRoomDao
    ) {
        // The row id returned here is the parent key for the regions and zip codes below.
        val countryId = countryRoomDao.insertCountry(
            StoreConfigCountryPlainRoom(0, STORE_CONFIG_ID, countryDatabase.isDefault, countryDatabase.code,
                countryDatabase.label, countryDatabase.isPhoneMandatory)
        )
        countryDatabase.regions.forEach {
            // A region whose key conflicts is skipped by the IGNORE strategy.
            regionRoomDao.insert(StoreConfigRegionRoom(0, countryId, it.regionId, it.code, it.label))
        }
        countryDatabase.zipCodePatterns.forEach {
            zipCodeRoomDao.insert(StoreConfigZipCodeRoom(0, countryId, it.example, it.pattern))
        }
    }

    /** Replaces the stores of config 1 with [elements]. */
    @Transaction
    suspend fun insertStores(storeRoomDao: StoreRoomDao, elements: ArrayList<StoreRoom>, storeConfigList: List<StoreConfigRoom>) {
        // Clears every store row, not only those of one config; with a single config the effect is
        // the same.
        storeRoomDao.deleteAll()
        elements.forEach { storeRoomDao.insert(it) }
    }

    /** Replaces the prefixes of config 1 with [elements]. */
    @Transaction
    suspend fun insertPrefixes(storeConfigPrefixRoomDao: PrefixRoomDao, elements: ArrayList<StoreConfigPrefixRoom>, storeConfigList: List<StoreConfigRoom>) {
        storeConfigPrefixRoomDao.deletePrefixes()
        elements.forEach { storeConfigPrefixRoomDao.insertPrefix(it) }
    }

    /** Replaces the countries of config 1, with their regions and zip codes, by [countryList]. */
    @Transaction
    suspend fun insertCountryRegionsZipCodes(
        countryRoomDao: CountryRoomDao,
        regionRoomDao: RegionRoomDao,
        zipCodeRoomDao: ZipCodeRoomDao,
        countryList: List<StoreConfigCountryRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        // Each country row is copied with id 0 before insert, and its regions and zip codes take
        // the row id returned for it.
        countryRoomDao.deleteCountries()
        countryList.forEach { country ->
            val countryId = countryRoomDao.insertCountry(country.countryPlainRoom.copy(id = 0))
            country.regions.forEach { regionRoomDao.insert(it.copy(id = 0, storeConfigCountryId = countryId)) }
            country.zipCodePatterns.forEach { zipCodeRoomDao.insert(it.copy(id = 0, storeConfigCountryId = countryId)) }
        }
    }

    /** Replaces the sorting options of config 1 with [elements]. */
    @Transaction
    suspend fun insertSortingOptions(
        storeConfigSortingOptionRoomDao: SortingOptionRoomDao,
        elements: ArrayList<StoreConfigSortingOptionRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        // Every sorting option row is deleted before the new ones go in.
        storeConfigSortingOptionRoomDao.deleteAll()
        elements.forEach { storeConfigSortingOptionRoomDao.insert(it) }
    }

    /** Writes [database] as config 1, replacing the stored row and all its child rows. */
    @Transaction
    suspend fun migrateStoreConfig(db: RoomDB, database: StoreConfigDatabase) {
        // Every row written here carries id 1, the only id the read queries select.
        val id = STORE_CONFIG_ID
        // Category ids that are not integers are dropped, so ["5", "abc"] becomes one entry for 5;
        // the trailing Date() stamps the write time.
        val plain = StoreConfigPlainRoom(
            id, database.supportHotlinePhone, database.supportHotlineWorkingHours,
            database.resetPasswordRequestWebsiteId, database.resetPasswordRequestTemplate,
            database.passwordSecurityLevelMinPasswordLength, database.passwordSecurityLevelRequiredCharClassesNumber,
            database.isNewsletterSupported, database.estimatedDeliveryTimeInDays, database.isFreeShipmentEnabled,
            database.freeShipmentThreshold, database.freeShipmentCategoryIds.mapNotNull { it.toIntOrNull()?.let(::FreeShipmentCategoryIds) },
            database.currencyCode, database.activeLocale, database.maxSaleQuantity, database.isPaybackEnabled,
            database.isAddressSuggestionEnabled, database.storeCode, database.isProductSoldOutEnabled,
            database.productSoldOutText, database.isPackStationSupported, database.discoveryContentfulPage,
            database.isPayPalLoginEnabled, database.isAmazonLoginEnabled, database.isFacebookLoginEnabled, Date()
        )
        // An existing row is updated in place instead of going through the REPLACE insert, which
        // would delete it first.
        if (getStoreConfig() == null) insertStoreConfig(plain) else updateStoreConfig(plain)
        // The freshly written configuration, or an empty list if it cannot be read, is handed to
        // the replace helpers.
        val current = listOfNotNull(getStoreConfig())
        // Each prefix is stored with false in its boolean column.
        insertPrefixes(db.getPrefixRoomDao(),
            ArrayList(database.prefixList.map { label -> StoreConfigPrefixRoom(0, id, false, label) }), current)
        // Countries are cleared once here because insertCountries only adds rows.
        db.getCountryRoomDao().deleteCountries()
        database.countryList.forEach { insertCountries(it, db.getCountryRoomDao(), db.getRegionRoomDao(), db.getZipCodeRoomDao()) }
        insertStores(db.getStoreRoomDao(), ArrayList(database.availableStores.map { StoreRoom(0, id, it.name, it.locale, it.code) }), current)
        insertSortingOptions(db.getSortingOptionRoomDao(), ArrayList(database.sortingOptions.map {
            StoreConfigSortingOptionRoom(0, id, it.isSelected, it.isEnabled, it.title, it.fieldRawValue, it.directionRawValue)
        }), current)
    }

    /**
     * STORE_CONFIG_ID must equal the id = 1 literal in both queries above; changing only one makes
     * reads miss the row.
     */
    companion object {
        const val STORE_CONFIG_ID = 1L
    }
}
