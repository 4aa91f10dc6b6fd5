package com.lansafen.mobile.database.impl.room.dao.product

import com.lansafen.mobile.database.api.table.ProductDatabaseCard
import com.lansafen.mobile.database.impl.room.RoomDB

/**
 * Product cache as the rest of the app sees it.
 */
class ProductDao(private val roomDao: ProductRoomDao, private val db: RoomDB) {

    suspend fun insert(card: ProductDatabaseCard) = roomDao.insertProductCard(db, card)

    /**
     * Deletes every product stored before [timeInMillis]; their relation rows go with them.
     */
    suspend fun deleteOlderThan(timeInMillis: Long) = roomDao.deleteOlderThan(timeInMillis)
}

fun ProductRoomDao.mapToProductDao(db: RoomDB) = ProductDao(this, db)
