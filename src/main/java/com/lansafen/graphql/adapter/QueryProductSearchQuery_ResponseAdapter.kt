/*
 * Converts the JSON response of QueryProductSearchQuery to and from its model classes, with one
 * adapter object for each nested selection. Reading starts at Data, which passes the "search"
 * object to Search, then to ProductList, which reads a list of Item and one Pagination. Each level
 * wraps the next in ObjectAdapter, so the braces of the nested JSON object are handled there and
 * not by the inner adapter. Item reads its own __typename and then reads the same object again
 * through the ProductCard fragment adapter, so it needs a buffered reader. Writing walks the same
 * tree with the same key order.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.QueryProductSearchQuery
import com.lansafen.graphql.fragment.ProductCardImpl_ResponseAdapter

object QueryProductSearchQuery_ResponseAdapter {
    object Data : Adapter<QueryProductSearchQuery.Data> {
        /**
         * The when branches below match on the index that selectName returns into this list, so
         * the order of names and branches must stay in step.
         */
        val FIELD_NAMES = listOf("search")

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QueryProductSearchQuery.Data) {
            writer.name("search")
            ObjectAdapter(Search, false).nullable().toJson(writer, adapters, value.search)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery.Data {
            var search: QueryProductSearchQuery.Search? = null
            // Keys are read until selectName returns an index outside the list, which ends the
            // object. A missing "search" key leaves search null, and Data accepts that.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> search = ObjectAdapter(Search, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return QueryProductSearchQuery.Data(search = search)
        }
    }

    object Search : Adapter<QueryProductSearchQuery.Search> {
        val FIELD_NAMES = listOf("query", "productList")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery.Search {
            var query: String? = null
            var productList: QueryProductSearchQuery.ProductList? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> query = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> productList = ObjectAdapter(ProductList, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // query is required: if the response lacks "query", the !! throws NullPointerException
            // instead of building a Search with no term.
            return QueryProductSearchQuery.Search(query = query!!, productList = productList)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QueryProductSearchQuery.Search) {
            writer.name("query")
            StringAdapter.toJson(writer, adapters, value.query)
            writer.name("productList")
            ObjectAdapter(ProductList, false).nullable().toJson(writer, adapters, value.productList)
        }
    }

    object ProductList : Adapter<QueryProductSearchQuery.ProductList> {
        val FIELD_NAMES = listOf("items", "pagination")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery.ProductList {
            var items: List<QueryProductSearchQuery.Item>? = null
            var pagination: QueryProductSearchQuery.Pagination? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // The true flag buffers each item object so that Item.fromJson can rewind and
                    // read it a second time; without buffering, the rewind in Item could not
                    // return to the start. Neither the list nor its elements may be null here.
                    0 -> items = ObjectAdapter(Item, true).list().fromJson(reader, customScalarAdapters)
                    1 -> pagination = ObjectAdapter(Pagination, false).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required, so a productList object without "items" or "pagination"
            // fails here with NullPointerException.
            return QueryProductSearchQuery.ProductList(items = items!!, pagination = pagination!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QueryProductSearchQuery.ProductList) {
            writer.name("items")
            ObjectAdapter(Item, true).list().toJson(writer, adapters, value.items)
            writer.name("pagination")
            ObjectAdapter(Pagination, false).toJson(writer, adapters, value.pagination)
        }
    }

    object Item : Adapter<QueryProductSearchQuery.Item> {
        val FIELD_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery.Item {
            var typename: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinding puts the reader back at the start of the same item object, so the
            // ProductCard fragment adapter sees every field, including the ones the loop above
            // skipped.
            reader.rewind()
            val productCard = ProductCardImpl_ResponseAdapter.ProductCard.fromJson(reader, customScalarAdapters)
            return QueryProductSearchQuery.Item(
                __typename = typename!!,
                productCard = productCard
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QueryProductSearchQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, because
            // ObjectAdapter in ProductList opened that object once for both.
            ProductCardImpl_ResponseAdapter.ProductCard.toJson(writer, adapters, value.productCard)
        }
    }

    object Pagination : Adapter<QueryProductSearchQuery.Pagination> {
        val FIELD_NAMES = listOf("currentPage", "totalItems", "nextPage")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery.Pagination {
            var currentPage: kotlin.Int? = null
            var totalItems: kotlin.Int? = null
            var nextPage: kotlin.Int? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> nextPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // For example, {"currentPage":2,"totalItems":45,"nextPage":null} gives Pagination(2,
            // 45, null). nextPage is the only optional field, so a missing currentPage or
            // totalItems throws.
            return QueryProductSearchQuery.Pagination(currentPage = currentPage!!, totalItems = totalItems!!, nextPage = nextPage)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QueryProductSearchQuery.Pagination) {
            writer.name("currentPage")
            IntAdapter.toJson(writer, adapters, value.currentPage)
            writer.name("totalItems")
            IntAdapter.toJson(writer, adapters, value.totalItems)
            writer.name("nextPage")
            // When there is no next page, NullableIntAdapter writes a JSON null, so the "nextPage"
            // key always appears in the output.
            NullableIntAdapter.toJson(writer, adapters, value.nextPage)
        }
    }
}
