/*
 * Deletes all store URL rows with the given productParentId, using the DAO's shared delete
 * statement inside a transaction.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

class StoreUrlDeleteByParentCallable(
    private val dao: StoreUrlsRoomDao_Impl,
    private val parentId: Long
) : Callable<Unit> {
    override fun call() {
        val database = dao.database
        val statement = dao.deleteStatement.acquire()
        statement.bindLong(1, parentId)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Hands the shared statement back even if the delete throws, so later calls can reuse
            // it.
            dao.deleteStatement.release(statement)
        }
    }
}
