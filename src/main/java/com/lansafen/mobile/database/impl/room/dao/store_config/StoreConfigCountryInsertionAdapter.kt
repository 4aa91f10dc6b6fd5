/*
 * Maps a StoreConfigCountryPlainRoom into an insert-or-ignore row of store_config_country_table.
 * EntityInsertionAdapter calls bind with each entity to fill the six placeholders in column order.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lansafen.mobile.database.impl.room.table.store_config.StoreConfigCountryPlainRoom

class StoreConfigCountryInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<StoreConfigCountryPlainRoom>(database) {
    /**
     * nullif stores an id of 0 as NULL and keeps any other id, such as 5. Because of OR IGNORE, a
     * row that breaks a constraint is skipped instead of raising an error.
     */
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `store_config_country_table` (`id`,`storeConfigId`,`isDefault`,`code`,`label`,`isPhoneMandatory`) VALUES (nullif(?, 0),?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: StoreConfigCountryPlainRoom) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.storeConfigId)
        // The boolean is bound as a number: true becomes 1 and false becomes 0.
        val isDefaultValue: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(3, isDefaultValue.toLong())
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpCode)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpLabel)
        }
        val isPhoneMandatoryValue: Int = if (entity.isPhoneMandatory) 1 else 0
        statement.bindLong(6, isPhoneMandatoryValue.toLong())
    }
}
