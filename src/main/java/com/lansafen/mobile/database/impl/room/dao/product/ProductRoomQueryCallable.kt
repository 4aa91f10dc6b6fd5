/*
 * Loads one product together with its six related collections inside a single database
 * transaction. call runs the query and makes a first pass over the cursor, registering each row's
 * productId with an empty list in six LongSparseArrays. It then hands each array to the matching
 * DAO relationship fetch. Next it reads only the first row into a ProductPlainRoom, converting
 * flags, timestamps and JSON id lists, and pairs that row with the lists found under its id. The
 * callable owns the query, keeps it across repeated calls and releases it only when the object is
 * finalized.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import java.util.Date
import java.util.concurrent.Callable

/**
 * The DAO supplies the database and the relationship loaders. _statement is run as given on every
 * call and is not released by call.
 */
@Suppress("PrivatePropertyName", "LocalVariableName")
class ProductRoomQueryCallable(
    private val dao: ProductRoomDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<ProductRoom?> {

    /**
     * Returns null when the query yields no rows. Otherwise it builds the result from the first
     * row only, even though relationship lists are fetched for the id of every row.
     */
    override fun call(): ProductRoom? {
        val _db = dao.__db
        // The transaction keeps the product query and the six relationship fetches on one
        // consistent view of the tables. It commits only if setTransactionSuccessful is reached.
        dao.__db.beginTransaction()
        try {
            // The cursor is closed in the inner finally, before the transaction ends in the outer
            // one.
            val _cursor = query(_db, _statement, true, null)
            try {
                // Column positions are resolved once by name. A column missing from the result
                // makes getColumnIndexOrThrow throw, which skips setTransactionSuccessful, so the
                // transaction rolls back.
                val _cursorIndexOfProductId = getColumnIndexOrThrow(_cursor, "productId")
                val _cursorIndexOfProductSku = getColumnIndexOrThrow(_cursor, "productSku")
                val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfBrand = getColumnIndexOrThrow(_cursor, "brand")
                val _cursorIndexOfProductType = getColumnIndexOrThrow(_cursor, "productType")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_cursor, "rating")
                val _cursorIndexOfTotalRatings = getColumnIndexOrThrow(_cursor, "totalRatings")
                val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                val _cursorIndexOfAdditionalInfoIngredients = getColumnIndexOrThrow(
                    _cursor,
                    "additionalInfoIngredients"
                )
                val _cursorIndexOfAdditionalInfoUsageTips = getColumnIndexOrThrow(
                    _cursor,
                    "additionalInfoUsageTips"
                )
                val _cursorIndexOfAdditionalInfoDescription = getColumnIndexOrThrow(
                    _cursor,
                    "additionalInfoDescription"
                )
                val _cursorIndexOfIsInStock = getColumnIndexOrThrow(_cursor, "isInStock")
                val _cursorIndexOfAvailableQuantity = getColumnIndexOrThrow(_cursor, "availableQuantity")
                val _cursorIndexOfRegularPrice = getColumnIndexOrThrow(_cursor, "regularPrice")
                val _cursorIndexOfSpecialPrice = getColumnIndexOrThrow(_cursor, "specialPrice")
                val _cursorIndexOfSpecialPriceValidFrom = getColumnIndexOrThrow(
                    _cursor,
                    "specialPriceValidFrom"
                )
                val _cursorIndexOfSpecialPriceValidTo = getColumnIndexOrThrow(_cursor, "specialPriceValidTo")
                val _cursorIndexOfVolumeTag = getColumnIndexOrThrow(_cursor, "volumeTag")
                val _cursorIndexOfBasePrice = getColumnIndexOrThrow(_cursor, "basePrice")
                val _cursorIndexOfIsPaybackEnabled = getColumnIndexOrThrow(_cursor, "isPaybackEnabled")
                val _cursorIndexOfPaybackBasePoints = getColumnIndexOrThrow(_cursor, "paybackBasePoints")
                val _cursorIndexOfMetaTitle = getColumnIndexOrThrow(_cursor, "metaTitle")
                val _cursorIndexOfCategoryPath = getColumnIndexOrThrow(_cursor, "categoryPath")
                val _cursorIndexOfCreatedTime = getColumnIndexOrThrow(_cursor, "createdTime")
                val _cursorIndexOfLastDetailedRequestTime = getColumnIndexOrThrow(
                    _cursor,
                    "lastDetailedRequestTime"
                )
                val _cursorIndexOfChildren = getColumnIndexOrThrow(_cursor, "children")
                val _cursorIndexOfCategoryIds = getColumnIndexOrThrow(_cursor, "categoryIds")
                // Each relation gets one LongSparseArray, mapping a productId to the list that
                // will hold that product's related rows.
                val _collectionConfigurations =
                    LongSparseArray<MutableList<ProductConfigurationRoom>>()
                val _collectionMedia = LongSparseArray<MutableList<ProductMediaRoom>>()
                val _collectionOptions = LongSparseArray<MutableList<ProductOptionRoom>>()
                val _collectionCustomOptions =
                    LongSparseArray<MutableList<ProductCustomOptionRoom>>()
                val _collectionLabels = LongSparseArray<MutableList<ProductLabelRoom>>()
                val _collectionStoreUrls = LongSparseArray<MutableList<ProductStoreUrlRoom>>()
                // In the first pass every row registers its productId in all six maps. The
                // containsKey check keeps one list per repeated id, so rows with ids 5, 5 and 7
                // give two keys per map.
                while (_cursor.moveToNext()) {
                    val _tmpKey = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionConfigurations.containsKey(_tmpKey)) {
                        _collectionConfigurations.put(_tmpKey, mutableListOf())
                    }
                    // Each relation reads the id again from the same row, so all six maps end up
                    // with identical key sets.
                    val _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionMedia.containsKey(_tmpKey_1)) {
                        _collectionMedia.put(_tmpKey_1, mutableListOf())
                    }
                    val _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionOptions.containsKey(_tmpKey_2)) {
                        _collectionOptions.put(_tmpKey_2, mutableListOf())
                    }
                    val _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionCustomOptions.containsKey(_tmpKey_3)) {
                        _collectionCustomOptions.put(_tmpKey_3, mutableListOf())
                    }
                    val _tmpKey_4 = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionLabels.containsKey(_tmpKey_4)) {
                        _collectionLabels.put(_tmpKey_4, mutableListOf())
                    }
                    val _tmpKey_5 = _cursor.getLong(_cursorIndexOfProductId)
                    if (!_collectionStoreUrls.containsKey(_tmpKey_5)) {
                        _collectionStoreUrls.put(_tmpKey_5, mutableListOf())
                    }
                }
                // Rewinds the cursor to before the first row once the registering pass is done.
                _cursor.moveToPosition(-1)
                // Each fetch receives its id-keyed map. The lists these maps hold afterwards,
                // looked up by id below, become the product's collections.
                dao.__fetchRelationshipProductConfigurationRoom(
                    _collectionConfigurations
                )
                dao.__fetchRelationshipProductMediaRoom(
                    _collectionMedia
                )
                dao.__fetchRelationshipProductOptionRoom(
                    _collectionOptions
                )
                dao.__fetchRelationshipProductCustomOptionRoom(
                    _collectionCustomOptions
                )
                dao.__fetchRelationshipProductLabelRoom(
                    _collectionLabels
                )
                dao.__fetchRelationshipProductStoreUrlRoom(
                    _collectionStoreUrls
                )
                // moveToFirst selects the first row only. An empty cursor leaves the result null,
                // and any further rows are ignored.
                val _result: ProductRoom?
                if (_cursor.moveToFirst()) {
                    // Every nullable column is checked with isNull before reading, because the
                    // typed cursor getters return primitives and cannot yield null.
                    val _tmpPlain: ProductPlainRoom
                    val _tmpProductId: Long
                    _tmpProductId = _cursor.getLong(_cursorIndexOfProductId)
                    val _tmpProductSku: String?
                    if (_cursor.isNull(_cursorIndexOfProductSku)) {
                        _tmpProductSku = null
                    } else {
                        _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpBrand: String?
                    if (_cursor.isNull(_cursorIndexOfBrand)) {
                        _tmpBrand = null
                    } else {
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
                    }
                    val _tmpProductType: String?
                    if (_cursor.isNull(_cursorIndexOfProductType)) {
                        _tmpProductType = null
                    } else {
                        _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
                    }
                    // rating is read with getFloat and totalRatings with getInt, reversing the
                    // widening the adapters apply when binding.
                    val _tmpRating: Float?
                    if (_cursor.isNull(_cursorIndexOfRating)) {
                        _tmpRating = null
                    } else {
                        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                    }
                    val _tmpTotalRatings: Int?
                    if (_cursor.isNull(_cursorIndexOfTotalRatings)) {
                        _tmpTotalRatings = null
                    } else {
                        _tmpTotalRatings = _cursor.getInt(_cursorIndexOfTotalRatings)
                    }
                    val _tmpDescription: String?
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpAdditionalInfoIngredients: String?
                    if (_cursor.isNull(_cursorIndexOfAdditionalInfoIngredients)) {
                        _tmpAdditionalInfoIngredients = null
                    } else {
                        _tmpAdditionalInfoIngredients =
                            _cursor.getString(_cursorIndexOfAdditionalInfoIngredients)
                    }
                    val _tmpAdditionalInfoUsageTips: String?
                    if (_cursor.isNull(_cursorIndexOfAdditionalInfoUsageTips)) {
                        _tmpAdditionalInfoUsageTips = null
                    } else {
                        _tmpAdditionalInfoUsageTips =
                            _cursor.getString(_cursorIndexOfAdditionalInfoUsageTips)
                    }
                    val _tmpAdditionalInfoDescription: String?
                    if (_cursor.isNull(_cursorIndexOfAdditionalInfoDescription)) {
                        _tmpAdditionalInfoDescription = null
                    } else {
                        _tmpAdditionalInfoDescription =
                            _cursor.getString(_cursorIndexOfAdditionalInfoDescription)
                    }
                    // isInStock is non-null. The stored integer maps to true when non-zero, so 1
                    // gives true and 0 gives false.
                    val _tmpIsInStock: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsInStock)
                    _tmpIsInStock = _tmp != 0
                    // Quantity and both prices are read as Double, matching bindDouble in the
                    // adapters. A NULL price stays null rather than becoming 0.0.
                    val _tmpAvailableQuantity: Double?
                    if (_cursor.isNull(_cursorIndexOfAvailableQuantity)) {
                        _tmpAvailableQuantity = null
                    } else {
                        _tmpAvailableQuantity = _cursor.getDouble(_cursorIndexOfAvailableQuantity)
                    }
                    val _tmpRegularPrice: Double?
                    if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
                        _tmpRegularPrice = null
                    } else {
                        _tmpRegularPrice = _cursor.getDouble(_cursorIndexOfRegularPrice)
                    }
                    val _tmpSpecialPrice: Double?
                    if (_cursor.isNull(_cursorIndexOfSpecialPrice)) {
                        _tmpSpecialPrice = null
                    } else {
                        _tmpSpecialPrice = _cursor.getDouble(_cursorIndexOfSpecialPrice)
                    }
                    // Timestamp columns are read as a Long, or as null for NULL, and passed to
                    // DateTimeTypeConverters.timestampToDate. The valid-to, created and
                    // last-request times repeat the same pattern.
                    val _tmp_1: Long?
                    if (_cursor.isNull(_cursorIndexOfSpecialPriceValidFrom)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfSpecialPriceValidFrom)
                    }
                    val _tmpSpecialPriceValidFrom: Date? = DateTimeTypeConverters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_cursor.isNull(_cursorIndexOfSpecialPriceValidTo)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfSpecialPriceValidTo)
                    }
                    val _tmpSpecialPriceValidTo: Date? = DateTimeTypeConverters.timestampToDate(_tmp_2)
                    val _tmpVolumeTag: String?
                    if (_cursor.isNull(_cursorIndexOfVolumeTag)) {
                        _tmpVolumeTag = null
                    } else {
                        _tmpVolumeTag = _cursor.getString(_cursorIndexOfVolumeTag)
                    }
                    val _tmpBasePrice: String?
                    if (_cursor.isNull(_cursorIndexOfBasePrice)) {
                        _tmpBasePrice = null
                    } else {
                        _tmpBasePrice = _cursor.getString(_cursorIndexOfBasePrice)
                    }
                    // isPaybackEnabled is three-state: NULL stays null, 0 becomes false and any
                    // other integer, such as 1 or 2, becomes true.
                    val _tmpIsPaybackEnabled1: Int?
                    if (_cursor.isNull(_cursorIndexOfIsPaybackEnabled)) {
                        _tmpIsPaybackEnabled1 = null
                    } else {
                        _tmpIsPaybackEnabled1 = _cursor.getInt(_cursorIndexOfIsPaybackEnabled)
                    }
                    val _tmpIsPaybackEnabled: Boolean? = if (_tmpIsPaybackEnabled1 == null) {
                        null
                    } else {
                        _tmpIsPaybackEnabled1 != 0
                    }
                    // paybackBasePoints stays a nullable Int, so a NULL column is not turned into
                    // zero.
                    val _tmpPaybackBasePoints: Int?
                    if (_cursor.isNull(_cursorIndexOfPaybackBasePoints)) {
                        _tmpPaybackBasePoints = null
                    } else {
                        _tmpPaybackBasePoints = _cursor.getInt(_cursorIndexOfPaybackBasePoints)
                    }
                    val _tmpMetaTitle: String?
                    if (_cursor.isNull(_cursorIndexOfMetaTitle)) {
                        _tmpMetaTitle = null
                    } else {
                        _tmpMetaTitle = _cursor.getString(_cursorIndexOfMetaTitle)
                    }
                    val _tmpCategoryPath: String?
                    if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
                        _tmpCategoryPath = null
                    } else {
                        _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath)
                    }
                    // createdTime, the column DeleteCreatedBeforeStatement compares, is restored
                    // here as a Date.
                    val _tmp_3: Long?
                    if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime)
                    }
                    val _tmpCreatedTime: Date? = DateTimeTypeConverters.timestampToDate(_tmp_3)
                    val _tmp_4: Long?
                    if (_cursor.isNull(_cursorIndexOfLastDetailedRequestTime)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getLong(_cursorIndexOfLastDetailedRequestTime)
                    }
                    val _tmpLastDetailedRequestTime: Date? = DateTimeTypeConverters.timestampToDate(_tmp_4)
                    // The JSON text, or null for a NULL column, goes to ProductTypeConverters.
                    // Because _tmpChildren is a non-null List<Long>, a NULL column still produces
                    // a list.
                    val _tmpChildren: List<Long>
                    val _tmp_5: String?
                    if (_cursor.isNull(_cursorIndexOfChildren)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfChildren)
                    }
                    _tmpChildren = ProductTypeConverters.childrenFromJson(_tmp_5)
                    // categoryIds follows the same JSON path through its own converter.
                    val _tmpCategoryIds: List<Long>
                    val _tmp_6: String?
                    if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfCategoryIds)
                    }
                    _tmpCategoryIds = ProductTypeConverters.categoryIdsFromJson(_tmp_6)
                    // The arguments are positional, so their order must match the ProductPlainRoom
                    // constructor: 27 values, in the same column order as the full update
                    // adapter's SET list.
                    _tmpPlain = ProductPlainRoom(_tmpProductId,_tmpProductSku,_tmpName,_tmpBrand,_tmpProductType,_tmpRating,_tmpTotalRatings,_tmpDescription,_tmpAdditionalInfoIngredients,_tmpAdditionalInfoUsageTips,_tmpAdditionalInfoDescription,_tmpIsInStock,_tmpAvailableQuantity,_tmpRegularPrice,_tmpSpecialPrice,_tmpSpecialPriceValidFrom,_tmpSpecialPriceValidTo,_tmpVolumeTag,_tmpBasePrice,_tmpIsPaybackEnabled,_tmpPaybackBasePoints,_tmpMetaTitle,_tmpCategoryPath,_tmpCreatedTime,_tmpLastDetailedRequestTime,_tmpChildren,_tmpCategoryIds)
                    // Every product id was registered in the first pass, so each lookup finds its list
                    val _tmpConfigurations: MutableList<ProductConfigurationRoom>
                    // The !! turns an absent key into a NullPointerException instead of an empty
                    // collection.
                    _tmpConfigurations =
                        _collectionConfigurations.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    val _tmpMedia: MutableList<ProductMediaRoom>
                    _tmpMedia = _collectionMedia.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    val _tmpOptions: MutableList<ProductOptionRoom>
                    _tmpOptions = _collectionOptions.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    val _tmpCustomOptions: MutableList<ProductCustomOptionRoom>
                    _tmpCustomOptions =
                        _collectionCustomOptions.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    val _tmpLabels: MutableList<ProductLabelRoom>
                    _tmpLabels = _collectionLabels.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    val _tmpStoreUrls: MutableList<ProductStoreUrlRoom>
                    _tmpStoreUrls = _collectionStoreUrls.get(_cursor.getLong(_cursorIndexOfProductId))!!
                    // The six lists are passed in the order they were fetched: configurations,
                    // media, options, custom options, labels and store URLs.
                    _result = ProductRoom(_tmpPlain,_tmpConfigurations,_tmpMedia,_tmpOptions,_tmpCustomOptions,_tmpLabels,_tmpStoreUrls)
                } else {
                    _result = null
                }
                // The transaction is marked successful only after the result is built, so any
                // exception above makes endTransaction roll back.
                dao.__db.setTransactionSuccessful()
                return _result
            } finally {
                // Closing here frees the cursor on every path, including exceptions thrown while
                // resolving or reading columns.
                _cursor.close()
            }
        } finally {
            // Ends the transaction on every exit. Without the successful mark it rolls back
            // instead of committing.
            dao.__db.endTransaction()
        }
    }

    /**
     * The query returns to Room's shared query pool only when this callable is garbage-collected,
     * so it stays usable across repeated calls until then.
     */
    protected fun finalize() {
        _statement.release()
    }
}
