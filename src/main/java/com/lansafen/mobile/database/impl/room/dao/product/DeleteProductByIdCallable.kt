/*
 * Deletes the product row whose id is productId by binding it to the DAO's shared delete statement
 * and running it in its own transaction; the statement is released in the outer finally whether
 * the update or commit returns or throws.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

class DeleteProductByIdCallable(
    private val productRoomDao_Impl: ProductRoomDao_Impl,
    private val productId: Long
) : Callable<Unit> {

    @Throws(Exception::class)
    override fun call() {

        val productDatabaseSqliteStatement = productRoomDao_Impl.deleteProductStatement.acquire()

        // Index 1 is the statement's first placeholder.
        productDatabaseSqliteStatement.bindLong(1, productId)

        try {
            val productDatabaseRoom = productRoomDao_Impl.database

            productDatabaseRoom.beginTransaction()

            try {
                productDatabaseSqliteStatement.executeUpdateDelete()

                productDatabaseRoom.setTransactionSuccessful()
            } finally {
                productDatabaseRoom.endTransaction()
            }
        } finally {
            productRoomDao_Impl.deleteProductStatement.release(productDatabaseSqliteStatement)
        }

    }

}
