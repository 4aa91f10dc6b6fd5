package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters

/**
 * Updates only the 14 short columns of the row matched by productId. Unlike
 * ShortPlainInsertAdapter, which can replace the whole row, this leaves the other stored columns
 * untouched.
 */
class ShortPlainDeleteOrUpdateAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<ProductShortPlainRoom>(database) {

    override fun createQuery(): String =
        "UPDATE OR ABORT `product_table` SET `productId` = ?,`productSku` = ?,`name` = ?,`brand` = ?,`productType` = ?,`rating` = ?,`isInStock` = ?,`availableQuantity` = ?,`regularPrice` = ?,`specialPrice` = ?,`volumeTag` = ?,`basePrice` = ?,`createdTime` = ?,`lastDetailedRequestTime` = ? WHERE `productId` = ?"

    /**
     * Positions 1–14 follow the SET order and 15 is the WHERE key, giving 15 placeholders in
     * total.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ProductShortPlainRoom) {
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
        // Stored as 1 or 0, matching the "!= 0" read of isInStock.
        val _tmp: Int = if (entity.isInStock) 1 else 0
        statement.j0((_tmp).toLong(), 7)
        if (entity.availableQuantity == null) {
            statement.u1(8)
        } else {
            statement.o1(entity.availableQuantity, 8)
        }
        if (entity.regularPrice == null) {
            statement.u1(9)
        } else {
            statement.o1(entity.regularPrice, 9)
        }
        if (entity.specialPrice == null) {
            statement.u1(10)
        } else {
            statement.o1(entity.specialPrice, 10)
        }
        if (entity.volumeTag == null) {
            statement.u1(11)
        } else {
            statement.I0(entity.volumeTag, 11)
        }
        if (entity.basePrice == null) {
            statement.u1(12)
        } else {
            statement.I0(entity.basePrice, 12)
        }
        val _tmp_1: Long? = DateTimeTypeConverters.dateToTimestamp(entity.createdTime)
        if (_tmp_1 == null) {
            statement.u1(13)
        } else {
            statement.j0(_tmp_1, 13)
        }
        val _tmp_2: Long? = DateTimeTypeConverters.dateToTimestamp(entity.lastDetailedRequestTime)
        if (_tmp_2 == null) {
            statement.u1(14)
        } else {
            statement.j0(_tmp_2, 14)
        }
        // Matches the row by the same productId that position 1 writes back.
        statement.j0(entity.productId, 15)
    }
}
