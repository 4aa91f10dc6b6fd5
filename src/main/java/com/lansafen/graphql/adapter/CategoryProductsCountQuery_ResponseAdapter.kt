/*
 * Decodes and re-encodes the response of CategoryProductsCountQuery, which carries only a count:
 * the chain Data → Category → ProductList → Pagination leads to a single totalItems Int. Each
 * adapter reads its object with the selectName loop, assigning the matching key and stopping when
 * no listed key remains, and nested levels are entered through obj(). category and productList may
 * be null at their levels, so a missing category gives Data(category = null). Once a productList
 * is present, its pagination and totalItems are required.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.CategoryProductsCountQuery

object CategoryProductsCountQuery_ResponseAdapter {

  object Data: Adapter<CategoryProductsCountQuery.Data> {
    val responseNames = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsCountQuery.Data {
      var category: CategoryProductsCountQuery.Category? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductsCountQuery.Data(
        category = category
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsCountQuery.Data) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  object Category: Adapter<CategoryProductsCountQuery.Category> {
    val responseNames = listOf("productList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsCountQuery.Category {
      var productList: CategoryProductsCountQuery.ProductList? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // productList is nullable, so Category(productList = null) is a valid result when the
          // category has no list in the response.
          0 -> productList = ProductList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductsCountQuery.Category(
        productList = productList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsCountQuery.Category) {
      writer.name("productList")
      ProductList.obj().nullable().toJson(writer, customScalarAdapters, value.productList)
    }
  }

  object ProductList: Adapter<CategoryProductsCountQuery.ProductList> {
    val responseNames = listOf("pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsCountQuery.ProductList {
      var pagination: CategoryProductsCountQuery.Pagination? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Pagination is not wrapped with nullable(), so this level expects an object here, and
          // the result must be non-null to pass pagination!! below.
          0 -> pagination = Pagination.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductsCountQuery.ProductList(
        pagination = pagination!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsCountQuery.ProductList) {
      writer.name("pagination")
      Pagination.obj().toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  object Pagination: Adapter<CategoryProductsCountQuery.Pagination> {
    val responseNames = listOf("totalItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsCountQuery.Pagination {
      var totalItems: Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"totalItems":57} gives Pagination(totalItems = 57), while an empty object {}
      // reaches totalItems!! with null and throws a NullPointerException.
      return CategoryProductsCountQuery.Pagination(
        totalItems = totalItems!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsCountQuery.Pagination) {
      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)
    }
  }
}
