/*
 * Declares the Room database over fifteen tables, eight for products and seven for store
 * configuration, and exposes fourteen DAO getters. ProductRoomDao and StoreConfigRoomDao are the
 * entry points. Their transaction methods take this class as a parameter and call back into it for
 * the child DAOs they need, so a whole product or configuration is written through one database
 * object.
 */
package com.lansafen.mobile.database.impl.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lansafen.mobile.database.impl.room.dao.product.ConfigurationsRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.CustomOptionsRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.LabelsRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.MediaRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.OptionsRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.ProductRoomDao
import com.lansafen.mobile.database.impl.room.dao.product.StoreUrlsRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.CountryRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.PrefixRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.RegionRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.SortingOptionRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreConfigRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreRoomDao
import com.lansafen.mobile.database.impl.room.dao.store_config.ZipCodeRoomDao
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductProductCrossRef
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigZipCodeRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom

/**
 * The app's Room database, schema version 3; RoomDB_Impl is its implementation.
 */
@Database(
    entities = [
        ProductPlainRoom::class, ProductProductCrossRef::class, ProductMediaRoom::class,
        ProductConfigurationRoom::class, ProductOptionRoom::class, ProductCustomOptionRoom::class,
        ProductLabelRoom::class, ProductStoreUrlsRoom::class, StoreConfigPlainRoom::class,
        StoreConfigCountryPlainRoom::class, StoreConfigPrefixRoom::class, StoreConfigRegionRoom::class,
        StoreConfigZipCodeRoom::class, StoreConfigSortingOptionRoom::class, StoreRoom::class,
    ],
    version = 3,
    exportSchema = false
)
/**
 * Room generates the subclass and every getter body. Any change to the entity list, or to a listed
 * entity's columns, needs the version in the annotation raised, since Room refuses to open an
 * existing file whose schema changed under the same version.
 */
abstract class RoomDB : RoomDatabase() {
    /**
     * Wrapped by ProductDao through mapToProductDao; its insert methods take this class to reach
     * the media, option, label and other child DAOs.
     */
    abstract fun getProductRoomDao(): ProductRoomDao
    /**
     * Media rows are cleared and rewritten through this DAO by both product write paths in
     * ProductRoomDao.
     */
    abstract fun getMediaRoomDao(): MediaRoomDao
    abstract fun getConfigurationsRoomDao(): ConfigurationsRoomDao
    abstract fun getLabelsRoomDao(): LabelsRoomDao
    abstract fun getStoreUrlsRoomDao(): StoreUrlsRoomDao
    abstract fun getOptionsRoomDao(): OptionsRoomDao
    abstract fun getCustomOptionsRoomDao(): CustomOptionsRoomDao
    /**
     * Wrapped by StoreConfigDao; its migrateStoreConfig pulls the prefix, country, region, zip
     * code, store and sorting option DAOs below from this class.
     */
    abstract fun getStoreConfigRoomDao(): StoreConfigRoomDao
    abstract fun getPrefixRoomDao(): PrefixRoomDao
    abstract fun getStoreRoomDao(): StoreRoomDao
    abstract fun getSortingOptionRoomDao(): SortingOptionRoomDao
    abstract fun getCountryRoomDao(): CountryRoomDao
    abstract fun getZipCodeRoomDao(): ZipCodeRoomDao
    abstract fun getRegionRoomDao(): RegionRoomDao

    companion object {
        // The one database of the process, set by DatabaseImpl.init.
        @Volatile
        var INSTANCE: RoomDB? = null
    }
}
