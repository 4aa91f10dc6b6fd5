/*
 * Reads JSON text columns back into product lists and writes lists of option types as JSON text,
 * all through one shared Gson instance. Each reader passes a TypeToken so that Gson knows the
 * element type of the list it builds.
 */
package com.lansafen.mobile.database.impl.room.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansafen.mobile.database.impl.room.table.product.ProductCustomOptionType
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionType

/**
 * List columns of the product tables are stored as Gson JSON text, the form the adapters write.
 */
class ProductTypeConverters {
    private val gson = Gson()

    /**
     * A null column gives null; for example "[1,null]" gives a list holding 1 and null.
     */
    @TypeConverter
    fun fromChildrenString(value: String?): List<Long?>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<Long?>>() {}.type) }

    @TypeConverter
    fun fromCategoryIdsString(value: String?): List<Long>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<Long>>() {}.type) }

    /**
     * The anonymous TypeToken subclass keeps the full List<ProductOptionType> type at run time.
     * With only the bare List class, Gson would build generic maps instead of option objects.
     */
    @TypeConverter
    fun fromProductOptionTypeJson(value: String): List<ProductOptionType> =
        gson.fromJson(value, object : TypeToken<List<ProductOptionType>>() {}.type)

    @TypeConverter
    fun fromList(list: List<ProductOptionType>): String = gson.toJson(list)

    @TypeConverter
    fun fromProductCustomOptionTypeJson(value: String): List<ProductCustomOptionType> =
        gson.fromJson(value, object : TypeToken<List<ProductCustomOptionType>>() {}.type)

    @TypeConverter
    fun fromProductCustomOptionValuesList(list: List<ProductCustomOptionType>): String = gson.toJson(list)
}
