/*
 * Holds the SQL that removes every country row for one storeConfigId; the caller binds that id to
 * the placeholder.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CountryDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    protected override fun createQuery(): String = "DELETE FROM store_config_country_table WHERE storeConfigId = ?"
}
