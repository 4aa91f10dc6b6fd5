/*
 * Inserts one ProductStoreUrlsRoom through the DAO's insertion adapter in a transaction and
 * returns the id that insertAndReturnId reports.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom
import java.util.concurrent.Callable

class StoreUrlInsertCallable(
    private val dao: StoreUrlsRoomDao_Impl,
    private val storeUrl: ProductStoreUrlsRoom
) : Callable<Long> {
    override fun call(): Long {
        val database = dao.database
        database.beginTransaction()
        return try {
            val id = dao.insertionAdapter.insertAndReturnId(storeUrl)
            // Marks the transaction for commit only after the insert has succeeded.
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }
}
