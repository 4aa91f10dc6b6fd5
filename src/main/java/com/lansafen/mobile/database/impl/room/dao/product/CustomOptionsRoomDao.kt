/*
 * Declares Room access to product custom option rows: insert overwrites on a key clash and returns
 * the row id, and deleteByParentId clears one product's options.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom

@Dao
interface CustomOptionsRoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customOption: ProductCustomOptionRoom): Long

    @Query("DELETE FROM product_custom_option_table WHERE productParentId = :parentId")
    suspend fun deleteByParentId(parentId: Long)
}
