/*
 * Updates one ProductShortPlainRoom through the dao's shared update adapter inside a transaction
 * and returns the row count that the adapter reports.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom

import java.util.concurrent.Callable

internal class UpdateProductShortPlainCallable(
    val dao: ProductRoomDao_Impl,
    val room: ProductShortPlainRoom
) : Callable<Int> {

    override fun call(): Int {
        val database = dao.database
        database.beginTransaction()
        try {
            // handle returns the number of rows changed, which is 0 when nothing was updated.
            val handled = dao.updateAdapterOfProductShortPlainRoom.handle(room)
            database.setTransactionSuccessful()
            return handled
        } finally {
            // If handle throws before setTransactionSuccessful runs, endTransaction rolls the
            // update back.
            database.endTransaction()
        }
    }
}
