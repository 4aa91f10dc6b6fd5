package com.lansafen.mobile.database.impl.room.dao.product

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductRoom
import java.util.concurrent.Callable

/**
 * Turns every row of the given query into a ProductRoom with its six related lists, one product
 * per row, in cursor order.
 */
class GetProductsCallable(
    private val productRoomDao_Impl: ProductRoomDao_Impl,
    private val productDatabaseRoomSqliteQuery: RoomSQLiteQuery
) : Callable<List<ProductRoom>> {

    @Throws(Exception::class)
    override fun call(): List<ProductRoom> {

        val productDatabaseRoom = productRoomDao_Impl.database

        val productTypeConverters = productRoomDao_Impl.productTypeConverters

        val dateTimeTypeConverters = productRoomDao_Impl.dateTimeConverters

        // The product query and the six related loads share one transaction, so related rows are
        // read in the same transaction as their product rows.
        productDatabaseRoom.beginTransaction()

        try {
            val cursor = DBUtil.c(
                productDatabaseRoom,
                productDatabaseRoomSqliteQuery,
                true
            )

            try {
                // Each column index is fixed here once per query and reused for every row in the
                // second pass.
                val productIdColumnIndex = CursorUtil.b(cursor, "productId")

                val productSkuColumnIndex = CursorUtil.b(cursor, "productSku")


                val nameColumnIndex = CursorUtil.b(cursor, "name")

                val brandColumnIndex = CursorUtil.b(cursor, "brand")

                val productTypeColumnIndex = CursorUtil.b(cursor, "productType")

                val ratingColumnIndex = CursorUtil.b(cursor, "rating")

                val totalRatingsColumnIndex = CursorUtil.b(cursor, "totalRatings")

                val descriptionColumnIndex = CursorUtil.b(cursor, "description")


                val additionalInfoIngredientsColumnIndex = CursorUtil.b(cursor, "additionalInfoIngredients")

                val additionalInfoUsageTipsColumnIndex = CursorUtil.b(cursor, "additionalInfoUsageTips")

                val additionalInfoDescriptionColumnIndex = CursorUtil.b(cursor, "additionalInfoDescription")


                val isInStockColumnIndex = CursorUtil.b(cursor, "isInStock")

                val availableQuantityColumnIndex = CursorUtil.b(cursor, "availableQuantity")


                val regularPriceColumnIndex = CursorUtil.b(cursor, "regularPrice")

                val specialPriceColumnIndex = CursorUtil.b(cursor, "specialPrice")

                val specialPriceValidFromColumnIndex = CursorUtil.b(cursor, "specialPriceValidFrom")

                val specialPriceValidToColumnIndex = CursorUtil.b(cursor, "specialPriceValidTo")


                val volumeTagColumnIndex = CursorUtil.b(cursor, "volumeTag")

                val basePriceColumnIndex = CursorUtil.b(cursor, "basePrice")


                val isPaybackEnabledColumnIndex = CursorUtil.b(cursor, "isPaybackEnabled")

                val paybackBasePointsColumnIndex = CursorUtil.b(cursor, "paybackBasePoints")


                val metaTitleColumnIndex = CursorUtil.b(cursor, "metaTitle")

                val categoryPathColumnIndex = CursorUtil.b(cursor, "categoryPath")

                val createdTimeColumnIndex = CursorUtil.b(cursor, "createdTime")

                val lastDetailedRequestTimeColumnIndex = CursorUtil.b(cursor, "lastDetailedRequestTime")

                val childrenColumnIndex = CursorUtil.b(cursor, "children")

                val categoryIdsColumnIndex = CursorUtil.b(cursor, "categoryIds")



                // There is one map per relation, keyed by productId, and every list starts empty.
                // Each map is handed to the matching load call below.
                val configurationsLongSparseArray = LongSparseArray<ArrayList<ProductConfigurationVariationRoom>>()

                val mediaLongSparseArray = LongSparseArray<ArrayList<ProductMediaRoom>>()

                val optionsLongSparseArray = LongSparseArray<ArrayList<ProductOptionRoom>>()

                val customOptionsLongSparseArray = LongSparseArray<ArrayList<ProductCustomOptionRoom>>()

                val labelsLongSparseArray = LongSparseArray<ArrayList<ProductLabelRoom>>()

                val storeUrlsLongSparseArray = LongSparseArray<ArrayList<ProductStoreUrlRoom>>()


                // Collect every product id first so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // productId is read again before each map, and every read in this pass takes
                    // the same row's value.
                    val key = cursor.getLong(productIdColumnIndex)

                    if (!configurationsLongSparseArray.d(key)) {
                        configurationsLongSparseArray.k(key, ArrayList())
                    }

                    val key1 = cursor.getLong(productIdColumnIndex)

                    if (!mediaLongSparseArray.d(key1)) {
                        mediaLongSparseArray.k(key1, ArrayList())
                    }

                    val key2 = cursor.getLong(productIdColumnIndex)

                    if (!optionsLongSparseArray.d(key2)) {
                        optionsLongSparseArray.k(key2, ArrayList())
                    }

                    val key3 = cursor.getLong(productIdColumnIndex)

                    if (!customOptionsLongSparseArray.d(key3)) {
                        customOptionsLongSparseArray.k(key3, ArrayList())
                    }

                    val key4 = cursor.getLong(productIdColumnIndex)

                    if (!labelsLongSparseArray.d(key4)) {
                        labelsLongSparseArray.k(key4, ArrayList())
                    }

                    val key5 = cursor.getLong(productIdColumnIndex)

                    if (!storeUrlsLongSparseArray.d(key5)) {
                        storeUrlsLongSparseArray.k(key5, ArrayList())
                    }
                }

                // Rewinds to before the first row. Without it, the second loop's first moveToNext
                // would fail at once, and the result would be empty even when rows exist.
                cursor.moveToPosition(-1)


                // The loads must run after the first pass has seen every id and before the second
                // pass attaches the lists to products.
                productRoomDao_Impl.loadConfigurations(configurationsLongSparseArray)

                productRoomDao_Impl.loadMedia(mediaLongSparseArray)

                productRoomDao_Impl.loadOptions(optionsLongSparseArray)

                productRoomDao_Impl.loadCustomOptions(customOptionsLongSparseArray)

                productRoomDao_Impl.loadLabels(labelsLongSparseArray)

                productRoomDao_Impl.loadStoreUrls(storeUrlsLongSparseArray)

                // Capacity matches the row count, since exactly one ProductRoom is added per row.
                val productDatabaseRoomList = ArrayList<ProductRoom>(cursor.count)

                while (cursor.moveToNext()) {
                    val elementId = cursor.getLong(productIdColumnIndex)

                    // Each nullable column is checked with isNull first, so SQL NULL becomes
                    // Kotlin null rather than going through a typed getter.
                    val elementProductSku = if (cursor.isNull(productSkuColumnIndex)) null else cursor.getString(productSkuColumnIndex)


                    val elementName = if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)

                    val elementBrand = if (cursor.isNull(brandColumnIndex)) null else cursor.getString(brandColumnIndex)

                    val elementProductType = if (cursor.isNull(productTypeColumnIndex)) null else cursor.getString(productTypeColumnIndex)

                    val elementRating = if (cursor.isNull(ratingColumnIndex)) null else cursor.getFloat(ratingColumnIndex)

                    val elementTotalRatings = if (cursor.isNull(totalRatingsColumnIndex)) null else cursor.getInt(totalRatingsColumnIndex)

                    val elementDescription = if (cursor.isNull(descriptionColumnIndex)) null else cursor.getString(descriptionColumnIndex)



                    val elementAdditionalInfoIngredients = if (cursor.isNull(additionalInfoIngredientsColumnIndex)) null else cursor.getString(additionalInfoIngredientsColumnIndex)

                    val elementAdditionalInfoUsageTips = if (cursor.isNull(additionalInfoUsageTipsColumnIndex)) null else cursor.getString(additionalInfoUsageTipsColumnIndex)

                    val elementAdditionalInfoDescription = if (cursor.isNull(additionalInfoDescriptionColumnIndex)) null else cursor.getString(additionalInfoDescriptionColumnIndex)


                    // isInStock is an integer flag with no null check. Any nonzero value is true,
                    // so 1 and 2 give true and 0 gives false.
                    val elementIsInStockInteger = cursor.getInt(isInStockColumnIndex)

                    val elementIsInStockBoolean = elementIsInStockInteger != 0


                    // availableQuantity is read as a Double, so a fractional amount such as 2.5 is
                    // kept.
                    val elementAvailableQuantity = if (cursor.isNull(availableQuantityColumnIndex)) null else cursor.getDouble(availableQuantityColumnIndex)


                    val elementRegularPrice = if (cursor.isNull(regularPriceColumnIndex)) null else cursor.getDouble(regularPriceColumnIndex)

                    val elementSpecialPrice = if (cursor.isNull(specialPriceColumnIndex)) null else cursor.getDouble(specialPriceColumnIndex)


                    // Timestamps are read as Long with null kept, then converted, so toDate
                    // receives null when the column is NULL.
                    val elementSpecialPriceValidFromLongOrNull = if (cursor.isNull(specialPriceValidFromColumnIndex)) null else cursor.getLong(specialPriceValidFromColumnIndex)

                    val elementSpecialPriceValidFrom = dateTimeTypeConverters.toDate(elementSpecialPriceValidFromLongOrNull)


                    val elementSpecialPriceValidToLongOrNull = if (cursor.isNull(specialPriceValidToColumnIndex)) null else cursor.getLong(specialPriceValidToColumnIndex)

                    val elementSpecialPriceValidTo = dateTimeTypeConverters.toDate(elementSpecialPriceValidToLongOrNull)


                    val elementVolumeTag = if (cursor.isNull(volumeTagColumnIndex)) null else cursor.getString(volumeTagColumnIndex)


                    // basePrice is read as text, whereas regularPrice and specialPrice are read as
                    // Double.
                    val elementBasePrice = if (cursor.isNull(basePriceColumnIndex)) null else cursor.getString(basePriceColumnIndex)


                    val elementIsPaybackEnabledIntegerOrNull = if (cursor.isNull(isPaybackEnabledColumnIndex)) null else cursor.getInt(isPaybackEnabledColumnIndex)

                    // This keeps three states: NULL stays null, 0 becomes false, and any other
                    // integer becomes true.
                    val elementIsPaybackEnabledBooleanOrNull = elementIsPaybackEnabledIntegerOrNull?.let { it != 0 }


                    val elementPaybackBasePoints = if (cursor.isNull(paybackBasePointsColumnIndex)) null else cursor.getInt(paybackBasePointsColumnIndex)


                    val elementMetaTitle = if (cursor.isNull(metaTitleColumnIndex)) null else cursor.getString(metaTitleColumnIndex)

                    val elementCategoryPath = if (cursor.isNull(categoryPathColumnIndex)) null else cursor.getString(categoryPathColumnIndex)


                    val elementCreatedTimeLongOrNull = if (cursor.isNull(createdTimeColumnIndex)) null else cursor.getLong(createdTimeColumnIndex)

                    val elementCreatedTime = dateTimeTypeConverters.toDate(elementCreatedTimeLongOrNull)


                    val elementLastDetailedRequestTimeLongOrNull = if (cursor.isNull(lastDetailedRequestTimeColumnIndex)) null else cursor.getLong(
                        lastDetailedRequestTimeColumnIndex)

                    val elementLastDetailedRequestTime = dateTimeTypeConverters.toDate(elementLastDetailedRequestTimeLongOrNull)


                    // children is stored as one text value and parsed by productTypeConverters. A
                    // NULL column reaches the converter as null.
                    val childrenString = if (cursor.isNull(childrenColumnIndex)) null else cursor.getString(childrenColumnIndex)

                    val elementChildren = productTypeConverters.fromChildrenString(childrenString)


                    // categoryIds goes through the same text-to-value conversion as children.
                    val categoryIdsString = if (cursor.isNull(categoryIdsColumnIndex)) null else cursor.getString(categoryIdsColumnIndex)

                    val elementCategoryIds = productTypeConverters.fromCategoryIdsString(categoryIdsString)


                    // Arguments are positional, so their order must match the ProductPlainRoom
                    // constructor exactly.
                    val productDatabasePlainRoom = ProductPlainRoom(
                        elementId,
                        elementProductSku,
                        elementName,
                        elementBrand,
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
                        elementCreatedTime,
                        elementLastDetailedRequestTime,
                        elementChildren,
                        elementCategoryIds
                    )

                    // Each list is looked up by this row's productId, the same key the first pass
                    // used for that map.
                    val configurationsArrayList = configurationsLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val mediaArrayList = mediaLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val optionsArrayList = optionsLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val customOptionsArrayList = customOptionsLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val labelsArrayList = labelsLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val storeUrlsArrayList = storeUrlsLongSparseArray.e(cursor.getLong(productIdColumnIndex))

                    val productDatabaseRoomElement = ProductRoom(
                        productDatabasePlainRoom,
                        configurationsArrayList,
                        mediaArrayList,
                        optionsArrayList,
                        customOptionsArrayList,
                        labelsArrayList,
                        storeUrlsArrayList
                    )

                    productDatabaseRoomList.add(productDatabaseRoomElement)
                }

                // This is marked only after every row is built. If anything above throws,
                // endTransaction runs without this mark.
                productDatabaseRoom.setTransactionSuccessful()

                return productDatabaseRoomList
            } finally {
                // The cursor is closed on both the normal and the exception path, and before the
                // outer finally ends the transaction.
                cursor.close()

                productDatabaseRoomSqliteQuery.d()
            }
        } finally {
            // Runs last, after the cursor is closed, whether or not the transaction was marked
            // successful.
            productDatabaseRoom.endTransaction()
        }
    }

}
