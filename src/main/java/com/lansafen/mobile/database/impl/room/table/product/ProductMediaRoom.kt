/*
 * Stores image and video URLs for a product in Room; each row belongs to one ProductPlainRoom
 * parent and is deleted along with it.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index covers only the full jpeg and webp URLs, so rows that differ just in thumbnails
 * or video still collide under one parent.
 */
@Entity(
    tableName = "product_media_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "jpegFullUrl", "webpFullUrl"], unique = true)]
)
data class ProductMediaRoom(
    @PrimaryKey(autoGenerate = true)
    val productMediaId: Long,
    val productParentId: Long,
    val jpegFullUrl: String?,
    val jpegThumbnailUrl: String?,
    val webpFullUrl: String?,
    val webpThumbnailUrl: String?,
    val videoUrl: String?
) {
    /**
     * Copies the row with a new productParentId; productMediaId and every URL carry over
     * unchanged.
     */
    fun withParentId(parentId: Long): ProductMediaRoom {
        return copy(productParentId = parentId)
    }
}
