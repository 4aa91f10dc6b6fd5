/*
 * Maps the CategorySearchSortingQuery response between JSON and Kotlin objects in two levels.
 * Data.fromJson reads an optional category and hands its object to Category.fromJson, which
 * collects availableSortBy and defaultSortBy. The toJson methods follow the same path, writing
 * each key even when its value is null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.CategorySearchSortingQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CategorySearchSortingQuery_ResponseAdapter {
  object Data : Adapter<CategorySearchSortingQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "category"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchSortingQuery.Data {
      var category: CategorySearchSortingQuery.Category? = null

      // Ends when selectName yields an index outside RESPONSE_NAMES. Without a category key, the
      // result holds a null category.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> category = Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchSortingQuery.Data(
        category = category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchSortingQuery.Data,
    ) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  object Category : Adapter<CategorySearchSortingQuery.Category> {
    /**
     * Indices 0 and 1 in the when below correspond to these two names by position.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "availableSortBy",
      "defaultSortBy"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchSortingQuery.Category {
      var availableSortBy: List<String?>? = null
      var defaultSortBy: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null, so ["a", null] becomes listOf("a", null)
          // and a JSON null becomes null.
          0 -> availableSortBy = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> defaultSortBy = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A key repeated in the input keeps only its last value, since each branch simply reassigns.
      return CategorySearchSortingQuery.Category(
        availableSortBy = availableSortBy,
        defaultSortBy = defaultSortBy
      )
    }

    /**
     * Writes availableSortBy before defaultSortBy regardless of input order, and writes null
     * values explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchSortingQuery.Category,
    ) {
      writer.name("availableSortBy")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.availableSortBy)

      writer.name("defaultSortBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.defaultSortBy)
    }
  }
}
