/*
 * Converts the JSON response of QuerySearchFiltersQuery to and from its model classes, with one
 * adapter object for each nested selection. Data reads "customerSearch", which reads
 * "productList", which reads a required list of Aggregation. Each Aggregation holds an enum type
 * and a list of Bucket entries. Each object level goes through ObjectAdapter, which opens and
 * closes the JSON object around the inner adapter's fields. Almost every field here is nullable,
 * so missing keys become nulls. The aggregations list is the one field whose absence makes reading
 * fail.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.QuerySearchFiltersQuery
import com.lansafen.graphql.type.AggregationType
import com.lansafen.graphql.type.adapter.AggregationType_ResponseAdapter

object QuerySearchFiltersQuery_ResponseAdapter {
    object Aggregation : Adapter<QuerySearchFiltersQuery.Aggregation> {
        /**
         * The when branches below match on indexes into this list, so reordering the names means
         * changing the branches to match.
         */
        val FIELD_NAMES = listOf("field", "type", "buckets", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery.Aggregation {
            var field: kotlin.String? = null
            var type: AggregationType? = null
            var buckets: List<QuerySearchFiltersQuery.Bucket?>? = null
            var title: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The enum adapter turns the JSON string into an AggregationType. nullable()
                    // passes a JSON null through as Kotlin null instead of handing it to the enum
                    // adapter.
                    1 -> type = AggregationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Read this from the inside out: each bucket may be null, the list itself may
                    // be null, and each non-null bucket is a JSON object read by Bucket. So [null,
                    // {"value":"red"}] gives a two-element list whose first entry is null.
                    2 -> buckets = ObjectAdapter(Bucket, false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Missing keys stay null, so an empty JSON object gives an Aggregation with all four
            // fields null.
            return QuerySearchFiltersQuery.Aggregation(
                field = field,
                type = type,
                buckets = buckets,
                title = title
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QuerySearchFiltersQuery.Aggregation) {
            writer.name("field")
            NullableStringAdapter.toJson(writer, adapters, value.field)
            writer.name("type")
            AggregationType_ResponseAdapter.nullable().toJson(writer, adapters, value.type)
            writer.name("buckets")
            ObjectAdapter(Bucket, false).nullable().list().nullable().toJson(writer, adapters, value.buckets)
            writer.name("title")
            NullableStringAdapter.toJson(writer, adapters, value.title)
        }
    }

    object Bucket : Adapter<QuerySearchFiltersQuery.Bucket> {
        val FIELD_NAMES = listOf("value", "range", "title")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery.Bucket {
            var value: kotlin.String? = null
            var range: List<String?>? = null
            var title: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // range is an optional list whose entries may also be null, so ["10", null]
                    // keeps the null entry in its place.
                    1 -> range = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // None of the three fields is required, so a bucket object with unknown or missing
            // keys still builds.
            return QuerySearchFiltersQuery.Bucket(value = value, range = range, title = title)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QuerySearchFiltersQuery.Bucket) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
            writer.name("range")
            NullableStringAdapter.list().nullable().toJson(writer, adapters, value.range)
            writer.name("title")
            NullableStringAdapter.toJson(writer, adapters, value.title)
        }
    }

    object CustomerSearch : Adapter<QuerySearchFiltersQuery.CustomerSearch> {
        val FIELD_NAMES = listOf("productList")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery.CustomerSearch {
            var productList: QuerySearchFiltersQuery.ProductList? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // A null or missing productList is allowed and comes back as null, and then no
                    // aggregations are read.
                    0 -> productList = ObjectAdapter(ProductList, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return QuerySearchFiltersQuery.CustomerSearch(
                productList = productList
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QuerySearchFiltersQuery.CustomerSearch) {
            writer.name("productList")
            ObjectAdapter(ProductList, false).nullable().toJson(writer, adapters, value.productList)
        }
    }

    object Data : Adapter<QuerySearchFiltersQuery.Data> {
        val FIELD_NAMES = listOf("customerSearch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery.Data {
            var customerSearch: QuerySearchFiltersQuery.CustomerSearch? = null
            // This is the same read loop as the other adapters, with a plain break; it ends when
            // selectName returns an index outside FIELD_NAMES.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> customerSearch = ObjectAdapter(CustomerSearch, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return QuerySearchFiltersQuery.Data(customerSearch = customerSearch)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QuerySearchFiltersQuery.Data) {
            writer.name("customerSearch")
            ObjectAdapter(CustomerSearch, false).nullable().toJson(writer, adapters, value.customerSearch)
        }
    }

    object ProductList : Adapter<QuerySearchFiltersQuery.ProductList> {
        val FIELD_NAMES = listOf("aggregations")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery.ProductList {
            var aggregations: List<QuerySearchFiltersQuery.Aggregation>? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> aggregations = ObjectAdapter(Aggregation, false).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // aggregations is required: a productList object without that key throws
            // NullPointerException here.
            return QuerySearchFiltersQuery.ProductList(
                aggregations = aggregations!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: QuerySearchFiltersQuery.ProductList) {
            writer.name("aggregations")
            // When writing, the element adapter is wrapped in nullable(), so the writer also
            // accepts null entries, while fromJson reads every element as non-null.
            ObjectAdapter(Aggregation, false).nullable().list().toJson(writer, adapters, value.aggregations)
        }
    }
}
