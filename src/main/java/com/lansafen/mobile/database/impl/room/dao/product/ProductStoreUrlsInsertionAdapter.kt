/*
 * Maps a ProductStoreUrlsRoom into an insert-or-replace row of product_store_urls_table.
 * EntityInsertionAdapter calls bind for each entity it inserts, filling the four placeholders in
 * column order.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom

class ProductStoreUrlsInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<ProductStoreUrlsRoom>(database) {
    /**
     * nullif writes an id of 0 as NULL, while an id of 7 stays 7. A row that clashes on a unique
     * or primary key replaces the stored row instead of failing.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_store_urls_table` (`productStoreUrlId`,`productParentId`,`storeCode`,`url`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ProductStoreUrlsRoom) {
        statement.bindLong(1, entity.productStoreUrlId)
        statement.bindLong(2, entity.productParentId)
        val _tmpStoreCode: String? = entity.storeCode
        if (_tmpStoreCode == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpStoreCode)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpUrl)
        }
    }
}
