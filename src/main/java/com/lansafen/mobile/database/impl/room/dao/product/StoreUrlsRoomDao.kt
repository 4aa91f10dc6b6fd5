/*
 * Suspending contract for adding a store URL row, which returns its id, and for removing all rows
 * under one parent id.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom

@Dao
interface StoreUrlsRoomDao {
    suspend fun insertStoreUrl(storeUrl: ProductStoreUrlsRoom): Long

    suspend fun deleteByParentId(parentId: Long)
}
