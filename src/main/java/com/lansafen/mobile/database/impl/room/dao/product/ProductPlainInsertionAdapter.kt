/*
 * Turns one ProductPlainRoom into the 27 bound parameters of an INSERT OR REPLACE into
 * product_table, and is built by ProductRoomDao_Impl as its plain-product insertion adapter. Room
 * compiles the text from createQuery once and then calls bind for each entity it writes. Because
 * of that, the parameter positions used in bind must follow the column order written in
 * createQuery exactly. Date fields pass through the dao's shared dateTimeTypeConverters, and the
 * two collection fields are written as JSON text made by Gson.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.google.gson.Gson

/**
 * Holds the dao only to reach its dateTimeTypeConverters while binding; the database goes to the
 * Room base class, which owns the compiled statement.
 */
internal class ProductPlainInsertionAdapter(
    val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityInsertionAdapter<ProductPlainRoom>(database) {

    /**
     * Every nullable field follows the same shape: a null value binds SQL NULL at its position,
     * and otherwise the value is bound with the setter for its storage class (TEXT, INTEGER or
     * REAL). Position 1 is productId and position 27 is categoryIds, in the same order as the
     * column list in createQuery.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: ProductPlainRoom) {
        // productId is non-null and is bound without a null check.
        statement.bindLong(1, entity.productId)
        val productSku = entity.productSku
        if (productSku == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, productSku)
        }
        val name = entity.name
        if (name == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, name)
        }
        val brand = entity.brand
        if (brand == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, brand)
        }
        val productType = entity.productType
        if (productType == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, productType)
        }
        val rating = entity.rating
        if (rating == null) {
            statement.bindNull(6)
        } else {
            statement.bindDouble(6, rating.toDouble())
        }
        val totalRatings = entity.totalRatings
        if (totalRatings == null) {
            statement.bindNull(7)
        } else {
            // totalRatings is widened to Long for the INTEGER binding.
            statement.bindLong(7, totalRatings.toLong())
        }
        val description = entity.description
        if (description == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, description)
        }
        val additionalInfoIngredients = entity.additionalInfoIngredients
        if (additionalInfoIngredients == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, additionalInfoIngredients)
        }
        val additionalInfoUsageTips = entity.additionalInfoUsageTips
        if (additionalInfoUsageTips == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, additionalInfoUsageTips)
        }
        val additionalInfoDescription = entity.additionalInfoDescription
        if (additionalInfoDescription == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, additionalInfoDescription)
        }
        // isInStock is non-null and stored as an integer flag, so true binds 1 and false binds 0.
        statement.bindLong(12, if (entity.isInStock) 1L else 0L)
        val availableQuantity = entity.availableQuantity
        if (availableQuantity == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, availableQuantity)
        }
        val regularPrice = entity.regularPrice
        if (regularPrice == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, regularPrice)
        }
        val specialPrice = entity.specialPrice
        if (specialPrice == null) {
            statement.bindNull(15)
        } else {
            statement.bindDouble(15, specialPrice)
        }
        // Dates go through the dao's converter. When the converter returns null the column gets
        // NULL, and otherwise it gets the converter's Long timestamp. The same pattern repeats for
        // columns 17, 24 and 25.
        val specialPriceValidFrom = dao.dateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidFrom)
        if (specialPriceValidFrom == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, specialPriceValidFrom)
        }
        val specialPriceValidTo = dao.dateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidTo)
        if (specialPriceValidTo == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, specialPriceValidTo)
        }
        val volumeTag = entity.volumeTag
        if (volumeTag == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, volumeTag)
        }
        val basePrice = entity.basePrice
        if (basePrice == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, basePrice)
        }
        // isPaybackEnabled is a nullable Boolean, so the column keeps three states: NULL when
        // unset, 1 for true and 0 for false.
        val isPaybackEnabled = entity.isPaybackEnabled
        val isPaybackEnabledValue: Int?
        if (isPaybackEnabled == null) {
            isPaybackEnabledValue = null
        } else {
            isPaybackEnabledValue = if (isPaybackEnabled) 1 else 0
        }
        if (isPaybackEnabledValue == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, isPaybackEnabledValue.toLong())
        }
        val paybackBasePoints = entity.paybackBasePoints
        if (paybackBasePoints == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, paybackBasePoints.toLong())
        }
        val metaTitle = entity.metaTitle
        if (metaTitle == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, metaTitle)
        }
        val categoryPath = entity.categoryPath
        if (categoryPath == null) {
            statement.bindNull(23)
        } else {
            statement.bindString(23, categoryPath)
        }
        val createdTime = dao.dateTimeTypeConverters.dateToTimestamp(entity.createdTime)
        if (createdTime == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, createdTime)
        }
        val lastDetailedRequestTime = dao.dateTimeTypeConverters.dateToTimestamp(entity.lastDetailedRequestTime)
        if (lastDetailedRequestTime == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, lastDetailedRequestTime)
        }
        // children and categoryIds are serialized by a new Gson instance on each bind and stored
        // as JSON text in columns 26 and 27.
        val childrenJson = Gson().toJson(entity.children)
        if (childrenJson == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, childrenJson)
        }
        val categoryIdsJson = Gson().toJson(entity.categoryIds)
        if (categoryIdsJson == null) {
            statement.bindNull(27)
        } else {
            statement.bindString(27, categoryIdsJson)
        }
    }

    public override fun createQuery(): String {
        // The 27 placeholders are filled by position in bind, so adding a column needs both a name
        // here and a bind call at the matching index. OR REPLACE makes SQLite delete a row that
        // conflicts on a unique or primary key and write the new row, instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `product_table` (`productId`,`productSku`,`name`,`brand`,`productType`,`rating`,`totalRatings`,`description`,`additionalInfoIngredients`,`additionalInfoUsageTips`,`additionalInfoDescription`,`isInStock`,`availableQuantity`,`regularPrice`,`specialPrice`,`specialPriceValidFrom`,`specialPriceValidTo`,`volumeTag`,`basePrice`,`isPaybackEnabled`,`paybackBasePoints`,`metaTitle`,`categoryPath`,`createdTime`,`lastDetailedRequestTime`,`children`,`categoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
