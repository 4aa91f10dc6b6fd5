/*
 * Implements the prefix DAO by running PrefixInsertCallable and PrefixDeleteCallable through
 * CoroutinesRoom.execute with the transaction flag set. Both callables reach back into this object
 * for the database, the adapter and the shared statement.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom

class PrefixRoomDao_Impl(
    database: RoomDB,
) : PrefixRoomDao {
    /**
     * Exposes the RoomDB argument under the RoomDatabase type that the callables and adapters
     * expect.
     */
    val database: RoomDatabase = database

    public val insertionAdapter: EntityInsertionAdapter<StoreConfigPrefixRoom> = StoreConfigPrefixInsertionAdapter(database)

    public val deleteStatement: SharedSQLiteStatement = PrefixDeleteStatement(database)

    override suspend fun insertPrefix(prefix: StoreConfigPrefixRoom): Long = CoroutinesRoom.execute(database, true, PrefixInsertCallable(this, prefix))

    override suspend fun deletePrefixes(): Unit = CoroutinesRoom.execute(database, true, PrefixDeleteCallable(this))
}
