/*
 * Implements ProductRoomDao on a RoomDatabase. Single-entity writes go through prebuilt insertion
 * and update adapters or shared statements. Each is wrapped in a callable that
 * CoroutinesRoom.execute runs with inTransaction set, while composite writes run the interface's
 * default methods inside withTransaction. Reads bind their arguments into a pooled RoomSQLiteQuery
 * and hand it to a callable, either once or as a Flow that runs again whenever one of its listed
 * tables changes. The load methods fill per-product child lists held in a LongSparseArray keyed by
 * parent product id. The adapters and callables receive this instance and reach the database,
 * converters and adapters through it.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray

import android.os.CancellationSignal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction

import com.lansafen.mobile.database.api.table.ProductDatabase
import com.lansafen.mobile.database.api.table.ProductDatabaseCard
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters

import java.util.ArrayList
import java.util.concurrent.Callable

class ProductRoomDao_Impl(val database: RoomDatabase) : ProductRoomDao {

    /**
     * Shared converters: the adapters read dateTimeTypeConverters through the dao reference when
     * binding dates, and the custom option and option loaders use productTypeConverters to parse
     * JSON columns.
     */
    val dateTimeTypeConverters = DateTimeTypeConverters()
    val productTypeConverters = ProductTypeConverters()
    /**
     * Adapters are created once per dao and receive this instance. Each is a
     * SharedSQLiteStatement, so its compiled statement is reused across calls while it is not in
     * use.
     */
    val insertionAdapterOfProductPlainRoom: EntityInsertionAdapter<ProductPlainRoom> =
        ProductPlainInsertionAdapter(this, database)
    val insertionAdapterOfProductShortPlainRoom: EntityInsertionAdapter<ProductShortPlainRoom> =
        ShortPlainInsertAdapter(this, database)
    val updateAdapterOfProductPlainRoom: EntityDeletionOrUpdateAdapter<ProductPlainRoom> =
        PlainDeleteOrUpdateAdapter(this, database)
    val updateAdapterOfProductShortPlainRoom: EntityDeletionOrUpdateAdapter<ProductShortPlainRoom> =
        ShortPlainDeleteOrUpdateAdapter(this, database)
    /**
     * Callers acquire this statement, bind productId at position 1, execute it and release it, so
     * that the compiled statement can be reused.
     */
    val deleteProductStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM product_table WHERE productId = ?"
    }
    /**
     * Its SQL lives in DeleteCreatedBeforeStatement; deleteOlderThan binds its first parameter.
     */
    val deleteCreatedBeforeStatement: SharedSQLiteStatement = DeleteCreatedBeforeStatement(database)

    /**
     * Passing true for inTransaction makes Room run the callable inside a transaction on its
     * transaction dispatcher, and the update, delete and insert wrappers below use the same
     * setting.
     */
    override suspend fun insertShortPlain(room: ProductShortPlainRoom) =
        CoroutinesRoom.execute(database, true, ProductShortInsertCallable(this, room))

    override suspend fun updateShortPlain(room: ProductShortPlainRoom) =
        CoroutinesRoom.execute(database, true, UpdateProductShortPlainCallable(this, room))

    /**
     * Builds an IN list with one placeholder per id. For example, ids [5, 9] produce "SELECT *
     * FROM product_table WHERE productId IN (?,?)", with 5 bound at index 1 and 9 at index 2.
     */
    override suspend fun getProductsByIds(productIds: ArrayList<Long>) = run {
        val builder = StringBuilder("SELECT * FROM product_table WHERE productId IN (")
        val size = productIds.size
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        // SQLite parameter indices start at 1, so index runs from 1 to size.
        var index = 1
        for (productId in productIds) {
            if (productId == null) {
                query.bindNull(index)
            } else {
                query.bindLong(index, productId)
            }
            index++
        }
        // The CancellationSignal lets cancelling the calling coroutine abort the running SQLite
        // read.
        val signal = CancellationSignal()
        CoroutinesRoom.execute(database, true, signal, GetProductsCallable(this, query))
    }

    // Runs the interface's default implementation inside a database transaction.
    override suspend fun replaceProductWithRelations(
        productId: Long,
        mediaRoomDao: MediaRoomDao,
        children: List<ProductMediaRoom>,
        configurations: List<ProductConfigurationRoom>
    ) = database.withTransaction {
        // withTransaction commits only if this block returns. If any write inside the default
        // implementation throws, all of its writes are rolled back together.
        super.replaceProductWithRelations(productId, mediaRoomDao, children, configurations)
    }

    /**
     * Runs DeleteProductByIdCallable inside a Room transaction.
     */
    override suspend fun deleteProductById(productId: Long) =
        CoroutinesRoom.execute(database, true, DeleteProductByIdCallable(this, productId))

    // Runs the interface's default implementation inside a database transaction.
    override suspend fun insertProductCard(db: RoomDB, card: ProductDatabaseCard) =
        database.withTransaction {
            // All inserts made for the card share one transaction and are rolled back together on
            // an exception.
            super.insertProductCard(db, card)
        }

    /**
     * Returns a cold Flow rather than a value. The query selects at most one row because of LIMIT
     * 1.
     */
    override fun getProductBySkuFlow(sku: String?) = run {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE productSku = ? LIMIT 1", 1)
        // A null sku binds NULL, and since "productSku = NULL" is never true in SQL, the query
        // then finds no row.
        if (sku == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, sku)
        }
        // createFlow runs the callable again whenever any table in this array changes. Because of
        // that, a change to a product's media, options, labels or other child rows also makes the
        // Flow emit a new value.
        val tables = arrayOf(
            "product_configuration_table", "product_media_table", "product_option_table",
            "product_custom_option_table", "product_label_table", "product_store_urls_table", "product_table"
        )
        CoroutinesRoom.createFlow(database, true, tables, GetProductCallable(this, query))
    }

    // Runs the interface's default implementation inside a database transaction.
    override suspend fun insertProductDatabase(db: RoomDB, model: ProductDatabase) =
        database.withTransaction {
            // Writes from the default implementation are committed together, or rolled back
            // together if any of them throws.
            super.insertProductDatabase(db, model)
        }

    /**
     * The callable already runs on Room's transaction dispatcher and also opens its own
     * transaction around the delete.
     */
    override suspend fun deleteOlderThan(time: Long) = CoroutinesRoom.execute(database, true, Callable {
        // The statement is shared, so it is handed back even when the delete throws.
        val statement = deleteCreatedBeforeStatement.acquire()
        // time fills the statement's first parameter.
        statement.bindLong(1, time)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Reaching setTransactionSuccessful is what commits the delete. If
                // executeUpdateDelete throws, endTransaction rolls it back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteCreatedBeforeStatement.release(statement)
        }
    })

    /**
     * Runs ProductInsertCallable inside a Room transaction.
     */
    override suspend fun insertPlain(room: ProductPlainRoom) =
        CoroutinesRoom.execute(database, true, ProductInsertCallable(this, room))

    /**
     * Runs ProductPlainDeleteCallable inside a Room transaction.
     */
    override suspend fun updatePlain(room: ProductPlainRoom) =
        CoroutinesRoom.execute(database, true, ProductPlainDeleteCallable(this, room))

    // Fills each parent product's list with its configurations.
    fun loadProductConfigurations(array: LongSparseArray<ArrayList<ProductConfigurationRoom>>) {
        // An empty map has nothing to load, and returning here also avoids building an empty IN
        // list.
        if (array.isEmpty()) {
            return
        }
        // 999 is SQLite's default limit on host parameters in one statement.
        // recursiveFetchLongSparseArray splits the keys into smaller maps and calls this method
        // again for each one.
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductConfigurations(it) }
            return
        }
        // The columns are selected in a fixed order, so the reads below use indices 0 to 3
        // directly.
        val builder = StringBuilder("SELECT `productConfigurationId`,`productParentId`,`value`,`attributeCode` FROM `product_configuration_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        // The query gets one placeholder per key in the map.
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        // Each key is a parent product id. For example, keys 12 and 40 bind 12 at index 1 and 40
        // at index 2.
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        // Passing false asks query not to copy the cursor into memory, and no cancellation signal
        // is passed.
        val cursor = query(database, query, false, null)
        try {
            // The parent column is looked up by name. If it is missing from the cursor, the method
            // returns and every list stays as it was.
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows are grouped by their parent id into the list stored for that key, and a row
                // whose parent has no list in the map is skipped.
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productConfigurationId = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    // value and attributeCode are nullable, so a NULL column becomes null.
                    val isValueNull = cursor.isNull(2)
                    var attributeCode: String? = null
                    val value = if (isValueNull) null else cursor.getString(2)
                    if (!cursor.isNull(3)) {
                        attributeCode = cursor.getString(3)
                    }
                    list.add(ProductConfigurationRoom(productConfigurationId, productParentId, value, attributeCode))
                }
            }
        } finally {
            // Closing the cursor in finally releases it even when a read or a constructor throws.
            cursor.close()
        }
    }

    // Fills each parent product's list with its custom options.
    fun loadProductCustomOptions(array: LongSparseArray<ArrayList<ProductCustomOptionRoom>>) {
        if (array.isEmpty()) {
            return
        }
        // Same batching rule as loadProductConfigurations: more than 999 parent ids are split into
        // smaller maps.
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductCustomOptions(it) }
            return
        }
        val builder = StringBuilder("SELECT `productCustomOptionIdKey`,`productParentId`,`productCustomOptionId`,`productCustomOptionTitle`,`productCustomOptionValues` FROM `product_custom_option_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productCustomOptionIdKey = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    // The option id is read as an Int, unlike the Long key and parent columns.
                    val productCustomOptionId = cursor.getInt(2)
                    val isTitleNull = cursor.isNull(3)
                    var productCustomOptionValues: String? = null
                    val productCustomOptionTitle = if (isTitleNull) null else cursor.getString(3)
                    if (!cursor.isNull(4)) {
                        productCustomOptionValues = cursor.getString(4)
                    }
                    // The title and values columns are required. A NULL in either one makes the !!
                    // throw NullPointerException, which ends the whole load. Otherwise the values
                    // JSON is parsed into the entity's typed form by productTypeConverters.
                    val customOptionValues =
                        productTypeConverters.fromProductCustomOptionTypeJson(productCustomOptionValues!!)
                    list.add(
                        ProductCustomOptionRoom(
                            productCustomOptionIdKey,
                            productParentId,
                            productCustomOptionId,
                            productCustomOptionTitle!!,
                            customOptionValues
                        )
                    )
                }
            }
        } finally {
            // The cursor is closed here even when the JSON conversion or a !! throws.
            cursor.close()
        }
    }

    // Fills each parent product's list with its labels.
    fun loadProductLabels(array: LongSparseArray<ArrayList<ProductLabelRoom>>) {
        if (array.isEmpty()) {
            return
        }
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductLabels(it) }
            return
        }
        // The columns come back in this order, so index 6 is isBadge and index 4 is percent.
        val builder = StringBuilder("SELECT `productLabelId`,`productParentId`,`text`,`type`,`percent`,`priority`,`isBadge` FROM `product_label_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productLabelId = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    val text = if (cursor.isNull(2)) null else cursor.getString(2)
                    val type = if (cursor.isNull(3)) null else cursor.getString(3)
                    // percent stays null for a NULL column, while priority is read with getInt and
                    // has no null check.
                    val percent = if (cursor.isNull(4)) null else cursor.getDouble(4)
                    val priority = cursor.getInt(5)
                    // isBadge is stored as an integer, so any non-zero value reads as true.
                    val isBadge = cursor.getInt(6) != 0
                    list.add(ProductLabelRoom(productLabelId, productParentId, text, type, percent, priority, isBadge))
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Fills each parent product's list with its media.
    fun loadProductMedia(array: LongSparseArray<ArrayList<ProductMediaRoom>>) {
        if (array.isEmpty()) {
            return
        }
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductMedia(it) }
            return
        }
        // Apart from the id and parent id, every selected column is a nullable URL string.
        val builder = StringBuilder("SELECT `productMediaId`,`productParentId`,`jpegFullUrl`,`jpegThumbnailUrl`,`webpFullUrl`,`webpThumbnailUrl`,`videoUrl` FROM `product_media_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productMediaId = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    // Each of the five URL columns maps NULL to null independently, so a row may
                    // carry any mix of formats.
                    val jpegFullUrl = if (cursor.isNull(2)) null else cursor.getString(2)
                    val jpegThumbnailUrl = if (cursor.isNull(3)) null else cursor.getString(3)
                    val webpFullUrl = if (cursor.isNull(4)) null else cursor.getString(4)
                    val webpThumbnailUrl = if (cursor.isNull(5)) null else cursor.getString(5)
                    val videoUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    list.add(
                        ProductMediaRoom(
                            productMediaId,
                            productParentId,
                            jpegFullUrl,
                            jpegThumbnailUrl,
                            webpFullUrl,
                            webpThumbnailUrl,
                            videoUrl
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Fills each parent product's list with its options.
    fun loadProductOptions(array: LongSparseArray<ArrayList<ProductOptionRoom>>) {
        if (array.isEmpty()) {
            return
        }
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductOptions(it) }
            return
        }
        // Eight columns are selected. productOptionTypes is last at index 7 and holds JSON that
        // the converter parses.
        val builder = StringBuilder("SELECT `productOptionIdKey`,`productParentId`,`productOptionId`,`attrId`,`attrCode`,`label`,`productId`,`productOptionTypes` FROM `product_option_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productOptionIdKey = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    val isOptionIdNull = cursor.isNull(2)
                    var productOptionTypes: String? = null
                    // productOptionId, like productOptionTypes below, is required. A NULL in
                    // either column makes its !! throw NullPointerException during the load.
                    val productOptionId = if (isOptionIdNull) null else cursor.getString(2)
                    val attrId = if (cursor.isNull(3)) null else cursor.getString(3)
                    val attrCode = if (cursor.isNull(4)) null else cursor.getString(4)
                    val label = if (cursor.isNull(5)) null else cursor.getString(5)
                    val productId = if (cursor.isNull(6)) null else cursor.getString(6)
                    if (!cursor.isNull(7)) {
                        productOptionTypes = cursor.getString(7)
                    }
                    // The option types text is converted by productTypeConverters into the typed
                    // form that ProductOptionRoom holds.
                    val optionTypes = productTypeConverters.fromProductOptionTypeJson(productOptionTypes!!)
                    list.add(
                        ProductOptionRoom(
                            productOptionIdKey,
                            productParentId,
                            productOptionId!!,
                            attrId,
                            attrCode,
                            label,
                            productId,
                            optionTypes
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    // Fills each parent product's list with its store urls.
    fun loadProductStoreUrls(array: LongSparseArray<ArrayList<ProductStoreUrlsRoom>>) {
        if (array.isEmpty()) {
            return
        }
        if (array.size() > 999) {
            // Too many keys for one query: load them in batches.
            recursiveFetchLongSparseArray(array, true) { loadProductStoreUrls(it) }
            return
        }
        // Each store url row pairs a store code with a url for one parent product.
        val builder = StringBuilder("SELECT `productStoreUrlId`,`productParentId`,`storeCode`,`url` FROM `product_store_urls_table` WHERE `productParentId` IN (")
        val size = array.size()
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (position in 0 until array.size()) {
            query.bindLong(index, array.keyAt(position))
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val parentIdIndex = getColumnIndex(cursor, "productParentId")
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = array.get(cursor.getLong(parentIdIndex))
                if (list != null) {
                    val productStoreUrlId = cursor.getLong(0)
                    val productParentId = cursor.getLong(1)
                    val isStoreCodeNull = cursor.isNull(2)
                    var url: String? = null
                    val storeCode = if (isStoreCodeNull) null else cursor.getString(2)
                    if (!cursor.isNull(3)) {
                        url = cursor.getString(3)
                    }
                    // storeCode and url are both required: a NULL in either column throws
                    // NullPointerException at its !! and stops the load.
                    list.add(ProductStoreUrlsRoom(productStoreUrlId, productParentId, storeCode!!, url!!))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Runs the same query as getProductBySkuFlow but returns a single result instead of a Flow. A
     * null sku matches no row.
     */
    suspend fun getProductBySkuOnce(sku: String?) = run {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE productSku = ? LIMIT 1", 1)
        if (sku == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, sku)
        }
        val signal = CancellationSignal()
        // The cancellation signal lets cancellation of the calling coroutine abort the read.
        CoroutinesRoom.execute(database, true, signal, GetProductCallable(this, query))
    }
}
