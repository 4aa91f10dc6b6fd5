/*
 * Passes one product to the handle method of the DAO's update adapter inside a transaction and
 * returns the Int that handle gives back.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import java.util.concurrent.Callable

class ProductPlainDeleteCallable(
    private val dao: ProductRoomDao_Impl,
    private val product: ProductPlainRoom
) : Callable<Int> {
    override fun call(): Int {
        val database = dao.database
        database.beginTransaction()
        return try {
            val result = dao.updateAdapterOfProductPlainRoom.handle(product)
            // This line is skipped if handle throws, so the finally block ends the transaction
            // without committing.
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
    }
}
