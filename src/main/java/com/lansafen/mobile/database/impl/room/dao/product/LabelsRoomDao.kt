/*
 * Declares Room access to product label rows: insert replaces a clashing row and returns its row
 * id, and deleteByParentId removes all labels of one product.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom

@Dao
interface LabelsRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(label: ProductLabelRoom): Long

    @Query("DELETE FROM product_label_table WHERE productParentId = :parentId")
    suspend fun deleteByParentId(parentId: Long)
}
