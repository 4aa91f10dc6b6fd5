/*
 * Maps a StoreConfigPrefixRoom into an insert-or-ignore row of store_config_prefix_table, binding
 * the four placeholders in column order for each entity.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigPrefixRoom

class StoreConfigPrefixInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<StoreConfigPrefixRoom>(database) {
    /**
     * An id of 0 is written as NULL through nullif, and a row that violates a constraint is
     * skipped without an error.
     */
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `store_config_prefix_table` (`id`,`storeConfigId`,`isDefault`,`label`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigPrefixRoom) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.storeConfigId)
        // The boolean is bound as 1 or 0.
        val isDefaultValue: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(3, isDefaultValue.toLong())
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpLabel)
        }
    }
}
