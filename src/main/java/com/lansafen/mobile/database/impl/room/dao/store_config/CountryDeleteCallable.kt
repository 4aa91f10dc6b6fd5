/*
 * Deletes the country rows whose storeConfigId is 1, using the DAO's shared delete statement
 * inside a transaction.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import java.util.concurrent.Callable

class CountryDeleteCallable(
    private val dao: CountryRoomDao_Impl
) : Callable<Unit> {
    /**
     * This fixed value is bound to the statement's placeholder, so rows with any other
     * storeConfigId are left untouched.
     */
    private val storeConfigId: Long = 1L

    override fun call() {
        val database = dao.database
        val statement = dao.deleteStatement.acquire()
        statement.bindLong(1, storeConfigId)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            dao.deleteStatement.release(statement)
        }
    }
}
