/*
 * Declares Room access to product media rows: insert replaces a row that clashes on a key and
 * returns its row id, and deleteByParentId deletes all media of one product.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom

@Dao
interface MediaRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(media: ProductMediaRoom): Long

    @Query("DELETE FROM product_media_table WHERE productParentId = :parentId")
    suspend fun deleteByParentId(parentId: Long)
}
