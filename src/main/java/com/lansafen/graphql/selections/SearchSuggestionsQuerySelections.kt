/*
 * Compiled selection tree for the search suggestions query. suggest takes maxCompletions as size,
 * along with term, and returns both a suggestList of completion values and a productList of
 * preview products with a total count. Data nests from suggest to suggestList and productList,
 * from productList to items and pagination, and from items to productImage. Each list appears
 * before the list that nests it, as object initialization order requires.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Pagination
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductImage
import com.lansafen.graphql.type.SearchProductList
import com.lansafen.graphql.type.Suggest
import com.lansafen.graphql.type.SuggestValue

object SearchSuggestionsQuerySelections {
    /**
     * Each suggestion carries one non-null value string, though the list and its entries are
     * nullable.
     */
    @JvmField
    val __valueFields = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build(),
    )
    /**
     * default is non-null while defaultWebp is nullable, so whenever a productImage is present,
     * default can be used as the fallback.
     */
    @JvmField
    val __imageFields = listOf(
        CompiledField.Builder("defaultWebp", GraphQLString.type).build(),
        CompiledField.Builder(
            name = "default",
            type = GraphQLString.type.notNull()
        ).build(),
    )
    /**
     * id, sku and name are non-null; shortDescription and productImage may be null.
     */
    @JvmField
    val __productFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "sku",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("shortDescription", GraphQLString.type).build(),
        CompiledField.Builder(
            name = "productImage",
            type = ProductImage.type
        ).selections(
            selections = __imageFields
        ).build(),
    )
    /**
     * Only totalItems is read, so the preview gets the full match count but no page position.
     */
    @JvmField
    val __totalItemsFields = listOf(
        CompiledField.Builder(
            name = "totalItems",
            type = GraphQLInt.type.notNull()
        ).build(),
    )
    /**
     * items is a non-null list of nullable products, and pagination is non-null.
     */
    @JvmField
    val __searchResultFields = listOf(
        CompiledField.Builder(
            name = "items",
            type = Product.type.list().notNull()
        ).selections(
            selections = __productFields
        ).build(),
        CompiledField.Builder(
            name = "pagination",
            type = Pagination.type.notNull()
        ).selections(
            selections = __totalItemsFields
        ).build(),
    )
    /**
     * productList receives an inline input object: pageSize comes from the maxProducts variable
     * and preview is fixed to true. For example, with maxProducts set to 5, the server sees input
     * {pageSize: 5, preview: true}.
     */
    @JvmField
    val __suggestFields = listOf(
        CompiledField.Builder(
            name = "suggestList",
            type = SuggestValue.type.list()
        ).selections(
            selections = __valueFields
        ).build(),
        CompiledField.Builder(
            name = "productList",
            type = SearchProductList.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = mapOf(
                        "pageSize" to CompiledVariable("maxProducts"),
                        "preview" to true
                    )
                ).build()
            )
        ).selections(
            selections = __searchResultFields
        ).build(),
    )
    /**
     * Root field: size is bound to the maxCompletions variable, which limits suggestions
     * separately from maxProducts, which limits products.
     */
    @JvmField
    val suggestSelections = listOf(
        CompiledField.Builder(
            name = "suggest",
            type = Suggest.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "size",
                    value = CompiledVariable("maxCompletions")
                ).build(),
                CompiledArgument.Builder(
                    name = "term",
                    value = CompiledVariable("term")
                ).build()
            )
        ).selections(
            selections = __suggestFields
        ).build(),
    )
}
