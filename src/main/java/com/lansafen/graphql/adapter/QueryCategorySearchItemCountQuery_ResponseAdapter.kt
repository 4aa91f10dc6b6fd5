/*
 * Converts the JSON response of QueryCategorySearchItemCountQuery into model objects and back,
 * descending Data → Category → ProductList → Pagination to reach a single totalItems integer. Each
 * level reads one key through selectName into a local, builds its model after the loop ends, and
 * hands the nested object to the next adapter through ObjectAdapter, which handles that object's
 * braces. category and productList may be null at their levels, while pagination and totalItems
 * are required and enforced with `!!`. toJson follows the same chain, writing one key per level.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.QueryCategorySearchItemCountQuery

/**
 * Reads and writes the response of [QueryCategorySearchItemCountQuery].
 */
public class QueryCategorySearchItemCountQuery_ResponseAdapter {
  /**
   * @see [QueryCategorySearchItemCountQuery.Category]
   */
  public object Category : Adapter<QueryCategorySearchItemCountQuery.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("productList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryCategorySearchItemCountQuery.Category {
      var _productList: QueryCategorySearchItemCountQuery.ProductList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable lets productList be JSON null, in which case Category holds null and
          // Pagination is never reached.
          0 -> _productList = ObjectAdapter(ProductList, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent productList key also leaves null here, the same result as an explicit JSON null.
      return QueryCategorySearchItemCountQuery.Category(
        productList = _productList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryCategorySearchItemCountQuery.Category
    ) {
      writer.name("productList")
      ObjectAdapter(ProductList, false).nullable().toJson(writer, customScalarAdapters,
          value.productList)
    }
  }

  /**
   * @see [QueryCategorySearchItemCountQuery.Data]
   */
  public object Data : Adapter<QueryCategorySearchItemCountQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("category")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryCategorySearchItemCountQuery.Data {
      var _category: QueryCategorySearchItemCountQuery.Category? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the top of the response; a null category ends parsing before any count is
          // read, so callers get no totalItems at all.
          0 -> _category = ObjectAdapter(Category, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QueryCategorySearchItemCountQuery.Data(
        category = _category
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryCategorySearchItemCountQuery.Data
    ) {
      writer.name("category")
      // A null category is written as JSON null, so the key is still present in the output.
      ObjectAdapter(Category, false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * @see [QueryCategorySearchItemCountQuery.Pagination]
   */
  public object Pagination : Adapter<QueryCategorySearchItemCountQuery.Pagination> {
    public val RESPONSE_NAMES: List<String> = listOf("totalItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryCategorySearchItemCountQuery.Pagination {
      var _totalItems: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-null variant, so totalItems must be a JSON number.
          0 -> _totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Pagination object without totalItems throws NullPointerException here, so a count of
      // zero has to arrive as an explicit 0 to parse.
      return QueryCategorySearchItemCountQuery.Pagination(
        totalItems = _totalItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryCategorySearchItemCountQuery.Pagination
    ) {
      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)
    }
  }

  /**
   * @see [QueryCategorySearchItemCountQuery.ProductList]
   */
  public object ProductList : Adapter<QueryCategorySearchItemCountQuery.ProductList> {
    public val RESPONSE_NAMES: List<String> = listOf("pagination")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryCategorySearchItemCountQuery.ProductList {
      var _pagination: QueryCategorySearchItemCountQuery.Pagination? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so pagination is expected to be a JSON object, unlike
          // productList and category above it.
          0 -> _pagination = ObjectAdapter(Pagination, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent pagination fails with NullPointerException, so any non-null productList must
      // carry a pagination object.
      return QueryCategorySearchItemCountQuery.ProductList(
        pagination = _pagination!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryCategorySearchItemCountQuery.ProductList
    ) {
      writer.name("pagination")
      // Written without a null branch, mirroring the required pagination field read in fromJson.
      ObjectAdapter(Pagination, false).toJson(writer, customScalarAdapters,
          value.pagination)
    }
  }
}
