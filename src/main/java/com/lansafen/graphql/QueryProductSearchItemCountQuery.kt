/*
 * Describes a GraphQL query that counts the products matching a search term, optionally limited by
 * customer group and filters, without fetching the products themselves. Apollo builds the request
 * from document(), name() and id(), writes term, customerGroupId and filters through
 * serializeVariables(), and parses the reply with adapter() into Data, Search, ProductList and
 * Pagination. The structure mirrors the category count query, but the root field is customerSearch
 * keyed by term instead of customerCategory keyed by an id, so rootField(), the response adapter
 * and OPERATION_DOCUMENT must change together.
 */
package com.lansafen.graphql

import com.lansafen.graphql.type.FilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.QueryProductSearchItemCountQuery_ResponseAdapter
import com.lansafen.graphql.adapter.QueryProductSearchItemCountQuery_VariablesAdapter

data class QueryProductSearchItemCountQuery(
    val term: String,
    val customerGroupId: Optional<Int?>,
    val filters: Optional<List<FilterInput>?>,
) : Query<QueryProductSearchItemCountQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.QueryProductSearchItemCountQuerySelections.customerSearchQuery)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QueryProductSearchItemCountQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(QueryProductSearchItemCountQuery_ResponseAdapter.Data, false)

    data class Data(
        val search: Search?,
    ) : Query.Data

    data class Search(
        val productList: ProductList?,
    )

    data class ProductList(
        val pagination: Pagination,
    )

    data class Pagination(
        val totalItems: Int,
    )

    companion object {
        const val OPERATION_ID: String = "3741b0f4a42866fedb2af34d52ab7b659b00d1f703e4c99bb3216fae687b123d"
        val OPERATION_DOCUMENT: String =
            "query QueryProductSearchItemCount(${'$'}term: String!, ${'$'}customerGroupId: Int, ${'$'}filters: [FilterInput!]) { search: customerSearch(term: ${'$'}term, customerGroupId: ${'$'}customerGroupId) { productList(input: { filters: ${'$'}filters } ) { pagination { totalItems } } } }"
        val OPERATION_NAME: String = "QueryProductSearchItemCount"
    }
}
