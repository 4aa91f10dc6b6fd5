/*
 * Inserts or replaces product rows from ProductShortPlainRoom, writing the same 14 summary columns
 * as the short update. Room's insertion adapter base class compiles createQuery and calls bind for
 * each entity, filling placeholders 1 to 14 in column order with NULL for absent values.
 * Timestamps go through the DAO's dateTimeTypeConverters.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters

class ShortPlainInsertAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityInsertionAdapter<ProductShortPlainRoom>(database) {

    /**
     * With OR REPLACE, if the new row conflicts with an existing one on a unique key, SQLite
     * deletes the old row first. Columns outside this list, such as description, children and
     * categoryIds, then lose their old values and take their defaults.
     * ShortPlainDeleteOrUpdateAdapter keeps those values instead.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `product_table` (`productId`,`productSku`,`name`,`brand`,`productType`,`rating`,`isInStock`,`availableQuantity`,`regularPrice`,`specialPrice`,`volumeTag`,`basePrice`,`createdTime`,`lastDetailedRequestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * No trailing key is bound here, unlike in the update adapters. productId at index 1 is the
     * row's only identity.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ProductShortPlainRoom) {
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

        // rating is widened from Float to double, so 3.5f binds as 3.5.
        if (entity.rating == null) {
            statement.bindNull(6)
        } else {
            statement.bindDouble(6, entity.rating.toDouble())
        }
        // isInStock binds 1 for true and 0 for false.
        val _tmp: Int = if (entity.isInStock) 1 else 0
        statement.bindLong(7, (_tmp).toLong())
        if (entity.availableQuantity == null) {
            statement.bindNull(8)
        } else {
            statement.bindDouble(8, entity.availableQuantity)
        }
        if (entity.regularPrice == null) {
            statement.bindNull(9)
        } else {
            statement.bindDouble(9, entity.regularPrice)
        }
        if (entity.specialPrice == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, entity.specialPrice)
        }
        if (entity.volumeTag == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.volumeTag)
        }
        if (entity.basePrice == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.basePrice)
        }
        // createdTime is bound as the converter's Long, the form DeleteCreatedBeforeStatement
        // compares against its cutoff.
        val _tmp_1: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.createdTime)
        if (_tmp_1 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp_1)
        }
        val _tmp_2: Long? = dao.dateTimeTypeConverters.dateToTimestamp(entity.lastDetailedRequestTime)
        if (_tmp_2 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_2)
        }
    }
}
