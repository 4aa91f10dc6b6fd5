package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters

/**
 * Inserts ProductShortPlainRoom into product_table, naming only 14 columns. If productId clashes
 * with a unique key, INSERT OR REPLACE deletes the old row first. Unlisted columns such as
 * description or totalRatings then get their column defaults rather than keeping their stored
 * values.
 */
class ShortPlainInsertAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityInsertionAdapter<ProductShortPlainRoom>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `product_table` (`productId`,`productSku`,`name`,`brand`,`productType`,`rating`,`isInStock`,`availableQuantity`,`regularPrice`,`specialPrice`,`volumeTag`,`basePrice`,`createdTime`,`lastDetailedRequestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Bind positions 1–14 follow the column list in createQuery. A new column must be added at the
     * same position in both places.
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
            // The Float rating is widened to Double for binding. The read side narrows it back
            // with getFloat.
            statement.o1(entity.rating.toDouble(), 6)
        }
        // Stored as 1 or 0, which the read side maps back with "!= 0".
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
    }
}
