/*
 * Stores and reads the store configuration row with id 1 in store_config_table, together with its
 * prefix, country (with regions and zip codes), store and sorting option child rows, through a
 * Room database. Writes bind all 26 columns through an insert adapter or an update adapter, each
 * inside its own transaction. Reads go through readStoreConfig, which collects parent ids from the
 * cursor, fills one list per id with a single IN query per child table, and then builds the result
 * from the first row. The multi-step inserts and the migration run the StoreConfigRoomDao default
 * bodies inside withTransaction. observeStoreConfig repeats the read whenever any of the seven
 * tables changes.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchLongSparseArray

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.api.table.CountryDatabase
import com.lansafen.mobile.database.api.table.StoreConfigDatabase
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPlainRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRegionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigSortingOptionRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigZipCodeRoom
import com.lansafen.mobile.database.impl.room.table.store_config.StoreRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.lansafen.mobile.database.impl.room.utils.StoreConfigTypeConverters
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class StoreConfigRoomDao_Impl(
    __db: RoomDatabase
) : StoreConfigRoomDao {
    /**
     * The one database handle behind every adapter, query, transaction and change-tracking flow
     * here; all nested loads reuse it, so they run inside whatever transaction the caller opened.
     */
    private val __db: RoomDatabase

    /**
     * Writes a StoreConfigPlainRoom with INSERT OR REPLACE, so inserting a config whose id already
     * exists replaces that row instead of failing; insertStoreConfig uses it to get the new row id
     * back.
     */
    private val __insertionAdapterOfStoreConfigPlainRoom: EntityInsertionAdapter<StoreConfigPlainRoom>

    /**
     * Used only on the read path to turn the freeShipmentCategoryIds text back into a value; the
     * write path serialises that field with a fresh Gson instead, so both sides must agree on the
     * JSON shape.
     */
    private val __storeConfigTypeConverters: StoreConfigTypeConverters = StoreConfigTypeConverters()

    /**
     * Converts lastUpdatedTime in both directions: dateToTimestamp when binding a write,
     * timestampToDate when building an entity from a row.
     */
    private val __dateTimeTypeConverters: DateTimeTypeConverters = DateTimeTypeConverters()

    /**
     * Runs UPDATE OR ABORT matched on id; handle returns how many rows changed, and a constraint
     * conflict aborts the statement and throws rather than skipping the row.
     */
    private val __deletionOrUpdateAdapterOfStoreConfigPlainRoom: EntityDeletionOrUpdateAdapter<StoreConfigPlainRoom>

    init {
        this.__db = __db
        this.__insertionAdapterOfStoreConfigPlainRoom = object : EntityInsertionAdapter<StoreConfigPlainRoom>(__db) {
            override fun createQuery(): String {
                // The column order in this list fixes the parameter numbers 1 to 26 that bind must
                // use; adding or moving a column means changing both places, and the update query
                // too.
                return "INSERT OR REPLACE INTO `store_config_table` (`id`,`supportHotlinePhone`,`supportHotlineWorkingHours`,`resetPasswordRequestWebsiteId`,`resetPasswordRequestTemplate`,`passwordSecurityLevelMinPasswordLength`,`passwordSecurityLevelRequiredCharClassesNumber`,`isNewsletterSupported`,`estimatedDeliveryTimeInDays`,`isFreeShipmentEnabled`,`freeShipmentThreshold`,`freeShipmentCategoryIds`,`currencyCode`,`activeLocale`,`maxSaleQuantity`,`isPaybackEnabled`,`isAddressSuggestionEnabled`,`storeCode`,`isProductSoldOutEnabled`,`productSoldOutText`,`isPackStationSupported`,`discoveryContentfulPage`,`isPayPalLoginEnabled`,`isAmazonLoginEnabled`,`isFacebookLoginEnabled`,`lastUpdatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Maps each entity field to its numbered parameter. Booleans become 1 or 0, Ints are
            // widened to Long, and nullable strings bind SQL NULL instead of text. For example,
            // isFreeShipmentEnabled = true binds 1 at parameter 10, and a null currencyCode binds
            // NULL at 13.
            override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigPlainRoom) {
                statement.bindLong(1, entity.id)
                if (entity.supportHotlinePhone == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.supportHotlinePhone)
                }
                if (entity.supportHotlineWorkingHours == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.supportHotlineWorkingHours)
                }
                // SQLite keeps all integers as 64-bit values, so Int fields go through bindLong
                // after toLong with no loss.
                statement.bindLong(4, entity.resetPasswordRequestWebsiteId.toLong())
                if (entity.resetPasswordRequestTemplate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.resetPasswordRequestTemplate)
                }
                statement.bindLong(6, entity.passwordSecurityLevelMinPasswordLength.toLong())
                statement.bindLong(7, entity.passwordSecurityLevelRequiredCharClassesNumber.toLong())
                // Booleans have no SQLite type of their own; 1 and 0 are what the readers below
                // compare against zero with getInt(...) != 0.
                val _tmp: Int = if (entity.isNewsletterSupported) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                statement.bindLong(9, entity.estimatedDeliveryTimeInDays.toLong())
                val _tmp_1: Int = if (entity.isFreeShipmentEnabled) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                // The threshold is stored as a REAL and read back with getDouble, so fractional
                // amounts survive the round trip.
                statement.bindDouble(11, entity.freeShipmentThreshold)
                // The category id collection is stored as JSON text in one column instead of in a
                // child table; a new Gson is built on every bind.
                val _tmp_2: String? = Gson().toJson(entity.freeShipmentCategoryIds)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_2)
                }
                if (entity.currencyCode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, entity.currencyCode)
                }
                if (entity.activeLocale == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, entity.activeLocale)
                }
                statement.bindLong(15, entity.maxSaleQuantity.toLong())
                val _tmp_3: Int = if (entity.isPaybackEnabled) 1 else 0
                statement.bindLong(16, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.isAddressSuggestionEnabled) 1 else 0
                statement.bindLong(17, _tmp_4.toLong())
                if (entity.storeCode == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, entity.storeCode)
                }
                val _tmp_5: Int = if (entity.isProductSoldOutEnabled) 1 else 0
                statement.bindLong(19, _tmp_5.toLong())
                if (entity.productSoldOutText == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, entity.productSoldOutText)
                }
                val _tmp_6: Int = if (entity.isPackStationSupported) 1 else 0
                statement.bindLong(21, _tmp_6.toLong())
                if (entity.discoveryContentfulPage == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, entity.discoveryContentfulPage)
                }
                val _tmp_7: Int = if (entity.isPayPalLoginEnabled) 1 else 0
                statement.bindLong(23, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.isAmazonLoginEnabled) 1 else 0
                statement.bindLong(24, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.isFacebookLoginEnabled) 1 else 0
                statement.bindLong(25, _tmp_9.toLong())
                // The date is stored as a numeric timestamp; when the converter yields null the
                // column gets NULL, which the reader maps back through timestampToDate.
                val _tmp_10: Long? = __dateTimeTypeConverters.dateToTimestamp(entity.lastUpdatedTime)
                if (_tmp_10 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindLong(26, _tmp_10)
                }
            }
        }
        this.__deletionOrUpdateAdapterOfStoreConfigPlainRoom = object : EntityDeletionOrUpdateAdapter<StoreConfigPlainRoom>(__db) {
            override fun createQuery(): String {
                // Same 26 SET columns in the same order as the insert, plus a 27th parameter for
                // the WHERE clause, so a bound entity updates only the row whose id matches.
                return "UPDATE OR ABORT `store_config_table` SET `id` = ?,`supportHotlinePhone` = ?,`supportHotlineWorkingHours` = ?,`resetPasswordRequestWebsiteId` = ?,`resetPasswordRequestTemplate` = ?,`passwordSecurityLevelMinPasswordLength` = ?,`passwordSecurityLevelRequiredCharClassesNumber` = ?,`isNewsletterSupported` = ?,`estimatedDeliveryTimeInDays` = ?,`isFreeShipmentEnabled` = ?,`freeShipmentThreshold` = ?,`freeShipmentCategoryIds` = ?,`currencyCode` = ?,`activeLocale` = ?,`maxSaleQuantity` = ?,`isPaybackEnabled` = ?,`isAddressSuggestionEnabled` = ?,`storeCode` = ?,`isProductSoldOutEnabled` = ?,`productSoldOutText` = ?,`isPackStationSupported` = ?,`discoveryContentfulPage` = ?,`isPayPalLoginEnabled` = ?,`isAmazonLoginEnabled` = ?,`isFacebookLoginEnabled` = ?,`lastUpdatedTime` = ? WHERE `id` = ?"
            }

            // The binding for parameters 1 to 26 mirrors the insert binder line by line; any
            // change there has to be repeated here to keep the two writes consistent.
            override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigPlainRoom) {
                statement.bindLong(1, entity.id)
                if (entity.supportHotlinePhone == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.supportHotlinePhone)
                }
                if (entity.supportHotlineWorkingHours == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.supportHotlineWorkingHours)
                }
                statement.bindLong(4, entity.resetPasswordRequestWebsiteId.toLong())
                if (entity.resetPasswordRequestTemplate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.resetPasswordRequestTemplate)
                }
                statement.bindLong(6, entity.passwordSecurityLevelMinPasswordLength.toLong())
                statement.bindLong(7, entity.passwordSecurityLevelRequiredCharClassesNumber.toLong())
                val _tmp: Int = if (entity.isNewsletterSupported) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                statement.bindLong(9, entity.estimatedDeliveryTimeInDays.toLong())
                val _tmp_1: Int = if (entity.isFreeShipmentEnabled) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                statement.bindDouble(11, entity.freeShipmentThreshold)
                val _tmp_2: String? = Gson().toJson(entity.freeShipmentCategoryIds)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_2)
                }
                if (entity.currencyCode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, entity.currencyCode)
                }
                if (entity.activeLocale == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, entity.activeLocale)
                }
                statement.bindLong(15, entity.maxSaleQuantity.toLong())
                val _tmp_3: Int = if (entity.isPaybackEnabled) 1 else 0
                statement.bindLong(16, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.isAddressSuggestionEnabled) 1 else 0
                statement.bindLong(17, _tmp_4.toLong())
                if (entity.storeCode == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, entity.storeCode)
                }
                val _tmp_5: Int = if (entity.isProductSoldOutEnabled) 1 else 0
                statement.bindLong(19, _tmp_5.toLong())
                if (entity.productSoldOutText == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, entity.productSoldOutText)
                }
                val _tmp_6: Int = if (entity.isPackStationSupported) 1 else 0
                statement.bindLong(21, _tmp_6.toLong())
                if (entity.discoveryContentfulPage == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, entity.discoveryContentfulPage)
                }
                val _tmp_7: Int = if (entity.isPayPalLoginEnabled) 1 else 0
                statement.bindLong(23, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.isAmazonLoginEnabled) 1 else 0
                statement.bindLong(24, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.isFacebookLoginEnabled) 1 else 0
                statement.bindLong(25, _tmp_9.toLong())
                val _tmp_10: Long? = __dateTimeTypeConverters.dateToTimestamp(entity.lastUpdatedTime)
                if (_tmp_10 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindLong(26, _tmp_10)
                }
                // Parameter 27 is the WHERE id. It equals parameter 1, so the id column is
                // rewritten to its own value; an entity whose id is not in the table updates zero
                // rows.
                statement.bindLong(27, entity.id)
            }
        }
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM store_config_table"
                return _query
            }
        }
    }

    /**
     * Runs on Room's coroutine dispatcher with the write flag set. The explicit transaction
     * commits only after setTransactionSuccessful; if the insert throws, endTransaction in finally
     * rolls it back and the exception reaches the caller. Returns the row id of the inserted or
     * replacing row.
     */
    override suspend fun insertStoreConfig(storeConfigPlainRoom: StoreConfigPlainRoom): Long {
        return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            override fun call(): Long {
                __db.beginTransaction()
                try {
                    val _result: Long =
                        __insertionAdapterOfStoreConfigPlainRoom.insertAndReturnId(storeConfigPlainRoom)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the number of rows changed, so 0 tells the caller no row with that id existed;
     * nothing is inserted in that case.
     */
    override suspend fun updateStoreConfig(storeConfigPlainRoom: StoreConfigPlainRoom): Int {
        return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            override fun call(): Int {
                __db.beginTransaction()
                try {
                    val _result: Int =
                        __deletionOrUpdateAdapterOfStoreConfigPlainRoom.handle(storeConfigPlainRoom)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns a cold Flow that runs the read once on collection and again after each change Room
     * tracks in the listed tables, so editing a prefix or zip code alone also produces a fresh
     * StoreConfigRoom. Emits null while no row with id 1 exists.
     */
    override fun observeStoreConfig(): Flow<StoreConfigRoom?> {
        // Only the row with id 1 is ever read, so configs stored under any other id are invisible
        // to this flow and to getStoreConfig.
        val _sql: String = "SELECT * FROM store_config_table WHERE id = 1 LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table list must name every table readStoreConfig and its loaders touch; a child
        // table left out here would change without triggering a new emission.
        return CoroutinesRoom.createFlow(__db, true, arrayOf<String>("store_config_prefix_table",
                "store_config_region_table", "store_config_zip_code_table", "store_config_country_table",
                "store_table", "store_config_sorting_option_table", "store_config_table"), object
            : Callable<StoreConfigRoom?> {
            override fun call(): StoreConfigRoom? {
                // One transaction around the parent query and the nested child queries lets all of
                // them see the same database state, so a concurrent write cannot leave parent and
                // children out of step in one emission.
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        // readStoreConfig moves the cursor itself, including a rewind, so it
                        // receives the freshly opened cursor positioned before the first row.
                        val _result: StoreConfigRoom? = readStoreConfig(_cursor)
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The query is run again on every emission, so it is released only with the callable
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Delegates to the StoreConfigRoomDao default body inside withTransaction, so every country,
     * region and zip code row it writes commits together or, if any call throws, none of them
     * does.
     */
    override suspend fun insertCountries(
        countryDatabase: CountryDatabase,
        countryRoomDao: CountryRoomDao,
        regionRoomDao: RegionRoomDao,
        zipCodeRoomDao: ZipCodeRoomDao
    ) {
        return __db.withTransaction { super.insertCountries(countryDatabase, countryRoomDao, regionRoomDao, zipCodeRoomDao) }
    }

    /**
     * The default body of insertStores runs as one suspendable transaction; the passed
     * StoreRoomDao works on the same database, so its writes join that transaction.
     */
    override suspend fun insertStores(
        storeRoomDao: StoreRoomDao,
        elements: ArrayList<StoreRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        return __db.withTransaction { super.insertStores(storeRoomDao, elements, storeConfigList) }
    }

    /**
     * Same transactional wrapping as the other multi-step inserts: a failure part way through
     * leaves no partial prefix rows behind.
     */
    override suspend fun insertPrefixes(
        storeConfigPrefixRoomDao: PrefixRoomDao,
        elements: ArrayList<StoreConfigPrefixRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        return __db.withTransaction { super.insertPrefixes(storeConfigPrefixRoomDao, elements, storeConfigList) }
    }

    /**
     * Wraps the combined country, region and zip code insert in one transaction, so the three
     * child DAOs write as one unit.
     */
    override suspend fun insertCountryRegionsZipCodes(
        countryRoomDao: CountryRoomDao,
        regionRoomDao: RegionRoomDao,
        zipCodeRoomDao: ZipCodeRoomDao,
        countryList: List<StoreConfigCountryRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        return __db.withTransaction { super.insertCountryRegionsZipCodes(countryRoomDao, regionRoomDao, zipCodeRoomDao, countryList, storeConfigList) }
    }

    /**
     * Sorting option writes from the default body commit atomically with any other writes it makes
     * through the given DAO.
     */
    override suspend fun insertSortingOptions(
        storeConfigSortingOptionRoomDao: SortingOptionRoomDao,
        elements: ArrayList<StoreConfigSortingOptionRoom>,
        storeConfigList: List<StoreConfigRoom>
    ) {
        return __db.withTransaction { super.insertSortingOptions(storeConfigSortingOptionRoomDao, elements, storeConfigList) }
    }

    /**
     * One-shot form of the observeStoreConfig read: runs the same query once, returns the
     * assembled config or null when no row with id 1 exists, and frees the statement afterwards.
     */
    override suspend fun getStoreConfig(): StoreConfigRoom? {
        val _sql: String = "SELECT * FROM store_config_table WHERE id = 1 LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal is handed to CoroutinesRoom.execute together with the query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // If the calling coroutine is cancelled while the query runs, Room cancels the signal,
        // which can interrupt the running query instead of waiting for it to finish.
        return CoroutinesRoom.execute<StoreConfigRoom?>(__db, true, _cancellationSignal, object :
            Callable<StoreConfigRoom?> {
            override fun call(): StoreConfigRoom? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true)
                    try {
                        val _result: StoreConfigRoom? = readStoreConfig(_cursor)
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Returns the statement to RoomSQLiteQuery's shared pool; this happens
                        // after the cursor is closed and only once, because the statement is used
                        // for a single run here.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Migration runs the default body inside withTransaction, so a failure during the copy rolls
     * the database back instead of leaving it half migrated.
     */
    override suspend fun migrateStoreConfig(db: RoomDB, database: StoreConfigDatabase) {
        return __db.withTransaction { super.migrateStoreConfig(db, database) }
    }

    /**
     * Fills in place the lists held in _map, whose keys are store config ids and whose values
     * start out empty. For a map {1 -> []} the query becomes "... IN (?)" bound with 1, and each
     * returned row with storeConfigId 1 is appended to that list. Rows whose key is not in the map
     * are skipped.
     */
    fun loadPrefixes(_map: LongSparseArray<ArrayList<StoreConfigPrefixRoom>>) {
        // No keys means no lists to fill, so no query is issued; the same guard also ends the
        // batched path for an empty batch.
        if (_map.isEmpty()) {
            return
        }
        // With more than 999 keys, the IN list would need more than 999 bound parameters, which is
        // the historical SQLite default limit. The map is instead handed to recursiveFetchLongSparseArray with
        // this loader as the callback.
        if (_map.size() > 999) {
            // Each batch passed back to this method holds at most 999 keys, so the nested call
            // takes the single-query path below; the loaded rows end up in the lists of the
            // original map.
            recursiveFetchLongSparseArray(_map, true, _f@ object :
                Function1<LongSparseArray<ArrayList<StoreConfigPrefixRoom>>, Unit> {
                override fun invoke(batch: LongSparseArray<ArrayList<StoreConfigPrefixRoom>>) {
                    loadPrefixes(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigId`,`isDefault`,`label` FROM `store_config_prefix_table` WHERE `storeConfigId` IN (")
        val _inputSize: Int = _map.size()
        // Adds one "?" per key, comma separated, so 3 keys give "IN (?,?,?)" and the parameter
        // count matches _stmtBindingSize.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        // SQLite parameters are numbered from 1, so _argIndex starts at 1 while keyAt walks the
        // map from index 0.
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigId")
            // getColumnIndex gives -1 when the column is absent; the method then returns with
            // every list left empty, and the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions are valid because the SELECT above names its columns in this exact
            // order; changing that list means changing these numbers.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigId: Int = 1
            val _cursorIndexOfIsDefault: Int = 2
            val _cursorIndexOfLabel: Int = 3
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _tmpRelation: ArrayList<StoreConfigPrefixRoom>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: StoreConfigPrefixRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigId: Long
                    _tmpStoreConfigId = _cursor.getLong(_cursorIndexOfStoreConfigId)
                    val _tmpIsDefault: Boolean
                    _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0
                    val _tmpLabel: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                    }
                    // label must be non-null here; a NULL label makes the !! throw a
                    // NullPointerException, which aborts the whole read.
                    _item_1 = StoreConfigPrefixRoom(_tmpId, _tmpStoreConfigId, _tmpIsDefault, _tmpLabel!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Works in two passes over one cursor. The first pass gathers every country id and loads that
     * country's regions and zip codes in one query each; the second pass builds each
     * StoreConfigCountryRoom with its filled lists and appends it to the list of its store config
     * id.
     */
    fun loadCountries(_map: LongSparseArray<ArrayList<StoreConfigCountryRoom>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true, _f@ object :
                Function1<LongSparseArray<ArrayList<StoreConfigCountryRoom>>, Unit> {
                override fun invoke(batch: LongSparseArray<ArrayList<StoreConfigCountryRoom>>) {
                    loadCountries(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigId`,`isDefault`,`code`,`label`,`isPhoneMandatory` FROM `store_config_country_table` WHERE `storeConfigId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, true)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionRegions: LongSparseArray<ArrayList<StoreConfigRegionRoom>> =
                LongSparseArray<ArrayList<StoreConfigRegionRoom>>()
            val _collectionZipCodes: LongSparseArray<ArrayList<StoreConfigZipCodeRoom>> =
                LongSparseArray<ArrayList<StoreConfigZipCodeRoom>>()
            while (_cursor.moveToNext()) {
                // Column 0 is the country's own id, not storeConfigId, because regions and zip
                // codes point at countries through storeConfigCountryId.
                val _tmpKey: Long = _cursor.getLong(0)
                // containsKey keeps the first list for an id, so a repeated id never replaces a
                // list that already exists.
                if (!_collectionRegions.containsKey(_tmpKey)) {
                    _collectionRegions.put(_tmpKey, ArrayList<StoreConfigRegionRoom>())
                }
                val _tmpKey_1: Long = _cursor.getLong(0)
                if (!_collectionZipCodes.containsKey(_tmpKey_1)) {
                    _collectionZipCodes.put(_tmpKey_1, ArrayList<StoreConfigZipCodeRoom>())
                }
            }
            // Rewinds to before the first row so the second while loop starts again at row 0.
            _cursor.moveToPosition(-1)
            // These loads must run before the second pass, which reads the lists they fill.
            loadRegions(_collectionRegions)
            loadZipCodes(_collectionZipCodes)
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigId: Int = 1
            val _cursorIndexOfIsDefault: Int = 2
            val _cursorIndexOfCode: Int = 3
            val _cursorIndexOfLabel: Int = 4
            val _cursorIndexOfIsPhoneMandatory: Int = 5
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<StoreConfigCountryRoom>? =
                    _map.get(_cursor.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_2: StoreConfigCountryRoom
                    val _tmpEntity: StoreConfigCountryPlainRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigId: Long
                    _tmpStoreConfigId = _cursor.getLong(_cursorIndexOfStoreConfigId)
                    val _tmpIsDefault: Boolean
                    _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0
                    val _tmpCode: String?
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode)
                    }
                    val _tmpLabel: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                    }
                    val _tmpIsPhoneMandatory: Boolean
                    _tmpIsPhoneMandatory = _cursor.getInt(_cursorIndexOfIsPhoneMandatory) != 0
                    // code and label must be non-null; isDefault and isPhoneMandatory come from
                    // 0/1 integers, where any non-zero value reads as true.
                    _tmpEntity = StoreConfigCountryPlainRoom(_tmpId, _tmpStoreConfigId,
                        _tmpIsDefault, _tmpCode!!, _tmpLabel!!, _tmpIsPhoneMandatory)
                    // Both lookups use the same column 0 id the first pass registered for this
                    // row, so they always find a list (possibly empty) and the !! below holds.
                    val _tmpRegionsCollection: ArrayList<StoreConfigRegionRoom>? =
                        _collectionRegions.get(_cursor.getLong(_cursorIndexOfId))
                    val _tmpZipCodesCollection: ArrayList<StoreConfigZipCodeRoom>? =
                        _collectionZipCodes.get(_cursor.getLong(_cursorIndexOfId))
                    _item_2 = StoreConfigCountryRoom(_tmpEntity, _tmpRegionsCollection!!,
                        _tmpZipCodesCollection!!)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends regions to the list of their storeConfigCountryId; called from loadCountries with
     * one empty list per country id.
     */
    fun loadRegions(_map: LongSparseArray<ArrayList<StoreConfigRegionRoom>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true, _f@ object :
                Function1<LongSparseArray<ArrayList<StoreConfigRegionRoom>>, Unit> {
                override fun invoke(batch: LongSparseArray<ArrayList<StoreConfigRegionRoom>>) {
                    loadRegions(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigCountryId`,`regionId`,`code`,`label` FROM `store_config_region_table` WHERE `storeConfigCountryId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigCountryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigCountryId: Int = 1
            val _cursorIndexOfRegionId: Int = 2
            val _cursorIndexOfCode: Int = 3
            val _cursorIndexOfLabel: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<StoreConfigRegionRoom>? =
                    _map.get(_cursor.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: StoreConfigRegionRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigCountryId: Long
                    _tmpStoreConfigCountryId = _cursor.getLong(_cursorIndexOfStoreConfigCountryId)
                    val _tmpRegionId: String?
                    if (_cursor.isNull(_cursorIndexOfRegionId)) {
                        _tmpRegionId = null
                    } else {
                        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId)
                    }
                    val _tmpCode: String?
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode)
                    }
                    val _tmpLabel: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                    }
                    // regionId, code and label are all required; a NULL in any of them throws at
                    // the !! and fails the surrounding read.
                    _item_1 = StoreConfigRegionRoom(_tmpId, _tmpStoreConfigCountryId, _tmpRegionId!!,
                        _tmpCode!!, _tmpLabel!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills zip code lists keyed by country id, with the same batching and single IN query
     * approach as the other loaders.
     */
    fun loadZipCodes(_map: LongSparseArray<ArrayList<StoreConfigZipCodeRoom>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true, _f@ object :
                Function1<LongSparseArray<ArrayList<StoreConfigZipCodeRoom>>, Unit> {
                override fun invoke(batch: LongSparseArray<ArrayList<StoreConfigZipCodeRoom>>) {
                    loadZipCodes(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigCountryId`,`example`,`pattern` FROM `store_config_zip_code_table` WHERE `storeConfigCountryId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigCountryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigCountryId: Int = 1
            val _cursorIndexOfExample: Int = 2
            val _cursorIndexOfPattern: Int = 3
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<StoreConfigZipCodeRoom>? =
                    _map.get(_cursor.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: StoreConfigZipCodeRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigCountryId: Long
                    _tmpStoreConfigCountryId = _cursor.getLong(_cursorIndexOfStoreConfigCountryId)
                    val _tmpExample: String?
                    if (_cursor.isNull(_cursorIndexOfExample)) {
                        _tmpExample = null
                    } else {
                        _tmpExample = _cursor.getString(_cursorIndexOfExample)
                    }
                    val _tmpPattern: String?
                    if (_cursor.isNull(_cursorIndexOfPattern)) {
                        _tmpPattern = null
                    } else {
                        _tmpPattern = _cursor.getString(_cursorIndexOfPattern)
                    }
                    // Both example and pattern must be non-null for every zip code row that
                    // matches a requested country.
                    _item_1 = StoreConfigZipCodeRoom(_tmpId, _tmpStoreConfigCountryId,
                        _tmpExample!!, _tmpPattern!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends store rows to the list of their storeConfigId; only ids present in the map are
     * loaded.
     */
    fun loadStores(_map: LongSparseArray<ArrayList<StoreRoom>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true, _f@ object : Function1<LongSparseArray<ArrayList<StoreRoom>>, Unit> {
                override fun invoke(batch: LongSparseArray<ArrayList<StoreRoom>>) {
                    loadStores(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigId`,`name`,`locale`,`code` FROM `store_table` WHERE `storeConfigId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigId: Int = 1
            val _cursorIndexOfName: Int = 2
            val _cursorIndexOfLocale: Int = 3
            val _cursorIndexOfCode: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<StoreRoom>? = _map.get(_cursor.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: StoreRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigId: Long
                    _tmpStoreConfigId = _cursor.getLong(_cursorIndexOfStoreConfigId)
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpLocale: String?
                    if (_cursor.isNull(_cursorIndexOfLocale)) {
                        _tmpLocale = null
                    } else {
                        _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                    }
                    val _tmpCode: String?
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode)
                    }
                    // name, locale and code are all required; a NULL in any of them throws.
                    _item_1 = StoreRoom(_tmpId, _tmpStoreConfigId, _tmpName!!, _tmpLocale!!, _tmpCode!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Loads sorting options for the given store config ids; unlike the other child rows, the
     * direction value may stay null.
     */
    fun loadSortingOptions(_map: LongSparseArray<ArrayList<StoreConfigSortingOptionRoom>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true, _f@ object :
                Function1<LongSparseArray<ArrayList<StoreConfigSortingOptionRoom>>, Unit> {
                override fun invoke(batch:
                        LongSparseArray<ArrayList<StoreConfigSortingOptionRoom>>) {
                    loadSortingOptions(batch)
                }
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`storeConfigId`,`isSelected`,`isEnabled`,`title`,`fieldRawValue`,`directionRawValue` FROM `store_config_sorting_option_table` WHERE `storeConfigId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmtBindingSize: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtBindingSize)
        var _argIndex: Int = 1
        for (_index in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        val _cursor: Cursor = query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "storeConfigId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStoreConfigId: Int = 1
            val _cursorIndexOfIsSelected: Int = 2
            val _cursorIndexOfIsEnabled: Int = 3
            val _cursorIndexOfTitle: Int = 4
            val _cursorIndexOfField: Int = 5
            val _cursorIndexOfDirection: Int = 6
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<StoreConfigSortingOptionRoom>? =
                    _map.get(_cursor.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: StoreConfigSortingOptionRoom
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpStoreConfigId: Long
                    _tmpStoreConfigId = _cursor.getLong(_cursorIndexOfStoreConfigId)
                    val _tmpIsSelected: Boolean
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0
                    val _tmpIsEnabled: Boolean
                    _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0
                    val _tmpTitle: String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpField: String?
                    if (_cursor.isNull(_cursorIndexOfField)) {
                        _tmpField = null
                    } else {
                        _tmpField = _cursor.getString(_cursorIndexOfField)
                    }
                    val _tmpDirection: String?
                    if (_cursor.isNull(_cursorIndexOfDirection)) {
                        _tmpDirection = null
                    } else {
                        _tmpDirection = _cursor.getString(_cursorIndexOfDirection)
                    }
                    // title and field must be non-null, while direction is passed through as read,
                    // including null.
                    _item_1 = StoreConfigSortingOptionRoom(_tmpId, _tmpStoreConfigId,
                        _tmpIsSelected, _tmpIsEnabled, _tmpTitle!!, _tmpField!!, _tmpDirection)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Builds one StoreConfigRoom from the cursor, or returns null when it has no rows. For a
     * single row with id 1, each of the four maps gets {1 -> []}, the four loaders fill those
     * lists, and the first row becomes the entity. For an empty cursor the maps stay empty, every
     * loader returns early, and moveToFirst fails, giving null.
     */
    private fun readStoreConfig(_cursor: Cursor): StoreConfigRoom? {
        // getColumnIndexOrThrow throws when a column is missing, unlike the -1 check in the
        // loaders, so a schema mismatch fails the read loudly.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfSupportHotlinePhone: Int = getColumnIndexOrThrow(_cursor,
            "supportHotlinePhone")
        val _cursorIndexOfSupportHotlineWorkingHours: Int = getColumnIndexOrThrow(_cursor,
            "supportHotlineWorkingHours")
        val _cursorIndexOfResetPasswordRequestWebsiteId: Int = getColumnIndexOrThrow(_cursor,
            "resetPasswordRequestWebsiteId")
        val _cursorIndexOfResetPasswordRequestTemplate: Int = getColumnIndexOrThrow(_cursor,
            "resetPasswordRequestTemplate")
        val _cursorIndexOfPasswordSecurityLevelMinPasswordLength: Int = getColumnIndexOrThrow(_cursor,
            "passwordSecurityLevelMinPasswordLength")
        val _cursorIndexOfPasswordSecurityLevelRequiredCharClassesNumber: Int =
                getColumnIndexOrThrow(_cursor, "passwordSecurityLevelRequiredCharClassesNumber")
        val _cursorIndexOfIsNewsletterSupported: Int = getColumnIndexOrThrow(_cursor,
            "isNewsletterSupported")
        val _cursorIndexOfEstimatedDeliveryTimeInDays: Int = getColumnIndexOrThrow(_cursor,
            "estimatedDeliveryTimeInDays")
        val _cursorIndexOfIsFreeShipmentEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isFreeShipmentEnabled")
        val _cursorIndexOfFreeShipmentThreshold: Int = getColumnIndexOrThrow(_cursor,
            "freeShipmentThreshold")
        val _cursorIndexOfFreeShipmentCategoryIds: Int = getColumnIndexOrThrow(_cursor,
            "freeShipmentCategoryIds")
        val _cursorIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_cursor, "currencyCode")
        val _cursorIndexOfActiveLocale: Int = getColumnIndexOrThrow(_cursor, "activeLocale")
        val _cursorIndexOfMaxSaleQuantity: Int = getColumnIndexOrThrow(_cursor, "maxSaleQuantity")
        val _cursorIndexOfIsPaybackEnabled: Int = getColumnIndexOrThrow(_cursor, "isPaybackEnabled")
        val _cursorIndexOfIsAddressSuggestionEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isAddressSuggestionEnabled")
        val _cursorIndexOfStoreCode: Int = getColumnIndexOrThrow(_cursor, "storeCode")
        val _cursorIndexOfIsProductSoldOutEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isProductSoldOutEnabled")
        val _cursorIndexOfProductSoldOutText: Int = getColumnIndexOrThrow(_cursor,
            "productSoldOutText")
        val _cursorIndexOfIsPackStationSupported: Int = getColumnIndexOrThrow(_cursor,
            "isPackStationSupported")
        val _cursorIndexOfDiscoveryContentfulPage: Int = getColumnIndexOrThrow(_cursor,
            "discoveryContentfulPage")
        val _cursorIndexOfIsPayPalLoginEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isPayPalLoginEnabled")
        val _cursorIndexOfIsAmazonLoginEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isAmazonLoginEnabled")
        val _cursorIndexOfIsFacebookLoginEnabled: Int = getColumnIndexOrThrow(_cursor,
            "isFacebookLoginEnabled")
        val _cursorIndexOfLastUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdatedTime")
        val _collectionPrefixes: LongSparseArray<ArrayList<StoreConfigPrefixRoom>> =
            LongSparseArray<ArrayList<StoreConfigPrefixRoom>>()
        val _collectionCountries: LongSparseArray<ArrayList<StoreConfigCountryRoom>> =
            LongSparseArray<ArrayList<StoreConfigCountryRoom>>()
        val _collectionStores: LongSparseArray<ArrayList<StoreRoom>> = LongSparseArray<ArrayList<StoreRoom>>()
        val _collectionSortingOptions: LongSparseArray<ArrayList<StoreConfigSortingOptionRoom>> =
            LongSparseArray<ArrayList<StoreConfigSortingOptionRoom>>()
        // First pass: registers one empty list per parent id in each of the four maps before any
        // child query runs, so each loader needs a single IN query for all ids.
        while (_cursor.moveToNext()) {
            val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
            if (!_collectionPrefixes.containsKey(_tmpKey)) {
                _collectionPrefixes.put(_tmpKey, ArrayList<StoreConfigPrefixRoom>())
            }
            val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfId)
            if (!_collectionCountries.containsKey(_tmpKey_1)) {
                _collectionCountries.put(_tmpKey_1, ArrayList<StoreConfigCountryRoom>())
            }
            val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfId)
            if (!_collectionStores.containsKey(_tmpKey_2)) {
                _collectionStores.put(_tmpKey_2, ArrayList<StoreRoom>())
            }
            val _tmpKey_3: Long = _cursor.getLong(_cursorIndexOfId)
            if (!_collectionSortingOptions.containsKey(_tmpKey_3)) {
                _collectionSortingOptions.put(_tmpKey_3, ArrayList<StoreConfigSortingOptionRoom>())
            }
        }
        // Rewinds so moveToFirst below starts again from the first row.
        _cursor.moveToPosition(-1)
        // The four loads all finish before the entity is built, because StoreConfigRoom takes the
        // filled lists.
        loadPrefixes(_collectionPrefixes)
        loadCountries(_collectionCountries)
        loadStores(_collectionStores)
        loadSortingOptions(_collectionSortingOptions)
        val _result: StoreConfigRoom?
        if (_cursor.moveToFirst()) {
            val _tmpEntity: StoreConfigPlainRoom
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpSupportHotlinePhone: String?
            if (_cursor.isNull(_cursorIndexOfSupportHotlinePhone)) {
                _tmpSupportHotlinePhone = null
            } else {
                _tmpSupportHotlinePhone = _cursor.getString(_cursorIndexOfSupportHotlinePhone)
            }
            val _tmpSupportHotlineWorkingHours: String?
            if (_cursor.isNull(_cursorIndexOfSupportHotlineWorkingHours)) {
                _tmpSupportHotlineWorkingHours = null
            } else {
                _tmpSupportHotlineWorkingHours =
                        _cursor.getString(_cursorIndexOfSupportHotlineWorkingHours)
            }
            val _tmpResetPasswordRequestWebsiteId: Int
            _tmpResetPasswordRequestWebsiteId =
                    _cursor.getInt(_cursorIndexOfResetPasswordRequestWebsiteId)
            val _tmpResetPasswordRequestTemplate: String?
            if (_cursor.isNull(_cursorIndexOfResetPasswordRequestTemplate)) {
                _tmpResetPasswordRequestTemplate = null
            } else {
                _tmpResetPasswordRequestTemplate =
                        _cursor.getString(_cursorIndexOfResetPasswordRequestTemplate)
            }
            val _tmpPasswordSecurityLevelMinPasswordLength: Int
            _tmpPasswordSecurityLevelMinPasswordLength =
                    _cursor.getInt(_cursorIndexOfPasswordSecurityLevelMinPasswordLength)
            val _tmpPasswordSecurityLevelRequiredCharClassesNumber: Int
            _tmpPasswordSecurityLevelRequiredCharClassesNumber =
                    _cursor.getInt(_cursorIndexOfPasswordSecurityLevelRequiredCharClassesNumber)
            val _tmpIsNewsletterSupported: Boolean
            _tmpIsNewsletterSupported = _cursor.getInt(_cursorIndexOfIsNewsletterSupported) != 0
            val _tmpEstimatedDeliveryTimeInDays: Int
            _tmpEstimatedDeliveryTimeInDays =
                    _cursor.getInt(_cursorIndexOfEstimatedDeliveryTimeInDays)
            val _tmpIsFreeShipmentEnabled: Boolean
            _tmpIsFreeShipmentEnabled = _cursor.getInt(_cursorIndexOfIsFreeShipmentEnabled) != 0
            val _tmpFreeShipmentThreshold: Double
            _tmpFreeShipmentThreshold = _cursor.getDouble(_cursorIndexOfFreeShipmentThreshold)
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFreeShipmentCategoryIds)) {
                _tmp = null
            } else {
                _tmp = _cursor.getString(_cursorIndexOfFreeShipmentCategoryIds)
            }
            // The stored JSON text is parsed back by the converter; a NULL in this column throws
            // at the !! before the converter is reached.
            val _tmpFreeShipmentCategoryIds =
                __storeConfigTypeConverters.fromFreeShipmentCategoryIdsJson(_tmp!!)
            val _tmpCurrencyCode: String?
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null
            } else {
                _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
            }
            val _tmpActiveLocale: String?
            if (_cursor.isNull(_cursorIndexOfActiveLocale)) {
                _tmpActiveLocale = null
            } else {
                _tmpActiveLocale = _cursor.getString(_cursorIndexOfActiveLocale)
            }
            val _tmpMaxSaleQuantity: Int
            _tmpMaxSaleQuantity = _cursor.getInt(_cursorIndexOfMaxSaleQuantity)
            val _tmpIsPaybackEnabled: Boolean
            _tmpIsPaybackEnabled = _cursor.getInt(_cursorIndexOfIsPaybackEnabled) != 0
            val _tmpIsAddressSuggestionEnabled: Boolean
            _tmpIsAddressSuggestionEnabled =
                    _cursor.getInt(_cursorIndexOfIsAddressSuggestionEnabled) != 0
            val _tmpStoreCode: String?
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
                _tmpStoreCode = null
            } else {
                _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode)
            }
            val _tmpIsProductSoldOutEnabled: Boolean
            _tmpIsProductSoldOutEnabled =
                    _cursor.getInt(_cursorIndexOfIsProductSoldOutEnabled) != 0
            val _tmpProductSoldOutText: String?
            if (_cursor.isNull(_cursorIndexOfProductSoldOutText)) {
                _tmpProductSoldOutText = null
            } else {
                _tmpProductSoldOutText = _cursor.getString(_cursorIndexOfProductSoldOutText)
            }
            val _tmpIsPackStationSupported: Boolean
            _tmpIsPackStationSupported =
                    _cursor.getInt(_cursorIndexOfIsPackStationSupported) != 0
            val _tmpDiscoveryContentfulPage: String?
            if (_cursor.isNull(_cursorIndexOfDiscoveryContentfulPage)) {
                _tmpDiscoveryContentfulPage = null
            } else {
                _tmpDiscoveryContentfulPage =
                        _cursor.getString(_cursorIndexOfDiscoveryContentfulPage)
            }
            val _tmpIsPayPalLoginEnabled: Boolean
            _tmpIsPayPalLoginEnabled = _cursor.getInt(_cursorIndexOfIsPayPalLoginEnabled) != 0
            val _tmpIsAmazonLoginEnabled: Boolean
            _tmpIsAmazonLoginEnabled = _cursor.getInt(_cursorIndexOfIsAmazonLoginEnabled) != 0
            val _tmpIsFacebookLoginEnabled: Boolean
            _tmpIsFacebookLoginEnabled = _cursor.getInt(_cursorIndexOfIsFacebookLoginEnabled) != 0
            val _tmpLastUpdatedTime: Long?
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
                _tmpLastUpdatedTime = null
            } else {
                _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime)
            }
            // resetPasswordRequestTemplate, currencyCode, activeLocale, storeCode,
            // productSoldOutText and discoveryContentfulPage must be non-null, while the two
            // hotline fields may stay null; lastUpdatedTime is converted back from its timestamp
            // here.
            _tmpEntity = StoreConfigPlainRoom(_tmpId, _tmpSupportHotlinePhone,
                _tmpSupportHotlineWorkingHours, _tmpResetPasswordRequestWebsiteId,
                _tmpResetPasswordRequestTemplate!!, _tmpPasswordSecurityLevelMinPasswordLength,
                _tmpPasswordSecurityLevelRequiredCharClassesNumber,
                _tmpIsNewsletterSupported, _tmpEstimatedDeliveryTimeInDays,
                _tmpIsFreeShipmentEnabled, _tmpFreeShipmentThreshold,
                _tmpFreeShipmentCategoryIds, _tmpCurrencyCode!!,
                _tmpActiveLocale!!, _tmpMaxSaleQuantity, _tmpIsPaybackEnabled,
                _tmpIsAddressSuggestionEnabled, _tmpStoreCode!!,
                _tmpIsProductSoldOutEnabled, _tmpProductSoldOutText!!,
                _tmpIsPackStationSupported, _tmpDiscoveryContentfulPage!!,
                _tmpIsPayPalLoginEnabled, _tmpIsAmazonLoginEnabled,
                _tmpIsFacebookLoginEnabled, __dateTimeTypeConverters.timestampToDate(_tmpLastUpdatedTime))
            // These lookups use the same id the first pass registered, so each finds a list, even
            // if empty, and the !! in the constructor holds.
            val _tmpPrefixesCollection: ArrayList<StoreConfigPrefixRoom>? =
                _collectionPrefixes.get(_cursor.getLong(_cursorIndexOfId))
            val _tmpCountriesCollection: ArrayList<StoreConfigCountryRoom>? =
                _collectionCountries.get(_cursor.getLong(_cursorIndexOfId))
            val _tmpStoresCollection: ArrayList<StoreRoom>? =
                _collectionStores.get(_cursor.getLong(_cursorIndexOfId))
            val _tmpSortingOptionsCollection: ArrayList<StoreConfigSortingOptionRoom>? =
                _collectionSortingOptions.get(_cursor.getLong(_cursorIndexOfId))
            _result = StoreConfigRoom(_tmpEntity, _tmpPrefixesCollection!!, _tmpCountriesCollection!!,
                _tmpStoresCollection!!, _tmpSortingOptionsCollection!!)
        } else {
            _result = null
        }
        return _result
    }
}
