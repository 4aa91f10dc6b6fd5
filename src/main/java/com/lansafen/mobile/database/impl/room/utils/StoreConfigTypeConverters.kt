/*
 * Converts the free shipment category id list of the store configuration to Gson JSON text and
 * back, one converter for each direction Room needs.
 */
package com.lansafen.mobile.database.impl.room.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansafen.mobile.database.impl.room.table.store_config.FreeShipmentCategoryIds

/**
 * freeShipmentCategoryIds is stored as Gson JSON text, the form the insertion adapter writes.
 */
class StoreConfigTypeConverters {
    private val gson = Gson()

    /**
     * Takes a non-null column; the TypeToken keeps the element type of the list for Gson.
     */
    @TypeConverter
    fun fromFreeShipmentCategoryIdsJson(value: String): List<FreeShipmentCategoryIds> =
        gson.fromJson(value, object : TypeToken<List<FreeShipmentCategoryIds>>() {}.type)

    @TypeConverter
    fun fromFreeShipmentCategoryIds(list: List<FreeShipmentCategoryIds>): String = gson.toJson(list)
}
