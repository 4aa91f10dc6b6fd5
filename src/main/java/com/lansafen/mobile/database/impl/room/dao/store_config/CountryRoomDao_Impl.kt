/*
 * Implements the country DAO. Each call builds a Callable over this object and runs it through
 * CoroutinesRoom.execute with the transaction flag set, suspending until the work finishes.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom

class CountryRoomDao_Impl(
    val database: RoomDatabase,
) : CountryRoomDao {
    public val insertionAdapter: EntityInsertionAdapter<StoreConfigCountryPlainRoom> = StoreConfigCountryInsertionAdapter(database)

    /**
     * This shared compiled delete is acquired and released by CountryDeleteCallable, so repeated
     * deletes reuse it instead of compiling the SQL again.
     */
    public val deleteStatement: SharedSQLiteStatement = CountryDeleteStatement(database)

    override suspend fun insertCountry(country: StoreConfigCountryPlainRoom): Long = CoroutinesRoom.execute(database, true, CountryInsertCallable(this, country))

    override suspend fun deleteCountries(): Unit = CoroutinesRoom.execute(database, true, CountryDeleteCallable(this))
}
