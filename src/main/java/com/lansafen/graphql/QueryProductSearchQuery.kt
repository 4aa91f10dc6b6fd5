/*
 * Describes the full product search query: for a term it returns the echoed query string, one page
 * of products and paging data, with optional customer group, sort, pagination and filters. Apollo
 * sends OPERATION_DOCUMENT with the variables written by serializeVariables(), then adapter()
 * parses the reply into Data, Search, ProductList, Item and Pagination, where each Item carries
 * its type name and the fields of the shared ProductCard fragment. The fragment text is appended
 * to OPERATION_DOCUMENT, so any change to the ProductCard fields must show up in that string as
 * well as in the fragment class.
 */
package com.lansafen.graphql

import com.lansafen.graphql.type.FilterInput
import com.lansafen.graphql.type.PaginationInput
import com.lansafen.graphql.type.SortOrderInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.QueryProductSearchQuery_ResponseAdapter
import com.lansafen.graphql.adapter.QueryProductSearchQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductCard

data class QueryProductSearchQuery(
    val term: String,
    val customerGroupId: Optional<Int?>,
    val sort: Optional<SortOrderInput?>,
    val pagination: Optional<PaginationInput?>,
    val filters: Optional<List<FilterInput>?>,
) : Query<QueryProductSearchQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.QueryProductSearchQuerySelections.customerSearchQuery)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QueryProductSearchQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    /**
     * The false argument makes the adapter read the JSON stream directly instead of buffering each
     * object first.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(QueryProductSearchQuery_ResponseAdapter.Data, false)

    data class Data(
        val search: Search?,
    ) : Query.Data

    data class Search(
        val query: String,
        val productList: ProductList?,
    )

    data class ProductList(
        val items: List<Item>,
        val pagination: Pagination,
    )

    data class Item(
        val __typename: String,
        val productCard: ProductCard,
    )

    data class Pagination(
        val currentPage: Int,
        val totalItems: Int,
        val nextPage: Int?,
    )

    companion object {
        const val OPERATION_ID: String = "6953c121b854f47ed851063891072f9722386539cb46a01f425342331003910c"
        val OPERATION_DOCUMENT: String =
            "query QueryProductSearch(${'$'}term: String!, ${'$'}customerGroupId: Int, ${'$'}sort: SortOrderInput, ${'$'}pagination: PaginationInput, ${'$'}filters: [FilterInput!]) { search: customerSearch(term: ${'$'}term, customerGroupId: ${'$'}customerGroupId) { query productList(input: { sort: ${'$'}sort pagination: ${'$'}pagination filters: ${'$'}filters preview: false } ) { items { __typename ...productCard } pagination { currentPage totalItems nextPage } } } }  fragment productCard on Product { applicationType id name sku price { regular special minPrice minTier } productImage { default retina defaultWebp retinaWebp } gallery { full thumbnail webpFull webpThumbnail type embedUrl } urlPath volume popularity rating reviewsSummary { totalCount averageRating } baseprice stock { isInStock qty } shortDescription brand type hasCustomOptions children { hasCustomOptions } options { id values { valueIndex label isInStock swatch { type value } } } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } }"
        val OPERATION_NAME: String = "QueryProductSearch"
    }
}
