/*
 * Implements the store URL DAO by wrapping each operation in a Callable and running it with
 * CoroutinesRoom.execute with the transaction flag set. The callables read database,
 * insertionAdapter and deleteStatement back from this object, so those members must stay visible
 * to them.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom

class StoreUrlsRoomDao_Impl(
    val database: RoomDatabase,
) : StoreUrlsRoomDao {
    public val insertionAdapter: EntityInsertionAdapter<ProductStoreUrlsRoom> = ProductStoreUrlsInsertionAdapter(database)

    public val deleteStatement: SharedSQLiteStatement = StoreUrlDeleteStatement(database)

    override suspend fun insertStoreUrl(storeUrl: ProductStoreUrlsRoom): Long = CoroutinesRoom.execute(database, true, StoreUrlInsertCallable(this, storeUrl))

    override suspend fun deleteByParentId(parentId: Long): Unit = CoroutinesRoom.execute(database, true, StoreUrlDeleteByParentCallable(this, parentId))
}
