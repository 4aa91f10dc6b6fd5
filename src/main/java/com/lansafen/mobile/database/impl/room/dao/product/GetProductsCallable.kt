/*
 * Loads every product row returned by the given query, each paired with six kinds of related rows,
 * inside one database transaction. A first pass over the cursor registers an empty list for each
 * distinct product id in six LongSparseArray maps that go to the DAO's load methods; after a
 * rewind, a second pass turns every row into a ProductRoom carrying the lists stored under its id.
 * Cleanup closes the cursor, releases the query and ends the transaction on success or failure,
 * and a cursor with no rows gives an empty list.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom
import java.util.concurrent.Callable

/**
 * Holds the DAO and a prepared query; call releases that query in its finally block after closing
 * the cursor, on every run.
 */
class GetProductsCallable(
    private val productRoomDao_Impl: ProductRoomDao_Impl,
    private val productDatabaseRoomSqliteQuery: RoomSQLiteQuery
) : Callable<List<ProductRoom>> {

    /**
     * Returns one ProductRoom per cursor row, in cursor order; if any row throws, no list is
     * returned and the exception propagates after cleanup.
     */
    @Throws(Exception::class)
    override fun call(): List<ProductRoom> {

        // Database and converters are fetched from the DAO once and shared by every row built
        // below.
        val productDatabaseRoom = productRoomDao_Impl.database

        val productTypeConverters = productRoomDao_Impl.productTypeConverters

        val dateTimeTypeConverters = productRoomDao_Impl.dateTimeTypeConverters

        // Opening the transaction before the query keeps the product query and all six relation
        // loads inside one transaction.
        productDatabaseRoom.beginTransaction()

        try {
            // The cursor comes from Room's query helper with true as its flag and no cancellation
            // signal, and is closed in the inner finally.
            val cursor = query(
                productDatabaseRoom,
                productDatabaseRoomSqliteQuery,
                true
            , null)

            try {
                // Column indexes are resolved by name once and reused for every row;
                // getColumnIndexOrThrow throws if any listed column is absent from the query's
                // result.
                val productIdColumnIndex = getColumnIndexOrThrow(cursor, "productId")

                val productSkuColumnIndex = getColumnIndexOrThrow(cursor, "productSku")


                val nameColumnIndex = getColumnIndexOrThrow(cursor, "name")

                val brandColumnIndex = getColumnIndexOrThrow(cursor, "brand")

                val productTypeColumnIndex = getColumnIndexOrThrow(cursor, "productType")

                val ratingColumnIndex = getColumnIndexOrThrow(cursor, "rating")

                val totalRatingsColumnIndex = getColumnIndexOrThrow(cursor, "totalRatings")

                val descriptionColumnIndex = getColumnIndexOrThrow(cursor, "description")


                val additionalInfoIngredientsColumnIndex = getColumnIndexOrThrow(cursor, "additionalInfoIngredients")

                val additionalInfoUsageTipsColumnIndex = getColumnIndexOrThrow(cursor, "additionalInfoUsageTips")

                val additionalInfoDescriptionColumnIndex = getColumnIndexOrThrow(cursor, "additionalInfoDescription")


                val isInStockColumnIndex = getColumnIndexOrThrow(cursor, "isInStock")

                val availableQuantityColumnIndex = getColumnIndexOrThrow(cursor, "availableQuantity")


                val regularPriceColumnIndex = getColumnIndexOrThrow(cursor, "regularPrice")

                val specialPriceColumnIndex = getColumnIndexOrThrow(cursor, "specialPrice")

                val specialPriceValidFromColumnIndex = getColumnIndexOrThrow(cursor, "specialPriceValidFrom")

                val specialPriceValidToColumnIndex = getColumnIndexOrThrow(cursor, "specialPriceValidTo")


                val volumeTagColumnIndex = getColumnIndexOrThrow(cursor, "volumeTag")

                val basePriceColumnIndex = getColumnIndexOrThrow(cursor, "basePrice")


                val isPaybackEnabledColumnIndex = getColumnIndexOrThrow(cursor, "isPaybackEnabled")

                val paybackBasePointsColumnIndex = getColumnIndexOrThrow(cursor, "paybackBasePoints")


                val metaTitleColumnIndex = getColumnIndexOrThrow(cursor, "metaTitle")

                val categoryPathColumnIndex = getColumnIndexOrThrow(cursor, "categoryPath")

                val createdTimeColumnIndex = getColumnIndexOrThrow(cursor, "createdTime")

                val lastDetailedRequestTimeColumnIndex = getColumnIndexOrThrow(cursor, "lastDetailedRequestTime")

                val childrenColumnIndex = getColumnIndexOrThrow(cursor, "children")

                val categoryIdsColumnIndex = getColumnIndexOrThrow(cursor, "categoryIds")



                // One map per kind of related row, keyed by product id; the list under an id is
                // shared by every row carrying that id.
                val configurationsLongSparseArray = LongSparseArray<ArrayList<ProductConfigurationRoom>>()

                val mediaLongSparseArray = LongSparseArray<ArrayList<ProductMediaRoom>>()

                val optionsLongSparseArray = LongSparseArray<ArrayList<ProductOptionRoom>>()

                val customOptionsLongSparseArray = LongSparseArray<ArrayList<ProductCustomOptionRoom>>()

                val labelsLongSparseArray = LongSparseArray<ArrayList<ProductLabelRoom>>()

                val storeUrlsLongSparseArray = LongSparseArray<ArrayList<ProductStoreUrlsRoom>>()


                // Collect every product id first so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // key through key5 read the same productId of the same row and are always
                    // equal; containsKey keeps the existing list, so an id repeated on several
                    // rows still gets a single list per map.
                    val key = cursor.getLong(productIdColumnIndex)

                    if (!configurationsLongSparseArray.containsKey(key)) {
                        configurationsLongSparseArray.put(key, ArrayList())
                    }

                    val key1 = cursor.getLong(productIdColumnIndex)

                    if (!mediaLongSparseArray.containsKey(key1)) {
                        mediaLongSparseArray.put(key1, ArrayList())
                    }

                    val key2 = cursor.getLong(productIdColumnIndex)

                    if (!optionsLongSparseArray.containsKey(key2)) {
                        optionsLongSparseArray.put(key2, ArrayList())
                    }

                    val key3 = cursor.getLong(productIdColumnIndex)

                    if (!customOptionsLongSparseArray.containsKey(key3)) {
                        customOptionsLongSparseArray.put(key3, ArrayList())
                    }

                    val key4 = cursor.getLong(productIdColumnIndex)

                    if (!labelsLongSparseArray.containsKey(key4)) {
                        labelsLongSparseArray.put(key4, ArrayList())
                    }

                    val key5 = cursor.getLong(productIdColumnIndex)

                    if (!storeUrlsLongSparseArray.containsKey(key5)) {
                        storeUrlsLongSparseArray.put(key5, ArrayList())
                    }
                }

                // The id pass left the cursor after its last row; this rewind lets the second
                // moveToNext loop start at the first row, and without it the loop would add
                // nothing.
                cursor.moveToPosition(-1)


                // By now every id on the cursor has an entry in each map passed to the DAO's load
                // methods, and the rows built below read their lists from these same maps
                // afterwards.
                productRoomDao_Impl.loadProductConfigurations(configurationsLongSparseArray)

                productRoomDao_Impl.loadProductMedia(mediaLongSparseArray)

                productRoomDao_Impl.loadProductOptions(optionsLongSparseArray)

                productRoomDao_Impl.loadProductCustomOptions(customOptionsLongSparseArray)

                productRoomDao_Impl.loadProductLabels(labelsLongSparseArray)

                productRoomDao_Impl.loadProductStoreUrls(storeUrlsLongSparseArray)

                // Sized to the cursor's row count, which equals the number of products returned: a
                // cursor of 3 rows gives a list of 3.
                val productDatabaseRoomList = ArrayList<ProductRoom>(cursor.count)

                while (cursor.moveToNext()) {
                    // Each iteration reads one row into a ProductRoom; an empty cursor skips the
                    // loop and the list stays empty.
                    val elementId = cursor.getLong(productIdColumnIndex)

                    // Nullable columns are checked with isNull first so SQL NULL stays Kotlin null
                    // rather than being read by a typed getter.
                    val elementProductSku = if (cursor.isNull(productSkuColumnIndex)) null else cursor.getString(productSkuColumnIndex)


                    val elementName = if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)

                    val elementBrand = if (cursor.isNull(brandColumnIndex)) null else cursor.getString(brandColumnIndex)

                    val elementProductType = if (cursor.isNull(productTypeColumnIndex)) null else cursor.getString(productTypeColumnIndex)

                    // rating comes through getFloat and totalRatings through getInt, each only
                    // when the column is not NULL.
                    val elementRating = if (cursor.isNull(ratingColumnIndex)) null else cursor.getFloat(ratingColumnIndex)

                    val elementTotalRatings = if (cursor.isNull(totalRatingsColumnIndex)) null else cursor.getInt(totalRatingsColumnIndex)

                    val elementDescription = if (cursor.isNull(descriptionColumnIndex)) null else cursor.getString(descriptionColumnIndex)



                    val elementAdditionalInfoIngredients = if (cursor.isNull(additionalInfoIngredientsColumnIndex)) null else cursor.getString(additionalInfoIngredientsColumnIndex)

                    val elementAdditionalInfoUsageTips = if (cursor.isNull(additionalInfoUsageTipsColumnIndex)) null else cursor.getString(additionalInfoUsageTipsColumnIndex)

                    val elementAdditionalInfoDescription = if (cursor.isNull(additionalInfoDescriptionColumnIndex)) null else cursor.getString(additionalInfoDescriptionColumnIndex)


                    // isInStock skips the null test and becomes a Boolean by comparison with 0:
                    // stored 0 gives false, stored 1 or any other nonzero integer gives true.
                    val elementIsInStockInteger = cursor.getInt(isInStockColumnIndex)

                    val elementIsInStockBoolean = elementIsInStockInteger != 0


                    val elementAvailableQuantity = if (cursor.isNull(availableQuantityColumnIndex)) null else cursor.getDouble(availableQuantityColumnIndex)


                    // Prices and availableQuantity use getDouble, keeping fractions such as 4.95.
                    val elementRegularPrice = if (cursor.isNull(regularPriceColumnIndex)) null else cursor.getDouble(regularPriceColumnIndex)

                    val elementSpecialPrice = if (cursor.isNull(specialPriceColumnIndex)) null else cursor.getDouble(specialPriceColumnIndex)


                    // The nullable Long timestamp is handed, null included, to the date converter;
                    // createdTime and lastDetailedRequestTime below go through the same steps.
                    val elementSpecialPriceValidFromLongOrNull = if (cursor.isNull(specialPriceValidFromColumnIndex)) null else cursor.getLong(specialPriceValidFromColumnIndex)

                    val elementSpecialPriceValidFrom = dateTimeTypeConverters.timestampToDate(elementSpecialPriceValidFromLongOrNull)


                    val elementSpecialPriceValidToLongOrNull = if (cursor.isNull(specialPriceValidToColumnIndex)) null else cursor.getLong(specialPriceValidToColumnIndex)

                    val elementSpecialPriceValidTo = dateTimeTypeConverters.timestampToDate(elementSpecialPriceValidToLongOrNull)


                    val elementVolumeTag = if (cursor.isNull(volumeTagColumnIndex)) null else cursor.getString(volumeTagColumnIndex)


                    // basePrice is read as a String, not a number.
                    val elementBasePrice = if (cursor.isNull(basePriceColumnIndex)) null else cursor.getString(basePriceColumnIndex)


                    // Three-state flag: NULL stays null, 0 becomes false and any nonzero value,
                    // for example 1, becomes true.
                    val elementIsPaybackEnabledIntegerOrNull = if (cursor.isNull(isPaybackEnabledColumnIndex)) null else cursor.getInt(isPaybackEnabledColumnIndex)

                    val elementIsPaybackEnabledBooleanOrNull = elementIsPaybackEnabledIntegerOrNull?.let { it != 0 }


                    val elementPaybackBasePoints = if (cursor.isNull(paybackBasePointsColumnIndex)) null else cursor.getInt(paybackBasePointsColumnIndex)


                    val elementMetaTitle = if (cursor.isNull(metaTitleColumnIndex)) null else cursor.getString(metaTitleColumnIndex)

                    val elementCategoryPath = if (cursor.isNull(categoryPathColumnIndex)) null else cursor.getString(categoryPathColumnIndex)


                    val elementCreatedTimeLongOrNull = if (cursor.isNull(createdTimeColumnIndex)) null else cursor.getLong(createdTimeColumnIndex)

                    val elementCreatedTime = dateTimeTypeConverters.timestampToDate(elementCreatedTimeLongOrNull)


                    val elementLastDetailedRequestTimeLongOrNull = if (cursor.isNull(lastDetailedRequestTimeColumnIndex)) null else cursor.getLong(
                        lastDetailedRequestTimeColumnIndex)

                    val elementLastDetailedRequestTime = dateTimeTypeConverters.timestampToDate(elementLastDetailedRequestTimeLongOrNull)


                    // children and categoryIds are read as nullable strings and parsed by the
                    // product converters into their field types.
                    val childrenString = if (cursor.isNull(childrenColumnIndex)) null else cursor.getString(childrenColumnIndex)

                    val elementChildren = productTypeConverters.fromChildrenString(childrenString)


                    val categoryIdsString = if (cursor.isNull(categoryIdsColumnIndex)) null else cursor.getString(categoryIdsColumnIndex)

                    val elementCategoryIds = productTypeConverters.fromCategoryIdsString(categoryIdsString)


                    // productSku, name and brand must be present and createdTime must convert to
                    // non-null; a violation on any row throws NullPointerException from !!, so one
                    // bad row fails the whole list.
                    val productDatabasePlainRoom = ProductPlainRoom(
                        elementId,
                        elementProductSku!!,
                        elementName!!,
                        elementBrand!!,
                        elementProductType,
                        elementRating,
                        elementTotalRatings,
                        elementDescription,
                        elementAdditionalInfoIngredients,
                        elementAdditionalInfoUsageTips,
                        elementAdditionalInfoDescription,
                        elementIsInStockBoolean,
                        elementAvailableQuantity,
                        elementRegularPrice,
                        elementSpecialPrice,
                        elementSpecialPriceValidFrom,
                        elementSpecialPriceValidTo,
                        elementVolumeTag,
                        elementBasePrice,
                        elementIsPaybackEnabledBooleanOrNull,
                        elementPaybackBasePoints,
                        elementMetaTitle,
                        elementCategoryPath,
                        elementCreatedTime!!,
                        elementLastDetailedRequestTime,
                        elementChildren,
                        elementCategoryIds
                    )

                    // Lists are looked up by the current row's id, registered for every row in the
                    // first pass. Two rows with the same id, say 7, receive the very same list
                    // objects.
                    val configurationsArrayList = configurationsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val mediaArrayList = mediaLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val optionsArrayList = optionsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val customOptionsArrayList = customOptionsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val labelsArrayList = labelsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val storeUrlsArrayList = storeUrlsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val productDatabaseRoomElement = ProductRoom(
                        productDatabasePlainRoom,
                        configurationsArrayList!!,
                        mediaArrayList!!,
                        optionsArrayList!!,
                        customOptionsArrayList!!,
                        labelsArrayList!!,
                        storeUrlsArrayList!!
                    )

                    // Rows are appended in cursor order, so the list follows the query's row
                    // order.
                    productDatabaseRoomList.add(productDatabaseRoomElement)
                }

                // Marked successful only after every row was built, including when the cursor had
                // no rows.
                productDatabaseRoom.setTransactionSuccessful()

                return productDatabaseRoomList
            } finally {
                // Closes the cursor and then releases the query on both return and exception,
                // before the transaction ends.
                cursor.close()

                productDatabaseRoomSqliteQuery.release()
            }
        } finally {
            // Always the final step; the transaction commits only if setTransactionSuccessful
            // above was reached.
            productDatabaseRoom.endTransaction()
        }
    }

}
