/*
 * Checks that pruning the product cache removes rows created before a cutoff. Three short product
 * rows go into a fresh in-memory Room database, and the Room DAO, wrapped by mapToProductDao, is
 * told to delete those older than 2 000. The remaining ids are then read back. Each test instance
 * builds its own database and closes it afterwards.
 */
package com.lansafen.mobile.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansafen.mobile.database.impl.room.RoomDB
import com.lansafen.mobile.database.impl.room.dao.product.mapToProductDao
import com.lansafen.mobile.database.impl.room.table.product.ProductShortPlainRoom
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductCachePruneTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RoomDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds a row whose created Date is createdTime milliseconds; only that and the id-derived
     * texts vary.
     */
    private fun product(id: Long, createdTime: Long) = ProductShortPlainRoom(
        id, "sku$id", "name$id", "brand", null, null, true, null, null, null, null, null, Date(createdTime), null
    )

    @Test
    fun deleteOlderThanKeepsOnlyNewerProducts() = runBlocking {
        val roomDao = db.getProductRoomDao()
        roomDao.insertShortPlain(product(1, 1_000))
        roomDao.insertShortPlain(product(2, 2_000))
        roomDao.insertShortPlain(product(3, 3_000))

        roomDao.mapToProductDao(db).deleteOlderThan(2_000)

        val left = roomDao.getProductsByIds(arrayListOf(1L, 2L, 3L)).map { it.product.productId }.sorted()
        // With a cutoff of 2 000, product 1 (created at 1 000) goes and product 2 (created at
        // exactly 2 000) stays, so the cutoff itself does not count as older.
        assertEquals(listOf(2L, 3L), left)
    }
}
