/*
 * Declares the Room operations on product configuration rows: insert replaces any row it clashes
 * with and returns the row id, and deleteByParentId removes every row of one product.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom

@Dao
interface ConfigurationsRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(configuration: ProductConfigurationRoom): Long

    @Query("DELETE FROM product_configuration_table WHERE productParentId = :parentId")
    suspend fun deleteByParentId(parentId: Long)
}
