/*
 * Writes a complete ProductPlainRoom back over the product_table row that has the same productId.
 * Room's update adapter base class compiles createQuery and calls bind for each entity, which
 * fills 28 placeholders, then runs the statement. The SET list covers 27 columns, and placeholder
 * 28 is the WHERE key. Date fields go through the DAO's dateTimeTypeConverters and the two id
 * lists become JSON through Gson, matching the forms ProductRoomQueryCallable reads back.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.google.gson.Gson

/**
 * The DAO is held only to reach its dateTimeTypeConverters instance for the four timestamp
 * columns.
 */
@Suppress("DEPRECATION")
class PlainDeleteOrUpdateAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<ProductPlainRoom>(database) {

    /**
     * UPDATE OR ABORT stops this statement and undoes its changes on a constraint conflict. When
     * no row has the given productId, zero rows change. Placeholder positions must match the bind
     * indexes below one for one.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `product_table` SET `productId` = ?,`productSku` = ?,`name` = ?,`brand` = ?,`productType` = ?,`rating` = ?,`totalRatings` = ?,`description` = ?,`additionalInfoIngredients` = ?,`additionalInfoUsageTips` = ?,`additionalInfoDescription` = ?,`isInStock` = ?,`availableQuantity` = ?,`regularPrice` = ?,`specialPrice` = ?,`specialPriceValidFrom` = ?,`specialPriceValidTo` = ?,`volumeTag` = ?,`basePrice` = ?,`isPaybackEnabled` = ?,`paybackBasePoints` = ?,`metaTitle` = ?,`categoryPath` = ?,`createdTime` = ?,`lastDetailedRequestTime` = ?,`children` = ?,`categoryIds` = ? WHERE `productId` = ?"

    /**
     * Each nullable field binds SQL NULL when absent and otherwise binds its typed value at the
     * placeholder its column holds in the SET list. For example, name is the third placeholder.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ProductPlainRoom) {
        statement.bindLong(1, entity.productId)
        if (entity.productSku == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.productSku)
        }

        if (entity.name == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.name)
        }

        if (entity.brand == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.brand)
        }

        if (entity.productType == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.productType)
        }

        // rating is a Float widened for bindDouble, so 4.5f binds as 4.5. totalRatings below is an
        // Int widened to Long.
        if (entity.rating == null) {
            statement.bindNull(6)
        } else {
            statement.bindDouble(6, entity.rating.toDouble())
        }
        if (entity.totalRatings == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, (entity.totalRatings).toLong())
        }
        if (entity.description == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.description)
        }
        if (entity.additionalInfoIngredients == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.additionalInfoIngredients)
        }
        if (entity.additionalInfoUsageTips == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.additionalInfoUsageTips)
        }
        if (entity.additionalInfoDescription == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.additionalInfoDescription)
        }
        // isInStock is non-null and stored as an integer flag: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isInStock) 1 else 0
        statement.bindLong(12, (_tmp).toLong())
        if (entity.availableQuantity == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, entity.availableQuantity)
        }
        if (entity.regularPrice == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, entity.regularPrice)
        }
        if (entity.specialPrice == null) {
            statement.bindNull(15)
        } else {
            statement.bindDouble(15, entity.specialPrice)
        }
        // Both special-price bounds become Longs through the DAO's converter. A null result leaves
        // the column NULL.
        val _tmp_1: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidFrom)
        if (_tmp_1 == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmp_1)
        }
        val _tmp_2: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidTo)
        if (_tmp_2 == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, _tmp_2)
        }
        if (entity.volumeTag == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.volumeTag)
        }
        if (entity.basePrice == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.basePrice)
        }
        // isPaybackEnabled keeps three states: null stays NULL, true binds 1 and false binds 0.
        val _tmp_3: Int? = entity.isPaybackEnabled?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, (_tmp_3).toLong())
        }
        if (entity.paybackBasePoints == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, (entity.paybackBasePoints).toLong())
        }
        if (entity.metaTitle == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, entity.metaTitle)
        }
        if (entity.categoryPath == null) {
            statement.bindNull(23)
        } else {
            statement.bindString(23, entity.categoryPath)
        }
        // createdTime is the column DeleteCreatedBeforeStatement compares against, so it is stored
        // as the same converter Long.
        val _tmp_4: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.createdTime)
        if (_tmp_4 == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmp_4)
        }
        val _tmp_5: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.lastDetailedRequestTime)
        if (_tmp_5 == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, _tmp_5)
        }
        // A new Gson instance serializes each id list to JSON text, which the read path parses
        // back through ProductTypeConverters.
        val _tmp_6: String? = Gson().toJson(entity.children)
        if (_tmp_6 == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, _tmp_6)
        }
        val _tmp_7: String? = Gson().toJson(entity.categoryIds)
        if (_tmp_7 == null) {
            statement.bindNull(27)
        } else {
            statement.bindString(27, _tmp_7)
        }
        // The WHERE key reuses productId, so SET productId = ? rewrites it to the same value.
        // Updating product 42 binds 42 at both index 1 and index 28.
        statement.bindLong(28, entity.productId)
    }
}
