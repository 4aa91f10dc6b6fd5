/*
 * Converts the JSON response of QueryProductSearchItemCountQuery into model objects and back along
 * the chain Data → Search → ProductList → Pagination, ending in one totalItems integer. Each
 * adapter reads a single key through selectName, keeps it in a local until the loop ends and then
 * builds its model, passing nested objects to the next adapter wrapped in ObjectAdapter. search
 * and productList can be null, which stops the descent early, while pagination and totalItems are
 * required and checked with `!!`. toJson writes the same one-key-per-level structure.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.QueryProductSearchItemCountQuery

/**
 * Reads and writes the response of [QueryProductSearchItemCountQuery].
 */
public class QueryProductSearchItemCountQuery_ResponseAdapter {
  /**
   * @see [QueryProductSearchItemCountQuery.Data]
   */
  public object Data : Adapter<QueryProductSearchItemCountQuery.Data> {
    /**
     * A single name, so the only matched index is 0, and any other result ends the loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("search")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryProductSearchItemCountQuery.Data {
      var _search: QueryProductSearchItemCountQuery.Search? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for search yields Data with a null search, and no ProductList or
          // Pagination is parsed.
          0 -> _search = ObjectAdapter(Search, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent search key gives the same null as an explicit JSON null.
      return QueryProductSearchItemCountQuery.Data(
        search = _search
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryProductSearchItemCountQuery.Data
    ) {
      writer.name("search")
      ObjectAdapter(Search, false).nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * @see [QueryProductSearchItemCountQuery.Pagination]
   */
  public object Pagination : Adapter<QueryProductSearchItemCountQuery.Pagination> {
    public val RESPONSE_NAMES: List<String> = listOf("totalItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryProductSearchItemCountQuery.Pagination {
      var _totalItems: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter does not accept null, so totalItems must be a JSON number.
          0 -> _totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Pagination without totalItems throws NullPointerException at this `!!`, so zero results
      // must be sent as an explicit 0.
      return QueryProductSearchItemCountQuery.Pagination(
        totalItems = _totalItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryProductSearchItemCountQuery.Pagination
    ) {
      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)
    }
  }

  /**
   * @see [QueryProductSearchItemCountQuery.ProductList]
   */
  public object ProductList : Adapter<QueryProductSearchItemCountQuery.ProductList> {
    public val RESPONSE_NAMES: List<String> = listOf("pagination")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryProductSearchItemCountQuery.ProductList {
      var _pagination: QueryProductSearchItemCountQuery.Pagination? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here, unlike the Search and Data levels, so pagination must be an
          // object.
          0 -> _pagination = ObjectAdapter(Pagination, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A productList object missing pagination throws NullPointerException here.
      return QueryProductSearchItemCountQuery.ProductList(
        pagination = _pagination!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryProductSearchItemCountQuery.ProductList
    ) {
      writer.name("pagination")
      ObjectAdapter(Pagination, false).toJson(writer, customScalarAdapters,
          value.pagination)
    }
  }

  /**
   * @see [QueryProductSearchItemCountQuery.Search]
   */
  public object Search : Adapter<QueryProductSearchItemCountQuery.Search> {
    public val RESPONSE_NAMES: List<String> = listOf("productList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QueryProductSearchItemCountQuery.Search {
      var _productList: QueryProductSearchItemCountQuery.ProductList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable allows productList to be JSON null, leaving Search with nothing below it.
          0 -> _productList = ObjectAdapter(ProductList, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return QueryProductSearchItemCountQuery.Search(
        productList = _productList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QueryProductSearchItemCountQuery.Search
    ) {
      writer.name("productList")
      // A null productList is written as JSON null, so the key is kept in the output.
      ObjectAdapter(ProductList, false).nullable().toJson(writer, customScalarAdapters,
          value.productList)
    }
  }
}
