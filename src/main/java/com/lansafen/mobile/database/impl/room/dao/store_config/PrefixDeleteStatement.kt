/*
 * Holds the SQL that removes every prefix row for one storeConfigId, which the caller binds to the
 * placeholder.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class PrefixDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    protected override fun createQuery(): String = "DELETE FROM store_config_prefix_table WHERE storeConfigId = ?"
}
