/*
 * Updates only the 14 summary columns of an existing product_table row from a
 * ProductShortPlainRoom, and leaves columns outside the SET list, such as description, children
 * and categoryIds, untouched. Room's update adapter base class calls bind for each entity to fill
 * 15 placeholders, the last one being the WHERE key, and then runs the statement. Timestamp fields
 * go through the DAO's dateTimeTypeConverters, the same converter the full update and the short
 * insert use.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters

class ShortPlainDeleteOrUpdateAdapter(
    private val dao: ProductRoomDao_Impl,
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<ProductShortPlainRoom>(database) {

    /**
     * Indexes 1 to 14 follow this SET list, and index 15 is the WHERE productId. Under ABORT, a
     * constraint conflict undoes only this statement.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `product_table` SET `productId` = ?,`productSku` = ?,`name` = ?,`brand` = ?,`productType` = ?,`rating` = ?,`isInStock` = ?,`availableQuantity` = ?,`regularPrice` = ?,`specialPrice` = ?,`volumeTag` = ?,`basePrice` = ?,`createdTime` = ?,`lastDetailedRequestTime` = ? WHERE `productId` = ?"

    /**
     * Absent nullable fields bind NULL, which overwrites any value the row already had in that
     * column.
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
        // The Float rating is widened for bindDouble. Unlike the full adapter, totalRatings is not
        // written here.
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
        // Both timestamps go through the DAO's converter, and a null Long binds NULL.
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
        // Binding the same productId as the key keeps the row's identity: product 42 sets
        // productId to 42 where productId is 42.
        statement.bindLong(15, entity.productId)
    }
}
