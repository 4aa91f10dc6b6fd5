/*
 * Inserts one short product row with the DAO's short-product insertion adapter in a transaction
 * and returns the id from insertAndReturnId.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import java.util.concurrent.Callable

class ProductShortInsertCallable(
    private val dao: ProductRoomDao_Impl,
    private val shortProduct: ProductShortPlainRoom
) : Callable<Long> {
    override fun call(): Long {
        val database = dao.database
        database.beginTransaction()
        return try {
            val id = dao.insertionAdapterOfProductShortPlainRoom.insertAndReturnId(shortProduct)
            database.setTransactionSuccessful()
            id
        } finally {
            // This runs on success and on exception; if setTransactionSuccessful did not run, the
            // insert is rolled back.
            database.endTransaction()
        }
    }
}
