package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

/**
 * The statement comes from the DAO and is given back in the outer finally, even when the delete
 * throws.
 */
class DeleteProductByIdCallable(
    private val productRoomDao_Impl: ProductRoomDao_Impl,
    private val productId: Long
) : Callable<Unit> {

    @Throws(Exception::class)
    override fun call() {

        val productDatabaseSqliteStatement = productRoomDao_Impl.deleteAllStatement.acquire()

        productDatabaseSqliteStatement.j0(productId, 1)

        try {
            val productDatabaseRoom = productRoomDao_Impl.database

            productDatabaseRoom.beginTransaction()

            try {
                productDatabaseSqliteStatement.V()

                productDatabaseRoom.setTransactionSuccessful()
            } finally {
                // If setTransactionSuccessful was not reached before this, ending the transaction
                // rolls the delete back.
                productDatabaseRoom.endTransaction()
            }
        } finally {
            productRoomDao_Impl.deleteAllStatement.release(productDatabaseSqliteStatement)
        }

    }

}
