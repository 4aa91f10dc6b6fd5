/*
 * Inserts one product row through the DAO's insertion adapter inside a transaction and returns the
 * id that insertAndReturnId reports.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import java.util.concurrent.Callable

class ProductInsertCallable(
    private val dao: ProductRoomDao_Impl,
    private val product: ProductPlainRoom
) : Callable<Long> {
    override fun call(): Long {
        val database = dao.database
        database.beginTransaction()
        return try {
            val id = dao.insertionAdapterOfProductPlainRoom.insertAndReturnId(product)
            // This line runs only when the insert returns normally; otherwise endTransaction rolls
            // the insert back.
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }
}
