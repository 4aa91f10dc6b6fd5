/*
 * Defines the app's Room database: fifteen SQLite tables, and one lazily created DAO object for
 * each of fourteen DAO interfaces. The tables are eight product tables (product_table, its child
 * tables and a cross-reference table) and seven tables hanging off store_config_table. Every open
 * goes through the RoomOpenHelper built in createOpenHelper. A new file gets all tables from
 * createAllTables, and an existing file is compared table by table in onValidateSchema. Each open
 * then turns on foreign key enforcement and starts the invalidation tracker. createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables each list the same
 * fifteen tables, so a schema change has to be made in all five places. The DAO getters lock on
 * the database instance and cache their results in volatile fields.
 */
package com.lansafen.mobile.database.impl.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lansafen.mobile.database.impl.room.dao.product.ConfigurationsRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.ConfigurationsRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.CustomOptionsRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.CustomOptionsRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.LabelsRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.LabelsRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.MediaRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.MediaRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.OptionsRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.OptionsRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.ProductRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.ProductRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.product.StoreUrlsRoomDao;
import com.lansafen.mobile.database.impl.room.dao.product.StoreUrlsRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.CountryRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.CountryRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.PrefixRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.PrefixRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.RegionRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.RegionRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.SortingOptionRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.SortingOptionRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreConfigRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreConfigRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreRoomDao_Impl;
import com.lansafen.mobile.database.impl.room.dao.store_config.ZipCodeRoomDao;
import com.lansafen.mobile.database.impl.room.dao.store_config.ZipCodeRoomDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind the abstract RoomDB. It fills in the RoomDatabase hooks for
 * building the open helper, the invalidation tracker, table clearing, converter and auto-migration
 * bookkeeping, and the fourteen DAO getters. Unchecked and deprecation warnings are silenced for
 * the whole class, not per method. The class is final, so schema behaviour can only be changed by
 * editing the methods below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
    // Cache for getProductRoomDao: null until the first call, then the single instance every later
    // call returns. It is volatile so that the getter's unlocked first check sees either null or a
    // fully constructed object, never a partly built one written by another thread.
    public volatile ProductRoomDao_Impl _productRoomDao;

    // Filled once by getMediaRoomDao under the database lock. It stays null if that getter is
    // never called.
    public volatile MediaRoomDao_Impl _mediaRoomDao;

    // Filled once by getConfigurationsRoomDao. It is volatile for the same unlocked read the other
    // DAO caches rely on.
    public volatile ConfigurationsRoomDao_Impl _configurationsRoomDao;

    // Cache for getLabelsRoomDao. It is written at most once, inside synchronized(this).
    public volatile LabelsRoomDao_Impl _labelsRoomDao;

    // Cache for getStoreUrlsRoomDao. It is null until that getter runs.
    public volatile StoreUrlsRoomDao_Impl _storeUrlsRoomDao;

    // Cache for getOptionsRoomDao. It is written once under the shared lock.
    public volatile OptionsRoomDao_Impl _optionsRoomDao;

    // Cache for getCustomOptionsRoomDao. It follows the same null-then-set-once rule as the other
    // DAO caches.
    public volatile CustomOptionsRoomDao_Impl _customOptionsRoomDao;

    // Cache for getStoreConfigRoomDao. It is built on first request with this database as its
    // argument.
    public volatile StoreConfigRoomDao_Impl _storeConfigRoomDao;

    // Cache for getPrefixRoomDao. It is written once under the database lock.
    public volatile PrefixRoomDao_Impl _prefixRoomDao;

    // Cache for getStoreRoomDao. It is null until first requested.
    public volatile StoreRoomDao_Impl _storeRoomDao;

    // Cache for getSortingOptionRoomDao. It is set once and never cleared by this class.
    public volatile SortingOptionRoomDao_Impl _sortingOptionRoomDao;

    // Cache for getCountryRoomDao. It is written once inside synchronized(this).
    public volatile CountryRoomDao_Impl _countryRoomDao;

    // Cache for getZipCodeRoomDao. It is volatile so the first unlocked check reads a fully built
    // value.
    public volatile ZipCodeRoomDao_Impl _zipCodeRoomDao;

    // Cache for getRegionRoomDao. It is the last of the fourteen DAO caches, all of which share
    // the same lock.
    public volatile RegionRoomDao_Impl _regionRoomDao;

    // Wires the schema callbacks below into a SupportSQLiteOpenHelper and returns it. Nothing is
    // opened here. The callbacks run later, the first time the helper's database is requested,
    // when RoomOpenHelper compares the file's version with 3 and chooses create, migrate or
    // validate. After any of those, onOpen runs.
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Schema version 3 is passed to the delegate. A new file runs createAllTables and then
        // onCreate. A file at a lower version goes through the migrations held in config, or
        // through dropAllTables and createAllTables if destructive fallback applies. In both cases
        // onValidateSchema must then accept the result before onOpen runs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // productId is the primary key without AUTOINCREMENT, so each row keeps the id the
                // caller inserts, and inserting a second row with an existing productId conflicts.
                // Only productId, productSku, name, brand, isInStock and createdTime are NOT NULL.
                // An insert that leaves any of those null is rejected by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`productId` INTEGER NOT NULL, `productSku` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `productType` TEXT, `rating` REAL, `totalRatings` INTEGER, `description` TEXT, `additionalInfoIngredients` TEXT, `additionalInfoUsageTips` TEXT, `additionalInfoDescription` TEXT, `isInStock` INTEGER NOT NULL, `availableQuantity` REAL, `regularPrice` REAL, `specialPrice` REAL, `specialPriceValidFrom` INTEGER, `specialPriceValidTo` INTEGER, `volumeTag` TEXT, `basePrice` TEXT, `isPaybackEnabled` INTEGER, `paybackBasePoints` INTEGER, `metaTitle` TEXT, `categoryPath` TEXT, `createdTime` INTEGER NOT NULL, `lastDetailedRequestTime` INTEGER, `children` TEXT, `categoryIds` TEXT, PRIMARY KEY(`productId`))");
                // Unique index over productId and productSku. A second row with the same pair is
                // rejected, and the ASC order here must match the Index entry built in
                // onValidateSchema.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_table_productId_productSku` ON `product_table` (`productId`, `productSku`)");
                // Each parent-child pair can be stored only once, because both columns form the
                // composite primary key. Unlike the product child tables, this one declares no
                // foreign keys. Deleting a product_table row therefore leaves its pairs in place,
                // and neither id is checked against product_table on insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductProductCrossRef` (`productParentId` INTEGER NOT NULL, `productChildrenId` INTEGER NOT NULL, PRIMARY KEY(`productParentId`, `productChildrenId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_media_table` (`productMediaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `jpegFullUrl` TEXT, `jpegThumbnailUrl` TEXT, `webpFullUrl` TEXT, `webpThumbnailUrl` TEXT, `videoUrl` TEXT, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique over parent and both full URLs. SQLite treats NULLs as distinct in unique
                // indexes, so two rows (5, NULL, NULL) both insert, while two rows (5, 'a', 'b')
                // conflict.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_media_table_productParentId_jpegFullUrl_webpFullUrl` ON `product_media_table` (`productParentId`, `jpegFullUrl`, `webpFullUrl`)");
                // Configuration rows belong to one product through productParentId and cascade
                // away with it. value and attributeCode are nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_configuration_table` (`productConfigurationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `value` TEXT, `attributeCode` TEXT, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One row per product and value. Because value is nullable, rows with a NULL value
                // never collide with one another under this index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_configuration_table_productParentId_value` ON `product_configuration_table` (`productParentId`, `value`)");
                // The productId column here is TEXT and carries no constraint. It is separate from
                // the foreign key productParentId, which holds the owning product_table id.
                // productOptionId and productOptionTypes are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_option_table` (`productOptionIdKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `productOptionId` TEXT NOT NULL, `attrId` TEXT, `attrCode` TEXT, `label` TEXT, `productId` TEXT, `productOptionTypes` TEXT NOT NULL, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Since productOptionId is NOT NULL, this index strictly allows one row per
                // product and option id. A duplicate insert is rejected.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_option_table_productParentId_productOptionId` ON `product_option_table` (`productParentId`, `productOptionId`)");
                // Every column is NOT NULL, and rows cascade away when the parent product is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_custom_option_table` (`productCustomOptionIdKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `productCustomOptionId` INTEGER NOT NULL, `productCustomOptionTitle` TEXT NOT NULL, `productCustomOptionValues` TEXT NOT NULL, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One row per product and custom option id. Both columns are NOT NULL, so the
                // uniqueness check applies to every row.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_custom_option_table_productParentId_productCustomOptionId` ON `product_custom_option_table` (`productParentId`, `productCustomOptionId`)");
                // priority and isBadge are NOT NULL INTEGER, while text, type and percent may be
                // null. Label rows are removed together with their product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_label_table` (`productLabelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `text` TEXT, `type` TEXT, `percent` REAL, `priority` INTEGER NOT NULL, `isBadge` INTEGER NOT NULL, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique over parent, text and type. Under SQLite's NULL rule, rows with a NULL
                // text or type are not checked against one another.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_label_table_productParentId_text_type` ON `product_label_table` (`productParentId`, `text`, `type`)");
                // storeCode and url are both required, and rows cascade with their product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_store_urls_table` (`productStoreUrlId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productParentId` INTEGER NOT NULL, `storeCode` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`productParentId`) REFERENCES `product_table`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // At most one row per product and storeCode, since both columns are NOT NULL.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_store_urls_table_productParentId_storeCode` ON `product_store_urls_table` (`productParentId`, `storeCode`)");
                // Root of the store configuration tables. id is a caller-supplied primary key with
                // no AUTOINCREMENT. Only supportHotlinePhone, supportHotlineWorkingHours and
                // lastUpdatedTime may be null, so inserting a row missing any other value fails.
                // Five tables below reference this id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_table` (`id` INTEGER NOT NULL, `supportHotlinePhone` TEXT, `supportHotlineWorkingHours` TEXT, `resetPasswordRequestWebsiteId` INTEGER NOT NULL, `resetPasswordRequestTemplate` TEXT NOT NULL, `passwordSecurityLevelMinPasswordLength` INTEGER NOT NULL, `passwordSecurityLevelRequiredCharClassesNumber` INTEGER NOT NULL, `isNewsletterSupported` INTEGER NOT NULL, `estimatedDeliveryTimeInDays` INTEGER NOT NULL, `isFreeShipmentEnabled` INTEGER NOT NULL, `freeShipmentThreshold` REAL NOT NULL, `freeShipmentCategoryIds` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `activeLocale` TEXT NOT NULL, `maxSaleQuantity` INTEGER NOT NULL, `isPaybackEnabled` INTEGER NOT NULL, `isAddressSuggestionEnabled` INTEGER NOT NULL, `storeCode` TEXT NOT NULL, `isProductSoldOutEnabled` INTEGER NOT NULL, `productSoldOutText` TEXT NOT NULL, `isPackStationSupported` INTEGER NOT NULL, `discoveryContentfulPage` TEXT NOT NULL, `isPayPalLoginEnabled` INTEGER NOT NULL, `isAmazonLoginEnabled` INTEGER NOT NULL, `isFacebookLoginEnabled` INTEGER NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`id`))");
                // Country rows point at store_config_table.id and cascade when that row is
                // deleted. They are in turn the parent of the region and zip code tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_country_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `code` TEXT NOT NULL, `label` TEXT NOT NULL, `isPhoneMandatory` INTEGER NOT NULL, FOREIGN KEY(`storeConfigId`) REFERENCES `store_config_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index, so one configuration may own many countries. It speeds up
                // lookups by storeConfigId and the parent-side checks of the foreign key.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_config_country_table_storeConfigId` ON `store_config_country_table` (`storeConfigId`)");
                // Prefix rows depend on a store_config_table row and disappear with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_prefix_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`storeConfigId`) REFERENCES `store_config_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Plain index on storeConfigId. Many prefixes per configuration are allowed.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_config_prefix_table_storeConfigId` ON `store_config_prefix_table` (`storeConfigId`)");
                // Regions reference store_config_country_table, not store_config_table, so
                // cascades chain over two levels. Deleting store_config_table row 1 deletes its
                // countries, and each deleted country deletes its regions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_region_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigCountryId` INTEGER NOT NULL, `regionId` TEXT NOT NULL, `code` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`storeConfigCountryId`) REFERENCES `store_config_country_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index on storeConfigCountryId for per-country lookups.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_config_region_table_storeConfigCountryId` ON `store_config_region_table` (`storeConfigCountryId`)");
                // Zip code rows cascade from their country, and so indirectly from the store
                // configuration, the same way regions do.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_zip_code_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigCountryId` INTEGER NOT NULL, `example` TEXT NOT NULL, `pattern` TEXT NOT NULL, FOREIGN KEY(`storeConfigCountryId`) REFERENCES `store_config_country_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Plain index on storeConfigCountryId. Many zip code rows per country are allowed.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_config_zip_code_table_storeConfigCountryId` ON `store_config_zip_code_table` (`storeConfigCountryId`)");
                // directionRawValue is the only nullable column. Rows cascade with their store
                // configuration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_config_sorting_option_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `title` TEXT NOT NULL, `fieldRawValue` TEXT NOT NULL, `directionRawValue` TEXT, FOREIGN KEY(`storeConfigId`) REFERENCES `store_config_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index on storeConfigId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_config_sorting_option_table_storeConfigId` ON `store_config_sorting_option_table` (`storeConfigId`)");
                // Store rows belong to one store configuration and are deleted with it. name,
                // locale and code are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeConfigId` INTEGER NOT NULL, `name` TEXT NOT NULL, `locale` TEXT NOT NULL, `code` TEXT NOT NULL, FOREIGN KEY(`storeConfigId`) REFERENCES `store_config_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Plain index on storeConfigId for the store table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_table_storeConfigId` ON `store_table` (`storeConfigId`)");
                // Bookkeeping table outside the entity set. It is not dropped by dropAllTables,
                // not cleared by clearAllTables and not watched by the invalidation tracker.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at the fixed key 42 keeps a single row, so a repeated
                // createAllTables overwrites it instead of failing. The stored string is the same
                // literal passed as the first hash to RoomOpenHelper at the end of
                // createOpenHelper, and later opens compare the file against that.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8934accb85fd47c05e78d72b716bdb95')");
            }

            // Runs when destructive fallback applies, before createAllTables rebuilds the schema.
            // It deletes every row of all fifteen tables and then tells callbacks about the reset.
            // room_master_table survives, and createAllTables then replaces its row.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `product_table`");
                db.execSQL("DROP TABLE IF EXISTS `ProductProductCrossRef`");
                db.execSQL("DROP TABLE IF EXISTS `product_media_table`");
                db.execSQL("DROP TABLE IF EXISTS `product_configuration_table`");
                db.execSQL("DROP TABLE IF EXISTS `product_option_table`");
                db.execSQL("DROP TABLE IF EXISTS `product_custom_option_table`");
                db.execSQL("DROP TABLE IF EXISTS `product_label_table`");
                db.execSQL("DROP TABLE IF EXISTS `product_store_urls_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_country_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_prefix_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_region_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_zip_code_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_config_sorting_option_table`");
                db.execSQL("DROP TABLE IF EXISTS `store_table`");
                // Each registered callback hears of the destructive reset; a null element throws
                // NullPointerException.
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.this.mCallbacks;
                // A null list means no callbacks to notify.
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Called once, right after createAllTables on a new file, and passed on to each
            // registered callback.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // Runs on every open, after creation, migration or validation has finished. The order
            // inside is deliberate: the connection is stored, foreign keys are enabled and the
            // tracker is initialised before any callback sees the database.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the connection in RoomDatabase's mDatabase field before anything else in
                // this method uses it.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for the fifteen table names listed in
                // createInvalidationTracker. It runs before the callbacks, so tracking is ready by
                // the time they get the connection.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Runs before migrations. It asks DBUtil to remove full-text-search sync triggers,
            // although this schema declares no FTS tables.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after migration, since the schema has no FTS tables whose
            // triggers would need rebuilding.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Checks each of the fifteen tables in turn against what the entity definitions
            // expect. It returns a failed result at the first mismatch and returns success only
            // after all fifteen match. RoomOpenHelper treats a failed result as a failed open and
            // reports the Expected and Found text built below.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // The capacity 27 equals the number of columns in product_table. Each Column takes
                // a name, a declared type, a not-null flag, a 1-based primary key position (0
                // meaning not part of the key) and a default value (null here).
                final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(27);
                // For example, productId is INTEGER, not null, and at position 1 of the primary
                // key. This matches "`productId` INTEGER NOT NULL" and PRIMARY KEY(`productId`) in
                // createAllTables. Changing either side alone makes validation fail.
                _columnsProductTable.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("productSku", new TableInfo.Column("productSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("totalRatings", new TableInfo.Column("totalRatings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("additionalInfoIngredients", new TableInfo.Column("additionalInfoIngredients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("additionalInfoUsageTips", new TableInfo.Column("additionalInfoUsageTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("additionalInfoDescription", new TableInfo.Column("additionalInfoDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("isInStock", new TableInfo.Column("isInStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("availableQuantity", new TableInfo.Column("availableQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("regularPrice", new TableInfo.Column("regularPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("specialPrice", new TableInfo.Column("specialPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("specialPriceValidFrom", new TableInfo.Column("specialPriceValidFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("specialPriceValidTo", new TableInfo.Column("specialPriceValidTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("volumeTag", new TableInfo.Column("volumeTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("basePrice", new TableInfo.Column("basePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("isPaybackEnabled", new TableInfo.Column("isPaybackEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("paybackBasePoints", new TableInfo.Column("paybackBasePoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("metaTitle", new TableInfo.Column("metaTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("categoryPath", new TableInfo.Column("categoryPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("lastDetailedRequestTime", new TableInfo.Column("lastDetailedRequestTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTable.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // product_table references no other table, so no foreign keys are expected. Its
                // children's foreign keys are checked with the child tables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(1);
                // Index arguments are name, unique flag, columns and per-column order. The
                // expected unique index must exist under exactly this name with productId before
                // productSku.
                _indicesProductTable.add(new TableInfo.Index("index_product_table_productId_productSku", true, Arrays.asList("productId", "productSku"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoProductTable = new TableInfo("product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
                // TableInfo.read inspects the live table in the opened file. equals then compares
                // the table name, columns, foreign keys and indices with the expected description.
                final TableInfo _existingProductTable = TableInfo.read(db, "product_table");
                // The message names the table and its entity class, then prints the expected and
                // found descriptions so a maintainer can diff them.
                if (!_infoProductTable.equals(_existingProductTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_table(com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom).\n"
                            + " Expected:\n" + _infoProductTable + "\n"
                            + " Found:\n" + _existingProductTable);
                }
                // The cross-reference table has two columns, so the map is sized 2.
                final HashMap<String, TableInfo.Column> _columnsProductProductCrossRef = new HashMap<String, TableInfo.Column>(2);
                // Primary key positions 1 and 2 follow the column order in PRIMARY
                // KEY(`productParentId`, `productChildrenId`). Swapping the order in
                // createAllTables would fail this check.
                _columnsProductProductCrossRef.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductProductCrossRef.put("productChildrenId", new TableInfo.Column("productChildrenId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty, because this table declares no foreign keys.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductProductCrossRef = new HashSet<TableInfo.ForeignKey>(0);
                // No secondary index is expected, since createAllTables creates none for this
                // table.
                final HashSet<TableInfo.Index> _indicesProductProductCrossRef = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductProductCrossRef = new TableInfo("ProductProductCrossRef", _columnsProductProductCrossRef, _foreignKeysProductProductCrossRef, _indicesProductProductCrossRef);
                final TableInfo _existingProductProductCrossRef = TableInfo.read(db, "ProductProductCrossRef");
                if (!_infoProductProductCrossRef.equals(_existingProductProductCrossRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductProductCrossRef(com.lansafen.mobile.database.impl.room.table.product.ProductProductCrossRef).\n"
                            + " Expected:\n" + _infoProductProductCrossRef + "\n"
                            + " Found:\n" + _existingProductProductCrossRef);
                }
                // The seven media columns. Only productMediaId and productParentId are not null.
                final HashMap<String, TableInfo.Column> _columnsProductMediaTable = new HashMap<String, TableInfo.Column>(7);
                _columnsProductMediaTable.put("productMediaId", new TableInfo.Column("productMediaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("jpegFullUrl", new TableInfo.Column("jpegFullUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("jpegThumbnailUrl", new TableInfo.Column("jpegThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("webpFullUrl", new TableInfo.Column("webpFullUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("webpThumbnailUrl", new TableInfo.Column("webpThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMediaTable.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductMediaTable = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. "CASCADE" then "NO
                // ACTION" mirrors ON DELETE CASCADE ON UPDATE NO ACTION.
                _foreignKeysProductMediaTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductMediaTable = new HashSet<TableInfo.Index>(1);
                // The three-column unique index, all ascending. Its name must match the CREATE
                // UNIQUE INDEX statement exactly.
                _indicesProductMediaTable.add(new TableInfo.Index("index_product_media_table_productParentId_jpegFullUrl_webpFullUrl", true, Arrays.asList("productParentId", "jpegFullUrl", "webpFullUrl"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoProductMediaTable = new TableInfo("product_media_table", _columnsProductMediaTable, _foreignKeysProductMediaTable, _indicesProductMediaTable);
                final TableInfo _existingProductMediaTable = TableInfo.read(db, "product_media_table");
                if (!_infoProductMediaTable.equals(_existingProductMediaTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_media_table(com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom).\n"
                            + " Expected:\n" + _infoProductMediaTable + "\n"
                            + " Found:\n" + _existingProductMediaTable);
                }
                // The four configuration columns. productConfigurationId is the autoincrement key
                // at position 1.
                final HashMap<String, TableInfo.Column> _columnsProductConfigurationTable = new HashMap<String, TableInfo.Column>(4);
                _columnsProductConfigurationTable.put("productConfigurationId", new TableInfo.Column("productConfigurationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductConfigurationTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductConfigurationTable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductConfigurationTable.put("attributeCode", new TableInfo.Column("attributeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductConfigurationTable = new HashSet<TableInfo.ForeignKey>(1);
                // The same cascade-on-delete foreign key to product_table.productId used by every
                // product child table.
                _foreignKeysProductConfigurationTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductConfigurationTable = new HashSet<TableInfo.Index>(1);
                // Unique over productParentId and value, matching the DDL index of the same name.
                _indicesProductConfigurationTable.add(new TableInfo.Index("index_product_configuration_table_productParentId_value", true, Arrays.asList("productParentId", "value"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoProductConfigurationTable = new TableInfo("product_configuration_table", _columnsProductConfigurationTable, _foreignKeysProductConfigurationTable, _indicesProductConfigurationTable);
                final TableInfo _existingProductConfigurationTable = TableInfo.read(db, "product_configuration_table");
                if (!_infoProductConfigurationTable.equals(_existingProductConfigurationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_configuration_table(com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom).\n"
                            + " Expected:\n" + _infoProductConfigurationTable + "\n"
                            + " Found:\n" + _existingProductConfigurationTable);
                }
                // The eight option columns. The TEXT productId is listed here as an ordinary
                // nullable column, separate from productParentId.
                final HashMap<String, TableInfo.Column> _columnsProductOptionTable = new HashMap<String, TableInfo.Column>(8);
                _columnsProductOptionTable.put("productOptionIdKey", new TableInfo.Column("productOptionIdKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("productOptionId", new TableInfo.Column("productOptionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("attrId", new TableInfo.Column("attrId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("attrCode", new TableInfo.Column("attrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductOptionTable.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // productOptionTypes is expected NOT NULL, matching its DDL. A file where it
                // allows nulls fails validation.
                _columnsProductOptionTable.put("productOptionTypes", new TableInfo.Column("productOptionTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductOptionTable = new HashSet<TableInfo.ForeignKey>(1);
                // The option rows' foreign key to product_table, with cascade on delete.
                _foreignKeysProductOptionTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductOptionTable = new HashSet<TableInfo.Index>(1);
                // Unique pair of productParentId and productOptionId.
                _indicesProductOptionTable.add(new TableInfo.Index("index_product_option_table_productParentId_productOptionId", true, Arrays.asList("productParentId", "productOptionId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoProductOptionTable = new TableInfo("product_option_table", _columnsProductOptionTable, _foreignKeysProductOptionTable, _indicesProductOptionTable);
                final TableInfo _existingProductOptionTable = TableInfo.read(db, "product_option_table");
                if (!_infoProductOptionTable.equals(_existingProductOptionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_option_table(com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom).\n"
                            + " Expected:\n" + _infoProductOptionTable + "\n"
                            + " Found:\n" + _existingProductOptionTable);
                }
                // All five custom option columns are expected NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsProductCustomOptionTable = new HashMap<String, TableInfo.Column>(5);
                _columnsProductCustomOptionTable.put("productCustomOptionIdKey", new TableInfo.Column("productCustomOptionIdKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCustomOptionTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCustomOptionTable.put("productCustomOptionId", new TableInfo.Column("productCustomOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCustomOptionTable.put("productCustomOptionTitle", new TableInfo.Column("productCustomOptionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCustomOptionTable.put("productCustomOptionValues", new TableInfo.Column("productCustomOptionValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductCustomOptionTable = new HashSet<TableInfo.ForeignKey>(1);
                // Cascade-on-delete foreign key from productParentId to product_table.productId.
                _foreignKeysProductCustomOptionTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductCustomOptionTable = new HashSet<TableInfo.Index>(1);
                // The unique index on parent and custom option id, with both columns ascending.
                _indicesProductCustomOptionTable.add(new TableInfo.Index("index_product_custom_option_table_productParentId_productCustomOptionId", true, Arrays.asList("productParentId", "productCustomOptionId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoProductCustomOptionTable = new TableInfo("product_custom_option_table", _columnsProductCustomOptionTable, _foreignKeysProductCustomOptionTable, _indicesProductCustomOptionTable);
                final TableInfo _existingProductCustomOptionTable = TableInfo.read(db, "product_custom_option_table");
                if (!_infoProductCustomOptionTable.equals(_existingProductCustomOptionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_custom_option_table(com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom).\n"
                            + " Expected:\n" + _infoProductCustomOptionTable + "\n"
                            + " Found:\n" + _existingProductCustomOptionTable);
                }
                // The seven label columns. priority and isBadge are the required ones besides the
                // keys.
                final HashMap<String, TableInfo.Column> _columnsProductLabelTable = new HashMap<String, TableInfo.Column>(7);
                _columnsProductLabelTable.put("productLabelId", new TableInfo.Column("productLabelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("percent", new TableInfo.Column("percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLabelTable.put("isBadge", new TableInfo.Column("isBadge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductLabelTable = new HashSet<TableInfo.ForeignKey>(1);
                // The label rows' foreign key to product_table.
                _foreignKeysProductLabelTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductLabelTable = new HashSet<TableInfo.Index>(1);
                // Unique over parent, text and type, in that column order.
                _indicesProductLabelTable.add(new TableInfo.Index("index_product_label_table_productParentId_text_type", true, Arrays.asList("productParentId", "text", "type"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoProductLabelTable = new TableInfo("product_label_table", _columnsProductLabelTable, _foreignKeysProductLabelTable, _indicesProductLabelTable);
                final TableInfo _existingProductLabelTable = TableInfo.read(db, "product_label_table");
                if (!_infoProductLabelTable.equals(_existingProductLabelTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_label_table(com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom).\n"
                            + " Expected:\n" + _infoProductLabelTable + "\n"
                            + " Found:\n" + _existingProductLabelTable);
                }
                // The store URL columns. All four are not null.
                final HashMap<String, TableInfo.Column> _columnsProductStoreUrlsTable = new HashMap<String, TableInfo.Column>(4);
                _columnsProductStoreUrlsTable.put("productStoreUrlId", new TableInfo.Column("productStoreUrlId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreUrlsTable.put("productParentId", new TableInfo.Column("productParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreUrlsTable.put("storeCode", new TableInfo.Column("storeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreUrlsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductStoreUrlsTable = new HashSet<TableInfo.ForeignKey>(1);
                // Store URL rows cascade from product_table.
                _foreignKeysProductStoreUrlsTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "NO ACTION", Arrays.asList("productParentId"), Arrays.asList("productId")));
                final HashSet<TableInfo.Index> _indicesProductStoreUrlsTable = new HashSet<TableInfo.Index>(1);
                // Unique pair of productParentId and storeCode.
                _indicesProductStoreUrlsTable.add(new TableInfo.Index("index_product_store_urls_table_productParentId_storeCode", true, Arrays.asList("productParentId", "storeCode"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoProductStoreUrlsTable = new TableInfo("product_store_urls_table", _columnsProductStoreUrlsTable, _foreignKeysProductStoreUrlsTable, _indicesProductStoreUrlsTable);
                final TableInfo _existingProductStoreUrlsTable = TableInfo.read(db, "product_store_urls_table");
                if (!_infoProductStoreUrlsTable.equals(_existingProductStoreUrlsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_store_urls_table(com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom).\n"
                            + " Expected:\n" + _infoProductStoreUrlsTable + "\n"
                            + " Found:\n" + _existingProductStoreUrlsTable);
                }
                // 26 columns, with id at primary key position 1. Only supportHotlinePhone,
                // supportHotlineWorkingHours and lastUpdatedTime are expected nullable, matching
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigTable = new HashMap<String, TableInfo.Column>(26);
                _columnsStoreConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("supportHotlinePhone", new TableInfo.Column("supportHotlinePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("supportHotlineWorkingHours", new TableInfo.Column("supportHotlineWorkingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("resetPasswordRequestWebsiteId", new TableInfo.Column("resetPasswordRequestWebsiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("resetPasswordRequestTemplate", new TableInfo.Column("resetPasswordRequestTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("passwordSecurityLevelMinPasswordLength", new TableInfo.Column("passwordSecurityLevelMinPasswordLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("passwordSecurityLevelRequiredCharClassesNumber", new TableInfo.Column("passwordSecurityLevelRequiredCharClassesNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isNewsletterSupported", new TableInfo.Column("isNewsletterSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("estimatedDeliveryTimeInDays", new TableInfo.Column("estimatedDeliveryTimeInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isFreeShipmentEnabled", new TableInfo.Column("isFreeShipmentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("freeShipmentThreshold", new TableInfo.Column("freeShipmentThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("freeShipmentCategoryIds", new TableInfo.Column("freeShipmentCategoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("activeLocale", new TableInfo.Column("activeLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("maxSaleQuantity", new TableInfo.Column("maxSaleQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isPaybackEnabled", new TableInfo.Column("isPaybackEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isAddressSuggestionEnabled", new TableInfo.Column("isAddressSuggestionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("storeCode", new TableInfo.Column("storeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isProductSoldOutEnabled", new TableInfo.Column("isProductSoldOutEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("productSoldOutText", new TableInfo.Column("productSoldOutText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isPackStationSupported", new TableInfo.Column("isPackStationSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("discoveryContentfulPage", new TableInfo.Column("discoveryContentfulPage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isPayPalLoginEnabled", new TableInfo.Column("isPayPalLoginEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isAmazonLoginEnabled", new TableInfo.Column("isAmazonLoginEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("isFacebookLoginEnabled", new TableInfo.Column("isFacebookLoginEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigTable.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // store_config_table is a root table: no foreign keys and no secondary indices are
                // expected.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoreConfigTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoreConfigTable = new TableInfo("store_config_table", _columnsStoreConfigTable, _foreignKeysStoreConfigTable, _indicesStoreConfigTable);
                final TableInfo _existingStoreConfigTable = TableInfo.read(db, "store_config_table");
                if (!_infoStoreConfigTable.equals(_existingStoreConfigTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPlainRoom).\n"
                            + " Expected:\n" + _infoStoreConfigTable + "\n"
                            + " Found:\n" + _existingStoreConfigTable);
                }
                // The six country columns. The key id is at position 1.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigCountryTable = new HashMap<String, TableInfo.Column>(6);
                _columnsStoreConfigCountryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigCountryTable.put("storeConfigId", new TableInfo.Column("storeConfigId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigCountryTable.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigCountryTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigCountryTable.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigCountryTable.put("isPhoneMandatory", new TableInfo.Column("isPhoneMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigCountryTable = new HashSet<TableInfo.ForeignKey>(1);
                // The country table's foreign key targets store_config_table.id with cascade on
                // delete.
                _foreignKeysStoreConfigCountryTable.add(new TableInfo.ForeignKey("store_config_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreConfigCountryTable = new HashSet<TableInfo.Index>(1);
                // The unique flag is false, because the DDL uses CREATE INDEX without UNIQUE.
                // Marking it unique here would fail validation.
                _indicesStoreConfigCountryTable.add(new TableInfo.Index("index_store_config_country_table_storeConfigId", false, Arrays.asList("storeConfigId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreConfigCountryTable = new TableInfo("store_config_country_table", _columnsStoreConfigCountryTable, _foreignKeysStoreConfigCountryTable, _indicesStoreConfigCountryTable);
                final TableInfo _existingStoreConfigCountryTable = TableInfo.read(db, "store_config_country_table");
                if (!_infoStoreConfigCountryTable.equals(_existingStoreConfigCountryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_country_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom).\n"
                            + " Expected:\n" + _infoStoreConfigCountryTable + "\n"
                            + " Found:\n" + _existingStoreConfigCountryTable);
                }
                // The four prefix columns, all required.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigPrefixTable = new HashMap<String, TableInfo.Column>(4);
                _columnsStoreConfigPrefixTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigPrefixTable.put("storeConfigId", new TableInfo.Column("storeConfigId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigPrefixTable.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigPrefixTable.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigPrefixTable = new HashSet<TableInfo.ForeignKey>(1);
                // Prefix rows cascade from store_config_table.
                _foreignKeysStoreConfigPrefixTable.add(new TableInfo.ForeignKey("store_config_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreConfigPrefixTable = new HashSet<TableInfo.Index>(1);
                // Non-unique index on storeConfigId.
                _indicesStoreConfigPrefixTable.add(new TableInfo.Index("index_store_config_prefix_table_storeConfigId", false, Arrays.asList("storeConfigId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreConfigPrefixTable = new TableInfo("store_config_prefix_table", _columnsStoreConfigPrefixTable, _foreignKeysStoreConfigPrefixTable, _indicesStoreConfigPrefixTable);
                final TableInfo _existingStoreConfigPrefixTable = TableInfo.read(db, "store_config_prefix_table");
                if (!_infoStoreConfigPrefixTable.equals(_existingStoreConfigPrefixTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_prefix_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom).\n"
                            + " Expected:\n" + _infoStoreConfigPrefixTable + "\n"
                            + " Found:\n" + _existingStoreConfigPrefixTable);
                }
                // The five region columns. regionId is TEXT and independent of the integer key id.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigRegionTable = new HashMap<String, TableInfo.Column>(5);
                _columnsStoreConfigRegionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigRegionTable.put("storeConfigCountryId", new TableInfo.Column("storeConfigCountryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigRegionTable.put("regionId", new TableInfo.Column("regionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigRegionTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigRegionTable.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigRegionTable = new HashSet<TableInfo.ForeignKey>(1);
                // Regions reference store_config_country_table.id, which is the second level of
                // the cascade chain.
                _foreignKeysStoreConfigRegionTable.add(new TableInfo.ForeignKey("store_config_country_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigCountryId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreConfigRegionTable = new HashSet<TableInfo.Index>(1);
                // Non-unique index on storeConfigCountryId.
                _indicesStoreConfigRegionTable.add(new TableInfo.Index("index_store_config_region_table_storeConfigCountryId", false, Arrays.asList("storeConfigCountryId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreConfigRegionTable = new TableInfo("store_config_region_table", _columnsStoreConfigRegionTable, _foreignKeysStoreConfigRegionTable, _indicesStoreConfigRegionTable);
                final TableInfo _existingStoreConfigRegionTable = TableInfo.read(db, "store_config_region_table");
                if (!_infoStoreConfigRegionTable.equals(_existingStoreConfigRegionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_region_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom).\n"
                            + " Expected:\n" + _infoStoreConfigRegionTable + "\n"
                            + " Found:\n" + _existingStoreConfigRegionTable);
                }
                // The four zip code columns, all required.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigZipCodeTable = new HashMap<String, TableInfo.Column>(4);
                _columnsStoreConfigZipCodeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigZipCodeTable.put("storeConfigCountryId", new TableInfo.Column("storeConfigCountryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigZipCodeTable.put("example", new TableInfo.Column("example", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigZipCodeTable.put("pattern", new TableInfo.Column("pattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigZipCodeTable = new HashSet<TableInfo.ForeignKey>(1);
                // Zip codes cascade from the country table, not directly from the store
                // configuration.
                _foreignKeysStoreConfigZipCodeTable.add(new TableInfo.ForeignKey("store_config_country_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigCountryId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreConfigZipCodeTable = new HashSet<TableInfo.Index>(1);
                // Non-unique index on storeConfigCountryId.
                _indicesStoreConfigZipCodeTable.add(new TableInfo.Index("index_store_config_zip_code_table_storeConfigCountryId", false, Arrays.asList("storeConfigCountryId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreConfigZipCodeTable = new TableInfo("store_config_zip_code_table", _columnsStoreConfigZipCodeTable, _foreignKeysStoreConfigZipCodeTable, _indicesStoreConfigZipCodeTable);
                final TableInfo _existingStoreConfigZipCodeTable = TableInfo.read(db, "store_config_zip_code_table");
                if (!_infoStoreConfigZipCodeTable.equals(_existingStoreConfigZipCodeTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_zip_code_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigZipCodeRoom).\n"
                            + " Expected:\n" + _infoStoreConfigZipCodeTable + "\n"
                            + " Found:\n" + _existingStoreConfigZipCodeTable);
                }
                // The seven sorting option columns. Only directionRawValue is nullable.
                final HashMap<String, TableInfo.Column> _columnsStoreConfigSortingOptionTable = new HashMap<String, TableInfo.Column>(7);
                _columnsStoreConfigSortingOptionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("storeConfigId", new TableInfo.Column("storeConfigId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("fieldRawValue", new TableInfo.Column("fieldRawValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreConfigSortingOptionTable.put("directionRawValue", new TableInfo.Column("directionRawValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreConfigSortingOptionTable = new HashSet<TableInfo.ForeignKey>(1);
                // Sorting options cascade from store_config_table.
                _foreignKeysStoreConfigSortingOptionTable.add(new TableInfo.ForeignKey("store_config_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreConfigSortingOptionTable = new HashSet<TableInfo.Index>(1);
                // Non-unique index on storeConfigId.
                _indicesStoreConfigSortingOptionTable.add(new TableInfo.Index("index_store_config_sorting_option_table_storeConfigId", false, Arrays.asList("storeConfigId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreConfigSortingOptionTable = new TableInfo("store_config_sorting_option_table", _columnsStoreConfigSortingOptionTable, _foreignKeysStoreConfigSortingOptionTable, _indicesStoreConfigSortingOptionTable);
                final TableInfo _existingStoreConfigSortingOptionTable = TableInfo.read(db, "store_config_sorting_option_table");
                if (!_infoStoreConfigSortingOptionTable.equals(_existingStoreConfigSortingOptionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_config_sorting_option_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom).\n"
                            + " Expected:\n" + _infoStoreConfigSortingOptionTable + "\n"
                            + " Found:\n" + _existingStoreConfigSortingOptionTable);
                }
                // The five store table columns.
                final HashMap<String, TableInfo.Column> _columnsStoreTable = new HashMap<String, TableInfo.Column>(5);
                _columnsStoreTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreTable.put("storeConfigId", new TableInfo.Column("storeConfigId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreTable.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreTable = new HashSet<TableInfo.ForeignKey>(1);
                // Store rows cascade from store_config_table.id.
                _foreignKeysStoreTable.add(new TableInfo.ForeignKey("store_config_table", "CASCADE", "NO ACTION", Arrays.asList("storeConfigId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesStoreTable = new HashSet<TableInfo.Index>(1);
                // Non-unique index on storeConfigId, which is the last index checked.
                _indicesStoreTable.add(new TableInfo.Index("index_store_table_storeConfigId", false, Arrays.asList("storeConfigId"), Arrays.asList("ASC")));
                final TableInfo _infoStoreTable = new TableInfo("store_table", _columnsStoreTable, _foreignKeysStoreTable, _indicesStoreTable);
                final TableInfo _existingStoreTable = TableInfo.read(db, "store_table");
                if (!_infoStoreTable.equals(_existingStoreTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "store_table(com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom).\n"
                            + " Expected:\n" + _infoStoreTable + "\n"
                            + " Found:\n" + _existingStoreTable);
                }
                // Reached only when all fifteen tables matched. No message is needed on success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8934accb85fd47c05e78d72b716bdb95", "60957a9881fd8c73bcca204eb87f1494");
        // Builds the platform open-helper configuration from the same Context and database name
        // that Room was given. A null name yields an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        // The RoomOpenHelper above becomes the callback, so every create, upgrade, downgrade and
        // open of the file passes through the delegate methods.
        _sqliteConfigBuilder.callback(_openCallback);
        // The factory comes from DatabaseConfiguration, so the SQLite implementation can be
        // swapped without touching this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    // Builds the tracker that lets observers learn which tables changed after a write.
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Empty, because the schema has no FTS tables whose shadow tables would need mapping.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty, because the schema defines no views.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The fifteen entity tables, matching createAllTables. A table missing from this list
        // would still be written, but observers would not be told of changes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table","ProductProductCrossRef","product_media_table","product_configuration_table","product_option_table","product_custom_option_table","product_label_table","product_store_urls_table","store_config_table","store_config_country_table","store_config_prefix_table","store_config_region_table","store_config_zip_code_table","store_config_sorting_option_table","store_table");
    }

    // Deletes every row in all fifteen tables in one transaction, then compacts the file.
    // room_master_table is left alone, so the schema identity is kept.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which runs the delegate's onOpen
        // first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase's transaction methods, not _db directly, so all deletes
            // commit or roll back together.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With foreign keys on, this delete cascades, removing media, configuration, option,
            // custom option, label and store URL rows. The later deletes on those tables then
            // usually find nothing.
            _db.execSQL("DELETE FROM `product_table`");
            // This table has no foreign key, so its rows are not removed by the cascade above and
            // need their own delete.
            _db.execSQL("DELETE FROM `ProductProductCrossRef`");
            _db.execSQL("DELETE FROM `product_media_table`");
            _db.execSQL("DELETE FROM `product_configuration_table`");
            _db.execSQL("DELETE FROM `product_option_table`");
            _db.execSQL("DELETE FROM `product_custom_option_table`");
            _db.execSQL("DELETE FROM `product_label_table`");
            _db.execSQL("DELETE FROM `product_store_urls_table`");
            // Cascades to countries, prefixes, sorting options and stores, and through countries
            // to regions and zip codes.
            _db.execSQL("DELETE FROM `store_config_table`");
            _db.execSQL("DELETE FROM `store_config_country_table`");
            _db.execSQL("DELETE FROM `store_config_prefix_table`");
            _db.execSQL("DELETE FROM `store_config_region_table`");
            _db.execSQL("DELETE FROM `store_config_zip_code_table`");
            _db.execSQL("DELETE FROM `store_config_sorting_option_table`");
            _db.execSQL("DELETE FROM `store_table`");
            // Without this call, endTransaction would roll back every delete above.
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally, so a failing DELETE still ends the transaction, as a rollback,
            // before the checkpoint is tried.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main file. In a database not
            // using WAL mode, SQLite treats it as a no-op. The returned cursor is closed
            // immediately because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when inTransaction() returns false, and it runs even if an exception is
            // leaving the try block.
            if (!_db.inTransaction()) {
                // Rebuilds the file to release pages freed by the deletes. If clearAllTables was
                // called inside an outer transaction, endTransaction leaves that transaction open,
                // inTransaction stays true, and this step is skipped.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each of the fourteen DAO interfaces to the type converters it requires. Every list is
    // empty, so no converter instances have to be supplied when the database is built.
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProductRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(MediaRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(ConfigurationsRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(LabelsRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoreUrlsRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(OptionsRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(CustomOptionsRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoreConfigRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(PrefixRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoreRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(SortingOptionRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(CountryRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(ZipCodeRoomDao.class, Collections.emptyList());
        _typeConvertersMap.put(RegionRoomDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // No auto-migration spec classes are required, so the set is empty.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations are declared, so any version change relies on the migrations or
    // destructive fallback held in DatabaseConfiguration.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked lazy creation: the first read skips the lock once the field is set. If two
    // threads both see null, one builds the DAO inside synchronized(this). The other then
    // re-checks under the lock, finds the field set, and returns the same instance. Every getter
    // below locks on this same database object, so concurrent first calls to different getters
    // wait for one another.
    @Override
    public ProductRoomDao getProductRoomDao() {
        if (_productRoomDao != null) {
            return _productRoomDao;
        } else {
            synchronized(this) {
                if(_productRoomDao == null) {
                    // The implementation receives this database. The getter returns it typed as
                    // the ProductRoomDao interface.
                    _productRoomDao = new ProductRoomDao_Impl(this);
                }
                return _productRoomDao;
            }
        }
    }

    // Returns the single MediaRoomDao_Impl, creating it on the first call.
    @Override
    public MediaRoomDao getMediaRoomDao() {
        if (_mediaRoomDao != null) {
            return _mediaRoomDao;
        } else {
            synchronized(this) {
                if(_mediaRoomDao == null) {
                    _mediaRoomDao = new MediaRoomDao_Impl(this);
                }
                return _mediaRoomDao;
            }
        }
    }

    // Returns the cached configurations DAO. The re-check inside the lock stops a second instance
    // from being built.
    @Override
    public ConfigurationsRoomDao getConfigurationsRoomDao() {
        if (_configurationsRoomDao != null) {
            return _configurationsRoomDao;
        } else {
            synchronized(this) {
                if(_configurationsRoomDao == null) {
                    _configurationsRoomDao = new ConfigurationsRoomDao_Impl(this);
                }
                return _configurationsRoomDao;
            }
        }
    }

    // Lazily builds the labels DAO once and then serves it from the volatile field.
    @Override
    public LabelsRoomDao getLabelsRoomDao() {
        if (_labelsRoomDao != null) {
            return _labelsRoomDao;
        } else {
            synchronized(this) {
                if(_labelsRoomDao == null) {
                    _labelsRoomDao = new LabelsRoomDao_Impl(this);
                }
                return _labelsRoomDao;
            }
        }
    }

    // Same lazy pattern for the store URLs DAO. After the first call it returns without taking the
    // lock.
    @Override
    public StoreUrlsRoomDao getStoreUrlsRoomDao() {
        if (_storeUrlsRoomDao != null) {
            return _storeUrlsRoomDao;
        } else {
            synchronized(this) {
                if(_storeUrlsRoomDao == null) {
                    _storeUrlsRoomDao = new StoreUrlsRoomDao_Impl(this);
                }
                return _storeUrlsRoomDao;
            }
        }
    }

    // Returns the options DAO, building it under synchronized(this) only while the field is still
    // null.
    @Override
    public OptionsRoomDao getOptionsRoomDao() {
        if (_optionsRoomDao != null) {
            return _optionsRoomDao;
        } else {
            synchronized(this) {
                if(_optionsRoomDao == null) {
                    _optionsRoomDao = new OptionsRoomDao_Impl(this);
                }
                return _optionsRoomDao;
            }
        }
    }

    // Lazily creates the custom options DAO, which is passed this database.
    @Override
    public CustomOptionsRoomDao getCustomOptionsRoomDao() {
        if (_customOptionsRoomDao != null) {
            return _customOptionsRoomDao;
        } else {
            synchronized(this) {
                if(_customOptionsRoomDao == null) {
                    _customOptionsRoomDao = new CustomOptionsRoomDao_Impl(this);
                }
                return _customOptionsRoomDao;
            }
        }
    }

    // Returns the one StoreConfigRoomDao_Impl for this database instance, creating it on first
    // use.
    @Override
    public StoreConfigRoomDao getStoreConfigRoomDao() {
        if (_storeConfigRoomDao != null) {
            return _storeConfigRoomDao;
        } else {
            synchronized(this) {
                if(_storeConfigRoomDao == null) {
                    _storeConfigRoomDao = new StoreConfigRoomDao_Impl(this);
                }
                return _storeConfigRoomDao;
            }
        }
    }

    // Prefix DAO getter using the shared lock and a null re-check.
    @Override
    public PrefixRoomDao getPrefixRoomDao() {
        if (_prefixRoomDao != null) {
            return _prefixRoomDao;
        } else {
            synchronized(this) {
                if(_prefixRoomDao == null) {
                    _prefixRoomDao = new PrefixRoomDao_Impl(this);
                }
                return _prefixRoomDao;
            }
        }
    }

    // Builds the store DAO on the first call and reuses it afterwards.
    @Override
    public StoreRoomDao getStoreRoomDao() {
        if (_storeRoomDao != null) {
            return _storeRoomDao;
        } else {
            synchronized(this) {
                if(_storeRoomDao == null) {
                    _storeRoomDao = new StoreRoomDao_Impl(this);
                }
                return _storeRoomDao;
            }
        }
    }

    // Sorting option DAO getter. Its first call may briefly wait on the lock held by another
    // getter.
    @Override
    public SortingOptionRoomDao getSortingOptionRoomDao() {
        if (_sortingOptionRoomDao != null) {
            return _sortingOptionRoomDao;
        } else {
            synchronized(this) {
                if(_sortingOptionRoomDao == null) {
                    _sortingOptionRoomDao = new SortingOptionRoomDao_Impl(this);
                }
                return _sortingOptionRoomDao;
            }
        }
    }

    // Returns the country DAO, constructing it once with this database.
    @Override
    public CountryRoomDao getCountryRoomDao() {
        if (_countryRoomDao != null) {
            return _countryRoomDao;
        } else {
            synchronized(this) {
                if(_countryRoomDao == null) {
                    _countryRoomDao = new CountryRoomDao_Impl(this);
                }
                return _countryRoomDao;
            }
        }
    }

    // Zip code DAO getter following the same double-checked pattern.
    @Override
    public ZipCodeRoomDao getZipCodeRoomDao() {
        if (_zipCodeRoomDao != null) {
            return _zipCodeRoomDao;
        } else {
            synchronized(this) {
                if(_zipCodeRoomDao == null) {
                    _zipCodeRoomDao = new ZipCodeRoomDao_Impl(this);
                }
                return _zipCodeRoomDao;
            }
        }
    }

    // Region DAO getter. Like the others, it never clears or replaces the instance once it has
    // been set.
    @Override
    public RegionRoomDao getRegionRoomDao() {
        if (_regionRoomDao != null) {
            return _regionRoomDao;
        } else {
            synchronized(this) {
                if(_regionRoomDao == null) {
                    _regionRoomDao = new RegionRoomDao_Impl(this);
                }
                return _regionRoomDao;
            }
        }
    }
}
