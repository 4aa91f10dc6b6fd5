/*
 * Deletes the prefix rows whose storeConfigId is 1 with the DAO's shared delete statement, inside
 * a transaction that commits only when the delete succeeds.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import java.util.concurrent.Callable

class PrefixDeleteCallable(
    private val dao: PrefixRoomDao_Impl
) : Callable<Unit> {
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
            // Runs even on failure, so the shared statement is always released.
            dao.deleteStatement.release(statement)
        }
    }
}
