/*
 * Backs the Database interface with one Room database held in RoomDB.INSTANCE. init must run
 * before any other member, because it sets roomDatabase. Each DAO property then passes the
 * matching Room DAO and the database to a mapping function.
 */
package com.lansafen.mobile.database.impl

import android.content.Context
import androidx.room.Room
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.dao.product.mapToProductDao
import com.lansafen.mobile.database.impl.room.dao.store_config.mapToStoreConfigDao

class DatabaseImpl: Database {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var roomDatabase: RoomDB

    override fun init(context: Context) {
        // Reuses the shared database instance, building it on first use
        val instance = RoomDB.INSTANCE ?: synchronized(RoomDB) {
            val built = Room.databaseBuilder(context.applicationContext, RoomDB::class.java, "lansafen_database")
                .fallbackToDestructiveMigration()
                .build()
            RoomDB.INSTANCE = built
            built
        }
        roomDatabase = instance
    }

    override val productDao get() = roomDatabase.getProductRoomDao().mapToProductDao(roomDatabase)

    override val storeConfigDao get() = roomDatabase.getStoreConfigRoomDao().mapToStoreConfigDao(roomDatabase)

    override fun clearAll() {
        roomDatabase.clearAllTables()
    }
}
