/*
 * Converts the CategorySearchFiltersQuery response between JSON and its nested Kotlin classes,
 * with one Adapter object per level: Data holds a category, Category holds a productList,
 * ProductList holds a list of Aggregation, and each Aggregation holds a list of Bucket. Each
 * fromJson reads the fields it knows into local variables and builds its result once no known
 * field remains. Nested objects are handed to the next adapter through obj(), list() and
 * nullable(). Each toJson writes every field, nulls included, in a fixed order.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.CategorySearchFiltersQuery
import com.lansafen.graphql.type.AggregationType
import com.lansafen.graphql.type.adapter.AggregationType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CategorySearchFiltersQuery_ResponseAdapter {
  object Data : Adapter<CategorySearchFiltersQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must stay in the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "category"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchFiltersQuery.Data {
      var category: CategorySearchFiltersQuery.Category? = null

      // Loops until selectName gives an index outside RESPONSE_NAMES. A key that appears twice
      // keeps its later value, and a missing key leaves the field null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the surrounding beginObject/endObject around Category's own fields.
          // nullable() lets a JSON null become a null category instead of reaching
          // Category.fromJson.
          0 -> category = Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchFiltersQuery.Data(
        category = category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchFiltersQuery.Data,
    ) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  object Category : Adapter<CategorySearchFiltersQuery.Category> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "productList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchFiltersQuery.Category {
      var productList: CategorySearchFiltersQuery.ProductList? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> productList = ProductList.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchFiltersQuery.Category(
        productList = productList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchFiltersQuery.Category,
    ) {
      writer.name("productList")
      ProductList.obj().nullable().toJson(writer, customScalarAdapters, value.productList)
    }
  }

  object ProductList : Adapter<CategorySearchFiltersQuery.ProductList> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "aggregations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchFiltersQuery.ProductList {
      // Stays null if the response has no aggregations key, in which case the !! below throws a
      // NullPointerException instead of building a ProductList.
      var aggregations: List<CategorySearchFiltersQuery.Aggregation>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements are read without nullable(), so a JSON null at either level
          // does not parse here, unlike buckets further down.
          0 -> aggregations = Aggregation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchFiltersQuery.ProductList(
        aggregations = aggregations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchFiltersQuery.ProductList,
    ) {
      writer.name("aggregations")
      Aggregation.obj().list().toJson(writer,
          customScalarAdapters, value.aggregations)
    }
  }

  object Aggregation : Adapter<CategorySearchFiltersQuery.Aggregation> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "field",
      "type",
      "buckets",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchFiltersQuery.Aggregation {
      var field: String? = null
      var type: AggregationType? = null
      var buckets: List<CategorySearchFiltersQuery.Bucket?>? = null
      var title: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> field = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // AggregationType values go through AggregationType_ResponseAdapter, wrapped in
          // nullable() so that a JSON null for type yields null.
          1 -> type = AggregationType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Read the adapter chain outward from Bucket: the inner nullable() allows null entries,
          // list() reads the array, and the outer nullable() allows "buckets": null. So [{...},
          // null] gives a list holding one Bucket and one null.
          2 -> buckets = Bucket.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchFiltersQuery.Aggregation(
        field = field,
        type = type,
        buckets = buckets,
        title = title
      )
    }

    /**
     * Always writes all four keys, emitting null values rather than omitting them, so the output
     * shape does not depend on which fields were present on input.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchFiltersQuery.Aggregation,
    ) {
      writer.name("field")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)

      writer.name("type")
      AggregationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)

      writer.name("buckets")
      Bucket.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.buckets)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Bucket : Adapter<CategorySearchFiltersQuery.Bucket> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "value",
      "range",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategorySearchFiltersQuery.Bucket {
      var value: String? = null
      var range: List<Double?>? = null
      var title: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Reads a nullable list of nullable doubles: "range": [0.0, 50.0] becomes listOf(0.0,
          // 50.0), "range": null becomes null, and [null, 50.0] keeps its null entry.
          1 -> range = NullableDoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategorySearchFiltersQuery.Bucket(
        value = value,
        range = range,
        title = title
      )
    }

    /**
     * Output field order follows the statements below, not the order in which the keys arrived
     * when reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategorySearchFiltersQuery.Bucket,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("range")
      NullableDoubleAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.range)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
