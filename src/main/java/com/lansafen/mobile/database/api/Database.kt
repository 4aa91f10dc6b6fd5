/*
 * Exposes the local store: an init step that takes a Context, the store-config and product DAOs,
 * and one call that clears everything.
 */
package com.lansafen.mobile.database.api

import android.content.Context
import com.lansafen.mobile.database.impl.room.dao.product.ProductDao
import com.lansafen.mobile.database.impl.room.dao.store_config.StoreConfigDao

interface Database {
    fun init(context: Context)
    val storeConfigDao: StoreConfigDao
    val productDao: ProductDao
    fun clearAll()
}
