/*
 * Caches products in Room as a row in product_table plus child rows for media, configurations,
 * options, custom options, labels and store URLs, keyed by the product id. insertProductCard
 * stores the short list form and keeps the detail columns of a row already present, while
 * insertProductDatabase stores the full product and, recursively, its children. Each relation is
 * written by deleting the product's rows and inserting the new ones, with child DAOs taken from
 * the RoomDB passed in, all inside the caller's transaction.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lansafen.mobile.database.api.table.ProductDatabase
import com.lansafen.mobile.database.api.table.ProductDatabaseCard
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.table.product.ProductConfigurationRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionType
import com.lansafen.mobile.database.impl.room.table.product.ProductLabelRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductMediaRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductStoreUrlsRoom
import com.lansafen.mobile.database.impl.room.utils.toProductOptionRoom
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface ProductRoomDao {

    /**
     * REPLACE deletes a stored row with the same primary key and inserts this one whole; the new
     * row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlain(room: ProductPlainRoom): Long

    /**
     * Matches by primary key and returns the number of rows changed, 0 when the product is not
     * stored.
     */
    @Update
    suspend fun updatePlain(room: ProductPlainRoom): Int

    /**
     * Partial insert: only the columns of ProductShortPlainRoom are written, and the other
     * product_table columns take their defaults.
     */
    @Insert(entity = ProductPlainRoom::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShortPlain(room: ProductShortPlainRoom): Long

    /**
     * Partial update: only the short columns change, so detail columns written by insertPlain
     * survive a card refresh.
     */
    @Update(entity = ProductPlainRoom::class)
    suspend fun updateShortPlain(room: ProductShortPlainRoom): Int

    @Transaction
    @Query("SELECT * FROM product_table WHERE productId IN (:productIds)")
    suspend fun getProductsByIds(productIds: ArrayList<Long>): List<ProductRoom>

    /**
     * The flow emits again after each change to the tables it reads; a null sku compares to NULL,
     * matches no row and emits null.
     */
    @Transaction
    @Query("SELECT * FROM product_table WHERE productSku = :sku LIMIT 1")
    fun getProductBySkuFlow(sku: String?): Flow<ProductRoom?>

    @Query("DELETE FROM product_table WHERE productId = :productId")
    suspend fun deleteProductById(productId: Long)

    /**
     * The comparison is strict: a product whose createdTime equals time is kept.
     */
    @Query("DELETE FROM product_table WHERE createdTime < :time")
    suspend fun deleteOlderThan(time: Long)

    /**
     * Replaces the media of one product with the given rows. The configurations are written by
     * callers that hold a ConfigurationsRoomDao.
     */
    @Transaction
    suspend fun replaceProductWithRelations(
        productId: Long,
        mediaRoomDao: MediaRoomDao,
        children: List<ProductMediaRoom>,
        configurations: List<ProductConfigurationRoom>
    ) {
        // Clearing first makes the stored media exactly children; an empty list leaves the product
        // with none.
        mediaRoomDao.deleteByParentId(productId)
        // withParentId points each row at productId whatever parent it carried before.
        children.forEach { mediaRoomDao.insert(it.withParentId(productId)) }
    }

    /**
     * Stores a product card: its short row (fresh createdTime), then its media, options and labels.
     * An existing product keeps its detail columns; only the card columns are updated.
     */
    @Transaction
    suspend fun insertProductCard(db: RoomDB, card: ProductDatabaseCard) {
        // This timestamp becomes the row's createdTime, so storing a card again restarts its age
        // for deleteOlderThan.
        val now = Date()
        val row = ProductShortPlainRoom(
            card.id, card.sku, card.name, card.brand, card.productType, card.rating, card.isInStock,
            card.availableQuantity, card.regularPrice, card.specialPrice, card.volumeTag, card.basePrice,
            now, null
        )
        val existing = getProductsByIds(arrayListOf(card.id)).firstOrNull()
        if (existing == null) {
            insertShortPlain(row)
        } else {
            // The copy carries the stored lastDetailedRequestTime over the null in row, so a card
            // refresh keeps the time of the last detailed request.
            updateShortPlain(row.copy(lastDetailedRequestTime = existing.product.lastDetailedRequestTime))
        }
        val mediaDao = db.getMediaRoomDao()
        // Only media, options and labels are rewritten for a card; configurations, custom options
        // and store URLs stay as stored.
        mediaDao.deleteByParentId(card.id)
        card.media.forEach {
            mediaDao.insert(ProductMediaRoom(0, card.id, it.jpegFullUrl, it.jpegThumbnailUrl, it.webpFullUrl, it.webpThumbnailUrl, it.videoUrl))
        }
        val optionsDao = db.getOptionsRoomDao()
        optionsDao.deleteByParentId(card.id)
        card.options.forEach { optionsDao.insert(it.toProductOptionRoom(card.id)) }
        val labelsDao = db.getLabelsRoomDao()
        labelsDao.deleteByParentId(card.id)
        card.labels.forEach {
            labelsDao.insert(ProductLabelRoom(0, card.id, it.text, it.type, it.percent, it.priority, it.isBadge))
        }
    }

    /**
     * Stores a full product with all its relations, replacing what was stored for it; children
     * are stored the same way and linked by id.
     */
    @Transaction
    suspend fun insertProductDatabase(db: RoomDB, model: ProductDatabase) {
        // Children go first, each in full through this same method, so their rows exist before the
        // parent row lists their ids.
        model.children.forEach { insertProductDatabase(db, it) }
        // A null createdTime becomes now; the child ids are kept on the parent row itself.
        insertPlain(
            ProductPlainRoom(
                model.id, model.sku, model.name, model.brand, model.productType, model.rating,
                model.totalRatings, model.description, model.additionalInfo.ingredients,
                model.additionalInfo.usageTips, model.additionalInfo.description, model.isInStock,
                model.availableQuantity, model.regularPrice, model.specialPrice,
                model.specialPriceValidFrom, model.specialPriceValidTo, model.volumeTag, model.basePrice,
                model.isPaybackEnabled, model.paybackBasePoints, model.metaTitle, model.categoryPath,
                model.createdTime ?: Date(), model.lastDetailedRequestTime, model.children.map { it.id },
                model.categoryIds
            )
        )
        val id = model.id
        // Configurations are passed empty here and written through their own DAO just below.
        replaceProductWithRelations(
            id, db.getMediaRoomDao(),
            model.media.map { ProductMediaRoom(0, id, it.jpegFullUrl, it.jpegThumbnailUrl, it.webpFullUrl, it.webpThumbnailUrl, it.videoUrl) },
            emptyList()
        )
        val configurationsDao = db.getConfigurationsRoomDao()
        configurationsDao.deleteByParentId(id)
        model.configurations.forEach { configurationsDao.insert(ProductConfigurationRoom(0, id, it.value, it.attributeCode)) }
        val optionsDao = db.getOptionsRoomDao()
        optionsDao.deleteByParentId(id)
        model.options.forEach { optionsDao.insert(it.toProductOptionRoom(id)) }
        val customOptionsDao = db.getCustomOptionsRoomDao()
        customOptionsDao.deleteByParentId(id)
        model.customOptions.forEach { option ->
            customOptionsDao.insert(
                ProductCustomOptionRoom(0, id, option.optionId, option.title,
                    option.values.map { ProductCustomOptionType(it.title, it.price, it.priceType, it.optionTypeId) })
            )
        }
        val labelsDao = db.getLabelsRoomDao()
        labelsDao.deleteByParentId(id)
        model.labels.forEach { labelsDao.insert(ProductLabelRoom(0, id, it.text, it.type, it.percent, it.priority, it.isBadge)) }
        val storeUrlsDao = db.getStoreUrlsRoomDao()
        storeUrlsDao.deleteByParentId(id)
        model.storeUrls.forEach { storeUrlsDao.insertStoreUrl(ProductStoreUrlsRoom(0, id, it.storeCode, it.url)) }
    }
}
