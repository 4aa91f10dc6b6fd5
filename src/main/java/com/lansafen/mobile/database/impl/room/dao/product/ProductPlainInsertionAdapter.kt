package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.google.gson.Gson

/**
 * Binds a ProductPlainRoom to the INSERT in createQuery. Each position from 1 to 27 matches the
 * column at the same place in that column list, so columns and bindings must change together.
 */
internal class ProductPlainInsertionAdapter(
    val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityInsertionAdapter<ProductPlainRoom>(database) {

    public override fun bind(statement: SupportSQLiteStatement, entity: ProductPlainRoom) {
        statement.j0(entity.productId, 1)
        val productSku = entity.productSku
        if (productSku == null) {
            statement.bindNull(2)
        } else {
            statement.I0(productSku, 2)
        }
        val name = entity.name
        if (name == null) {
            statement.bindNull(3)
        } else {
            statement.I0(name, 3)
        }
        val brand = entity.brand
        if (brand == null) {
            statement.bindNull(4)
        } else {
            statement.I0(brand, 4)
        }
        val productType = entity.productType
        if (productType == null) {
            statement.bindNull(5)
        } else {
            statement.I0(productType, 5)
        }
        val rating = entity.rating
        if (rating == null) {
            statement.bindNull(6)
        } else {
            // rating is widened to Double, and totalRatings to Long, before binding.
            statement.o1(rating.toDouble(), 6)
        }
        val totalRatings = entity.totalRatings
        if (totalRatings == null) {
            statement.bindNull(7)
        } else {
            statement.j0(totalRatings.toLong(), 7)
        }
        val description = entity.description
        if (description == null) {
            statement.bindNull(8)
        } else {
            statement.I0(description, 8)
        }
        val additionalInfoIngredients = entity.additionalInfoIngredients
        if (additionalInfoIngredients == null) {
            statement.bindNull(9)
        } else {
            statement.I0(additionalInfoIngredients, 9)
        }
        val additionalInfoUsageTips = entity.additionalInfoUsageTips
        if (additionalInfoUsageTips == null) {
            statement.bindNull(10)
        } else {
            statement.I0(additionalInfoUsageTips, 10)
        }
        val additionalInfoDescription = entity.additionalInfoDescription
        if (additionalInfoDescription == null) {
            statement.bindNull(11)
        } else {
            statement.I0(additionalInfoDescription, 11)
        }
        // isInStock is not nullable and is stored as 1 or 0.
        statement.j0(if (entity.isInStock) 1L else 0L, 12)
        val availableQuantity = entity.availableQuantity
        if (availableQuantity == null) {
            statement.bindNull(13)
        } else {
            statement.o1(availableQuantity, 13)
        }
        val regularPrice = entity.regularPrice
        if (regularPrice == null) {
            statement.bindNull(14)
        } else {
            statement.o1(regularPrice, 14)
        }
        val specialPrice = entity.specialPrice
        if (specialPrice == null) {
            statement.bindNull(15)
        } else {
            statement.o1(specialPrice, 15)
        }
        // Date fields go through the shared converter. When it returns null, the column is bound
        // as NULL.
        val specialPriceValidFrom = dao.dateTimeTypeConverters.dateTimeToTimestamp(entity.specialPriceValidFrom)
        if (specialPriceValidFrom == null) {
            statement.bindNull(16)
        } else {
            statement.j0(specialPriceValidFrom, 16)
        }
        val specialPriceValidTo = dao.dateTimeTypeConverters.dateTimeToTimestamp(entity.specialPriceValidTo)
        if (specialPriceValidTo == null) {
            statement.bindNull(17)
        } else {
            statement.j0(specialPriceValidTo, 17)
        }
        val volumeTag = entity.volumeTag
        if (volumeTag == null) {
            statement.bindNull(18)
        } else {
            statement.I0(volumeTag, 18)
        }
        val basePrice = entity.basePrice
        if (basePrice == null) {
            statement.bindNull(19)
        } else {
            statement.I0(basePrice, 19)
        }
        // isPaybackEnabled keeps three states: null stays NULL, true becomes 1 and false becomes
        // 0.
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
            statement.j0(isPaybackEnabledValue.toLong(), 20)
        }
        val paybackBasePoints = entity.paybackBasePoints
        if (paybackBasePoints == null) {
            statement.bindNull(21)
        } else {
            statement.j0(paybackBasePoints.toLong(), 21)
        }
        val metaTitle = entity.metaTitle
        if (metaTitle == null) {
            statement.bindNull(22)
        } else {
            statement.I0(metaTitle, 22)
        }
        val categoryPath = entity.categoryPath
        if (categoryPath == null) {
            statement.bindNull(23)
        } else {
            statement.I0(categoryPath, 23)
        }
        val createdTime = dao.dateTimeTypeConverters.dateTimeToTimestamp(entity.createdTime)
        if (createdTime == null) {
            statement.bindNull(24)
        } else {
            statement.j0(createdTime, 24)
        }
        val lastDetailedRequestTime = dao.dateTimeTypeConverters.dateTimeToTimestamp(entity.lastDetailedRequestTime)
        if (lastDetailedRequestTime == null) {
            statement.bindNull(25)
        } else {
            statement.j0(lastDetailedRequestTime, 25)
        }
        // Gson writes a null list as the text "null", so this column then holds that string rather
        // than SQL NULL. A new Gson instance is built for each list field.
        val childrenJson = Gson().toJson(entity.children)
        if (childrenJson == null) {
            statement.bindNull(26)
        } else {
            statement.I0(childrenJson, 26)
        }
        val categoryIdsJson = Gson().toJson(entity.categoryIds)
        if (categoryIdsJson == null) {
            statement.bindNull(27)
        } else {
            statement.I0(categoryIdsJson, 27)
        }
    }

    public override fun createQuery(): String {
        // With OR REPLACE, a row that conflicts on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `product_table` (`productId`,`productSku`,`name`,`brand`,`productType`,`rating`,`totalRatings`,`description`,`additionalInfoIngredients`,`additionalInfoUsageTips`,`additionalInfoDescription`,`isInStock`,`availableQuantity`,`regularPrice`,`specialPrice`,`specialPriceValidFrom`,`specialPriceValidTo`,`volumeTag`,`basePrice`,`isPaybackEnabled`,`paybackBasePoints`,`metaTitle`,`categoryPath`,`createdTime`,`lastDetailedRequestTime`,`children`,`categoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
