/*
 * Declares the Room DAO for product options: it inserts one row with REPLACE on conflict, returns
 * that row's id, and deletes every option that belongs to a parent product.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom

@Dao
interface OptionsRoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dbEntity: ProductOptionRoom): Long
    @Query("DELETE FROM product_option_table WHERE productParentId = :parentId")
    suspend fun deleteByParentId(parentId: Long)

}
