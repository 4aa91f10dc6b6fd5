/*
 * Loads at most one product, with six kinds of related rows, from the query it is given, all
 * inside one database transaction. The cursor is walked twice: first to register an empty list for
 * each product id in six LongSparseArray maps, which are then passed to the DAO's load methods,
 * and then to build a ProductRoom from the first row only, attaching the lists stored under its
 * id. The cursor is closed and the query released before the transaction ends, whether the call
 * returns or throws.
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
 * Takes a prepared query from the DAO; each call closes the cursor it opens and releases that
 * query in a finally block, whether it returns or throws.
 */
class GetProductCallable(
    private val productRoomDao_Impl: ProductRoomDao_Impl,
    private val productDatabaseRoomSqliteQuery: RoomSQLiteQuery
) : Callable<ProductRoom?> {

    /**
     * Returns null when the query yields no rows; a missing column, a NULL in a required field or
     * a failing load propagates to the caller after cleanup.
     */
    @Throws(Exception::class)
    override fun call(): ProductRoom? {

        // The database and both converter objects are taken from the DAO once and reused for the
        // whole read.
        val productDatabaseRoom = productRoomDao_Impl.database

        val productTypeConverters = productRoomDao_Impl.productTypeConverters

        val dateTimeTypeConverters = productRoomDao_Impl.dateTimeTypeConverters

        // The transaction opens before the query, so the product query and the six relation loads
        // below all run inside it.
        productDatabaseRoom.beginTransaction()

        try {
            // Room's query helper is called with true as its flag argument and null for the
            // cancellation signal; the cursor it returns is owned here and closed in the inner
            // finally.
            val cursor = query(
                productDatabaseRoom,
                productDatabaseRoomSqliteQuery,
                true
            , null)

            try {
                // Each column index is resolved by name once before any row is read;
                // getColumnIndexOrThrow throws if the result lacks the column, so the query must
                // select every one of these columns even where the value may be NULL.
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



                // Six maps keyed by product id, one per kind of related row; the list stored under
                // an id is the one that product receives later.
                val configurationsLongSparseArray = LongSparseArray<ArrayList<ProductConfigurationRoom>>()

                val mediaLongSparseArray = LongSparseArray<ArrayList<ProductMediaRoom>>()

                val optionsLongSparseArray = LongSparseArray<ArrayList<ProductOptionRoom>>()

                val customOptionsLongSparseArray = LongSparseArray<ArrayList<ProductCustomOptionRoom>>()

                val labelsLongSparseArray = LongSparseArray<ArrayList<ProductLabelRoom>>()

                val storeUrlsLongSparseArray = LongSparseArray<ArrayList<ProductStoreUrlsRoom>>()


                // Collect every product id first so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // key through key5 all read the productId column of the same row, so they are
                    // equal. containsKey keeps the first list when an id repeats: rows with ids 7,
                    // 7 and 9 leave exactly two entries, 7 and 9, in each map.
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

                // Puts the cursor back before its first row after the id pass; moveToFirst below
                // positions it again on its own.
                cursor.moveToPosition(-1)


                // Each map holds an entry for every id on the cursor when it reaches the DAO's
                // load method, and the result later takes the lists stored under its id, so what
                // these calls put into those lists is what the product carries.
                productRoomDao_Impl.loadProductConfigurations(configurationsLongSparseArray)

                productRoomDao_Impl.loadProductMedia(mediaLongSparseArray)

                productRoomDao_Impl.loadProductOptions(optionsLongSparseArray)

                productRoomDao_Impl.loadProductCustomOptions(customOptionsLongSparseArray)

                productRoomDao_Impl.loadProductLabels(labelsLongSparseArray)

                productRoomDao_Impl.loadProductStoreUrls(storeUrlsLongSparseArray)

                // Only the first row becomes a product; ids on later rows were still registered
                // and passed to the loads but are not returned. With no rows, moveToFirst is false
                // and the result is null.
                val productRoom = if (cursor.moveToFirst()) {
                    val elementId = cursor.getLong(productIdColumnIndex)

                    // Nullable columns are tested with isNull before reading, so a SQL NULL
                    // becomes Kotlin null; text goes through getString, rating through getFloat
                    // and totalRatings through getInt.
                    val elementProductSku = if (cursor.isNull(productSkuColumnIndex)) null else cursor.getString(productSkuColumnIndex)


                    val elementName = if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)

                    val elementBrand = if (cursor.isNull(brandColumnIndex)) null else cursor.getString(brandColumnIndex)

                    val elementProductType = if (cursor.isNull(productTypeColumnIndex)) null else cursor.getString(productTypeColumnIndex)

                    // Without the isNull test a NULL rating or count would be read through the
                    // numeric getter instead of staying null.
                    val elementRating = if (cursor.isNull(ratingColumnIndex)) null else cursor.getFloat(ratingColumnIndex)

                    val elementTotalRatings = if (cursor.isNull(totalRatingsColumnIndex)) null else cursor.getInt(totalRatingsColumnIndex)

                    val elementDescription = if (cursor.isNull(descriptionColumnIndex)) null else cursor.getString(descriptionColumnIndex)



                    val elementAdditionalInfoIngredients = if (cursor.isNull(additionalInfoIngredientsColumnIndex)) null else cursor.getString(additionalInfoIngredientsColumnIndex)

                    val elementAdditionalInfoUsageTips = if (cursor.isNull(additionalInfoUsageTipsColumnIndex)) null else cursor.getString(additionalInfoUsageTipsColumnIndex)

                    val elementAdditionalInfoDescription = if (cursor.isNull(additionalInfoDescriptionColumnIndex)) null else cursor.getString(additionalInfoDescriptionColumnIndex)


                    // isInStock has no null test and is read as a flag: 0 gives false, and any
                    // other integer, such as 1 or 2, gives true.
                    val elementIsInStockInteger = cursor.getInt(isInStockColumnIndex)

                    val elementIsInStockBoolean = elementIsInStockInteger != 0


                    // Quantity and prices are read as Double, so fractional values such as 0.5 or
                    // 19.99 survive.
                    val elementAvailableQuantity = if (cursor.isNull(availableQuantityColumnIndex)) null else cursor.getDouble(availableQuantityColumnIndex)


                    val elementRegularPrice = if (cursor.isNull(regularPriceColumnIndex)) null else cursor.getDouble(regularPriceColumnIndex)

                    val elementSpecialPrice = if (cursor.isNull(specialPriceColumnIndex)) null else cursor.getDouble(specialPriceColumnIndex)


                    // Timestamps are read as a nullable Long and passed, null included, to the
                    // date converter; validity dates, createdTime and lastDetailedRequestTime
                    // follow the same two steps.
                    val elementSpecialPriceValidFromLongOrNull = if (cursor.isNull(specialPriceValidFromColumnIndex)) null else cursor.getLong(specialPriceValidFromColumnIndex)

                    val elementSpecialPriceValidFrom = dateTimeTypeConverters.timestampToDate(elementSpecialPriceValidFromLongOrNull)


                    val elementSpecialPriceValidToLongOrNull = if (cursor.isNull(specialPriceValidToColumnIndex)) null else cursor.getLong(specialPriceValidToColumnIndex)

                    val elementSpecialPriceValidTo = dateTimeTypeConverters.timestampToDate(elementSpecialPriceValidToLongOrNull)


                    val elementVolumeTag = if (cursor.isNull(volumeTagColumnIndex)) null else cursor.getString(volumeTagColumnIndex)


                    // basePrice is read as text, unlike the Double price columns above.
                    val elementBasePrice = if (cursor.isNull(basePriceColumnIndex)) null else cursor.getString(basePriceColumnIndex)


                    // isPaybackEnabled keeps three states: NULL gives null, 0 gives false and any
                    // nonzero value such as 1 gives true.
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


                    // children and categoryIds are read as raw strings, NULL kept as null, and
                    // turned into their field types by the product converters.
                    val children = if (cursor.isNull(childrenColumnIndex)) null else cursor.getString(childrenColumnIndex)

                    val elementChildren = productTypeConverters.fromChildrenString(children)


                    val categoryIds = if (cursor.isNull(categoryIdsColumnIndex)) null else cursor.getString(categoryIdsColumnIndex)

                    val elementCategoryIds = productTypeConverters.fromCategoryIdsString(categoryIds)


                    // productSku, name and brand must be non-null in the row, and createdTime must
                    // convert to a non-null value; otherwise !! throws NullPointerException,
                    // setTransactionSuccessful is skipped and the exception leaves after cleanup.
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

                    // Each lookup uses the current row's id, which the first pass registered in
                    // all six maps; the !! checks below depend on that.
                    val configurationsArrayList = configurationsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val mediaArrayList = mediaLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val optionsArrayList = optionsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val customOptionsArrayList = customOptionsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val labelsArrayList = labelsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    val storeUrlsArrayList = storeUrlsLongSparseArray.get(cursor.getLong(productIdColumnIndex))

                    ProductRoom(
                        productDatabasePlainRoom,
                        configurationsArrayList!!,
                        mediaArrayList!!,
                        optionsArrayList!!,
                        customOptionsArrayList!!,
                        labelsArrayList!!,
                        storeUrlsArrayList!!
                    )
                } else {
                    null
                }

                // Reached on both the found and the empty path, and only after every read above
                // finished without throwing.
                productDatabaseRoom.setTransactionSuccessful()

                return productRoom
            } finally {
                // Runs on return or exception: the cursor is closed, then the query released, both
                // still inside the transaction.
                cursor.close()

                productDatabaseRoomSqliteQuery.release()
            }
        } finally {
            // endTransaction runs last in every case and commits only if setTransactionSuccessful
            // was reached.
            productDatabaseRoom.endTransaction()
        }
    }

}
