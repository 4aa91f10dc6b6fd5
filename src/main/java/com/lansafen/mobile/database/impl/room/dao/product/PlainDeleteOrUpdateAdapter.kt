package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.google.gson.Gson

/**
 * Rewrites every column of the row whose productId matches the entity. If the update breaks a
 * constraint, OR ABORT stops this statement and undoes its changes, and no other rows are touched.
 */
@Suppress("DEPRECATION")
class PlainDeleteOrUpdateAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<ProductPlainRoom>(database) {

    /**
     * The SET list covers 27 columns and the 28th placeholder is the WHERE key. productId is set
     * to the same value it is matched on.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `product_table` SET `productId` = ?,`productSku` = ?,`name` = ?,`brand` = ?,`productType` = ?,`rating` = ?,`totalRatings` = ?,`description` = ?,`additionalInfoIngredients` = ?,`additionalInfoUsageTips` = ?,`additionalInfoDescription` = ?,`isInStock` = ?,`availableQuantity` = ?,`regularPrice` = ?,`specialPrice` = ?,`specialPriceValidFrom` = ?,`specialPriceValidTo` = ?,`volumeTag` = ?,`basePrice` = ?,`isPaybackEnabled` = ?,`paybackBasePoints` = ?,`metaTitle` = ?,`categoryPath` = ?,`createdTime` = ?,`lastDetailedRequestTime` = ?,`children` = ?,`categoryIds` = ? WHERE `productId` = ?"

    /**
     * Positions 1–27 follow the SET order in createQuery and 28 is the WHERE key. A column added
     * to the query must shift every later index here.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ProductPlainRoom) {
        statement.j0(entity.productId, 1)
        if (entity.productSku == null) {
            statement.u1(2)
        } else {
            statement.I0(entity.productSku, 2)
        }

        if (entity.name == null) {
            statement.u1(3)
        } else {
            statement.I0(entity.name, 3)
        }

        if (entity.brand == null) {
            statement.u1(4)
        } else {
            statement.I0(entity.brand, 4)
        }

        if (entity.productType == null) {
            statement.u1(5)
        } else {
            statement.I0(entity.productType, 5)
        }

        if (entity.rating == null) {
            statement.u1(6)
        } else {
            statement.o1(entity.rating.toDouble(), 6)
        }
        if (entity.totalRatings == null) {
            statement.u1(7)
        } else {
            statement.j0((entity.totalRatings).toLong(), 7)
        }
        if (entity.description == null) {
            statement.u1(8)
        } else {
            statement.I0(entity.description, 8)
        }
        if (entity.additionalInfoIngredients == null) {
            statement.u1(9)
        } else {
            statement.I0(entity.additionalInfoIngredients, 9)
        }
        if (entity.additionalInfoUsageTips == null) {
            statement.u1(10)
        } else {
            statement.I0(entity.additionalInfoUsageTips, 10)
        }
        if (entity.additionalInfoDescription == null) {
            statement.u1(11)
        } else {
            statement.I0(entity.additionalInfoDescription, 11)
        }
        val _tmp: Int = if (entity.isInStock) 1 else 0
        statement.j0((_tmp).toLong(), 12)
        if (entity.availableQuantity == null) {
            statement.u1(13)
        } else {
            statement.o1(entity.availableQuantity, 13)
        }
        if (entity.regularPrice == null) {
            statement.u1(14)
        } else {
            statement.o1(entity.regularPrice, 14)
        }
        if (entity.specialPrice == null) {
            statement.u1(15)
        } else {
            statement.o1(entity.specialPrice, 15)
        }
        val _tmp_1: Long? = DateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidFrom)
        if (_tmp_1 == null) {
            statement.u1(16)
        } else {
            statement.j0(_tmp_1, 16)
        }
        val _tmp_2: Long? = DateTimeTypeConverters.dateToTimestamp(entity.specialPriceValidTo)
        if (_tmp_2 == null) {
            statement.u1(17)
        } else {
            statement.j0(_tmp_2, 17)
        }
        if (entity.volumeTag == null) {
            statement.u1(18)
        } else {
            statement.I0(entity.volumeTag, 18)
        }
        if (entity.basePrice == null) {
            statement.u1(19)
        } else {
            statement.I0(entity.basePrice, 19)
        }
        // isPaybackEnabled keeps three states on the way out: null is stored as NULL, true as 1
        // and false as 0. This matches the three-way read in ProductRoomQueryCallable.
        val _tmp_3: Int? = entity.isPaybackEnabled?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
            statement.u1(20)
        } else {
            statement.j0((_tmp_3).toLong(), 20)
        }
        if (entity.paybackBasePoints == null) {
            statement.u1(21)
        } else {
            statement.j0((entity.paybackBasePoints).toLong(), 21)
        }
        if (entity.metaTitle == null) {
            statement.u1(22)
        } else {
            statement.I0(entity.metaTitle, 22)
        }
        if (entity.categoryPath == null) {
            statement.u1(23)
        } else {
            statement.I0(entity.categoryPath, 23)
        }
        val _tmp_4: Long? = DateTimeTypeConverters.dateToTimestamp(entity.createdTime)
        if (_tmp_4 == null) {
            statement.u1(24)
        } else {
            statement.j0(_tmp_4, 24)
        }
        val _tmp_5: Long? = DateTimeTypeConverters.dateToTimestamp(entity.lastDetailedRequestTime)
        if (_tmp_5 == null) {
            statement.u1(25)
        } else {
            statement.j0(_tmp_5, 25)
        }
        // A new Gson serializes children on every bind. For example listOf(3L, 5L) is written as
        // "[3,5]". ProductTypeConverters.childrenFromJson must accept whatever this writes.
        val _tmp_6: String? = Gson().toJson(entity.children)
        if (_tmp_6 == null) {
            statement.u1(26)
        } else {
            statement.I0(_tmp_6, 26)
        }
        // categoryIds is written as JSON in the same way and read back by
        // ProductTypeConverters.categoryIdsFromJson.
        val _tmp_7: String? = Gson().toJson(entity.categoryIds)
        if (_tmp_7 == null) {
            statement.u1(27)
        } else {
            statement.I0(_tmp_7, 27)
        }
        // The WHERE key is the entity's own productId, the same value bound at position 1. This
        // adapter can therefore find a row but never change its id.
        statement.j0(entity.productId, 28)
    }
}
