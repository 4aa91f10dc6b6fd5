/*
 * Describes a GraphQL query that asks the server how many products one category holds, optionally
 * narrowed by customer group and filters, and reads back only that count. The Apollo runtime takes
 * document(), name() and id() to build the request, calls serializeVariables() to write the
 * constructor fields as JSON variables, and uses adapter() to parse the reply into the nested
 * Data, Category, ProductList and Pagination classes. The selections in rootField() and the
 * response adapter must keep the same field shape as OPERATION_DOCUMENT.
 */
package com.lansafen.graphql

import com.lansafen.graphql.type.FilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.QueryCategorySearchItemCountQuery_ResponseAdapter
import com.lansafen.graphql.adapter.QueryCategorySearchItemCountQuery_VariablesAdapter

data class QueryCategorySearchItemCountQuery(
    val categoryId: String,
    val customerGroupId: Optional<Int?>,
    val filters: Optional<List<FilterInput>?>,
) : Query<QueryCategorySearchItemCountQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.QueryCategorySearchItemCountQuerySelections.customerCategoryQuery)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // A fresh variables adapter is made on every call and writes this query's own fields as
        // the request's variables.
        QueryCategorySearchItemCountQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(QueryCategorySearchItemCountQuery_ResponseAdapter.Data, false)

    data class Data(
        val category: Category?,
    ) : Query.Data

    data class Category(
        val productList: ProductList?,
    )

    data class ProductList(
        val pagination: Pagination,
    )

    data class Pagination(
        val totalItems: Int,
    )

    companion object {
        /**
         * Returned by id() and tied to the exact text of OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "c0fb891365d059c70860cb017993e838dc40df70ce606b9389f7f877050247c5"
        val OPERATION_DOCUMENT: String =
            "query QueryCategorySearchItemCount(${'$'}categoryId: ID!, ${'$'}customerGroupId: Int, ${'$'}filters: [FilterInput!]) { category: customerCategory(id: ${'$'}categoryId, customerGroupId: ${'$'}customerGroupId) { productList(input: { filters: ${'$'}filters } ) { pagination { totalItems } } } }"
        val OPERATION_NAME: String = "QueryCategorySearchItemCount"
    }
}
