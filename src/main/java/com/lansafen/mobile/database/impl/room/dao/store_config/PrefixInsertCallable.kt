/*
 * Inserts one prefix row through the DAO's insertion adapter in a transaction and returns the id
 * given by insertAndReturnId.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom
import java.util.concurrent.Callable

class PrefixInsertCallable(
    private val dao: PrefixRoomDao_Impl,
    private val prefix: StoreConfigPrefixRoom
) : Callable<Long> {
    override fun call(): Long {
        val database = dao.database
        database.beginTransaction()
        return try {
            val id = dao.insertionAdapter.insertAndReturnId(prefix)
            database.setTransactionSuccessful()
            id
        } finally {
            // Always ends the transaction; it commits only if setTransactionSuccessful ran.
            database.endTransaction()
        }
    }
}
