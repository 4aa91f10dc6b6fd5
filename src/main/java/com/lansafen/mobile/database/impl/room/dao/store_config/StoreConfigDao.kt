/*
 * Converts the single stored store configuration between its Room form and the app-facing
 * StoreConfigDatabase. Reads go through getStoreConfig or a flow and pass through the private
 * mapper. A write hands the whole model to migrateStoreConfig and then reads the row back for its
 * id. The mapper and migrateStoreConfig must change together, field by field, since each reverses
 * the other.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import com.lansafen.mobile.database.api.table.CountryDatabase
import com.lansafen.mobile.database.api.table.SortingOptionDatabase
import com.lansafen.mobile.database.api.table.StoreConfigDatabase
import com.lansafen.mobile.database.api.table.StoreDatabase
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Store configuration as the rest of the app sees it.
 */
class StoreConfigDao(private val roomDao: StoreConfigRoomDao, private val db: RoomDB) {

    /**
     * Null when no configuration row 1 is stored yet.
     */
    suspend fun getStoreConfig(): StoreConfigDatabase? = roomDao.getStoreConfig()?.toStoreConfigDatabase()

    /**
     * Each emission from Room is mapped; a missing row maps to null rather than ending the flow.
     */
    fun getStoreConfigFlow(): Flow<StoreConfigDatabase?> = roomDao.observeStoreConfig().map { it?.toStoreConfigDatabase() }

    /**
     * Replaces the stored configuration; returns the id of the stored row, or -1 when none was stored.
     */
    suspend fun insert(value: StoreConfigDatabase): Long {
        // One transaction replaces the row and every child list.
        roomDao.migrateStoreConfig(db, value)
        // Read back after the write, so the result is STORE_CONFIG_ID (1) whenever the row can be
        // read.
        return roomDao.getStoreConfig()?.storeConfig?.id ?: -1
    }
}

fun StoreConfigRoomDao.mapToStoreConfigDao(db: RoomDB) = StoreConfigDao(this, db)

/**
 * Inside with, unqualified names resolve on the plain row first and then on the StoreConfigRoom
 * with its child lists.
 */
private fun StoreConfigRoom.toStoreConfigDatabase() = with(storeConfig) {
    // Room row ids and the boolean on each prefix are dropped; category ids come back as strings,
    // so ["5", "abc"] written is stored as [5] and read as ["5"].
    StoreConfigDatabase(
        prefixList = prefixList.map { it.label },
        countryList = countryList.map { country ->
            CountryDatabase(
                country.countryPlainRoom.isDefault, country.countryPlainRoom.code, country.countryPlainRoom.label,
                country.regions.map { CountryDatabase.RegionDatabase(it.regionId, it.code, it.label) },
                country.zipCodePatterns.map { CountryDatabase.ZipCodePatternDatabase(it.example, it.pattern) },
                country.countryPlainRoom.isPhoneMandatory
            )
        },
        supportHotlinePhone = supportHotlinePhone,
        supportHotlineWorkingHours = supportHotlineWorkingHours,
        resetPasswordRequestWebsiteId = resetPasswordRequestWebsiteId,
        resetPasswordRequestTemplate = resetPasswordRequestTemplate,
        passwordSecurityLevelMinPasswordLength = passwordSecurityLevelMinPasswordLength,
        passwordSecurityLevelRequiredCharClassesNumber = passwordSecurityLevelRequiredCharClassesNumber,
        isNewsletterSupported = isNewsletterSupported,
        estimatedDeliveryTimeInDays = estimatedDeliveryTimeInDays,
        isFreeShipmentEnabled = isFreeShipmentEnabled,
        freeShipmentThreshold = freeShipmentThreshold,
        freeShipmentCategoryIds = freeShipmentCategoryIds.map { it.id.toString() },
        currencyCode = currencyCode,
        activeLocale = activeLocale,
        maxSaleQuantity = maxSaleQuantity,
        isPaybackEnabled = isPaybackEnabled,
        isAddressSuggestionEnabled = isAddressSuggestionEnabled,
        storeCode = storeCode,
        isProductSoldOutEnabled = isProductSoldOutEnabled,
        productSoldOutText = productSoldOutText,
        isPackStationSupported = isPackStationSupported,
        discoveryContentfulPage = discoveryContentfulPage,
        isPayPalLoginEnabled = isPayPalLoginEnabled,
        isAmazonLoginEnabled = isAmazonLoginEnabled,
        isFacebookLoginEnabled = isFacebookLoginEnabled,
        availableStores = availableStores.map { StoreDatabase(it.name, it.locale, it.code) },
        sortingOptions = sortingOptions.map {
            // The argument order must match the write in migrateStoreConfig.
            SortingOptionDatabase(it.isSelected, it.isEnabled, it.title, it.fieldRawValue, it.directionRawValue)
        },
    )
}
