/*
 * Room entity holding the scalar settings of one store config. Its id is the parent key for the
 * prefix, country, store and sorting option tables, and their foreign keys cascade, so deleting a
 * row here also deletes all of its children.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.lansafen.mobile.database.impl.room.utils.StoreConfigTypeConverters
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

@Entity(
    tableName = "store_config_table"
)
/**
 * Room has no built-in column type for the List of FreeShipmentCategoryIds or for Date, so it
 * needs the listed converters to store freeShipmentCategoryIds and lastUpdatedTime. Without them
 * this entity fails to build.
 */
@TypeConverters(StoreConfigTypeConverters::class, DateTimeTypeConverters::class)
data class StoreConfigPlainRoom(
    @PrimaryKey val id: Long,
    val supportHotlinePhone: String?,
    val supportHotlineWorkingHours: String?,
    val resetPasswordRequestWebsiteId: Int,
    val resetPasswordRequestTemplate: String,
    val passwordSecurityLevelMinPasswordLength: Int,
    val passwordSecurityLevelRequiredCharClassesNumber: Int,
    val isNewsletterSupported: Boolean,
    val estimatedDeliveryTimeInDays: Int,
    val isFreeShipmentEnabled: Boolean,
    val freeShipmentThreshold: Double,
    val freeShipmentCategoryIds: List<FreeShipmentCategoryIds>,
    val currencyCode: String,
    val activeLocale: String,
    val maxSaleQuantity: Int,
    val isPaybackEnabled: Boolean,
    val isAddressSuggestionEnabled: Boolean,
    val storeCode: String,
    val isProductSoldOutEnabled: Boolean,
    val productSoldOutText: String,
    val isPackStationSupported: Boolean,
    val discoveryContentfulPage: String,
    val isPayPalLoginEnabled: Boolean,
    val isAmazonLoginEnabled: Boolean,
    val isFacebookLoginEnabled: Boolean,
    val lastUpdatedTime: Date?
)
