/*
 * Inserts one country row through the DAO's insertion adapter in a transaction and returns the
 * value of insertAndReturnId.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom
import java.util.concurrent.Callable

class CountryInsertCallable(
    private val dao: CountryRoomDao_Impl,
    private val country: StoreConfigCountryPlainRoom
) : Callable<Long> {
    override fun call(): Long {
        val database = dao.database
        database.beginTransaction()
        return try {
            val id = dao.insertionAdapter.insertAndReturnId(country)
            // This line is reached only if the insert did not throw; otherwise the transaction
            // ends uncommitted.
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }
}
