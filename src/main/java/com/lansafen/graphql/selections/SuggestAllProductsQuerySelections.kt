/*
 * Defines the selection tree for a suggestion query that asks for text suggestions and a preview
 * list of matching products in one request. The root suggest field takes size and term from the
 * operation's variables. Its result splits into suggestList, which holds plain string values, and
 * productList, whose items expand into product, image and price fields. Variables are stored as
 * CompiledVariable references and resolved by name when the operation runs, while literals are
 * fixed in the tree. Child lists are declared before the lists that embed them, since object
 * properties initialise top to bottom.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.JSON
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductImage
import com.lansafen.graphql.type.ProductPrice
import com.lansafen.graphql.type.SearchProductList
import com.lansafen.graphql.type.Suggest
import com.lansafen.graphql.type.SuggestValue

/**
 * productList takes one input object argument, built from a map. Its pageSize is bound to the
 * operation variable of that name, while preview is the literal true, so it is sent on every
 * execution and cannot be changed through variables. Within each product, id, sku, name and price
 * are required. price.regular is a required Float, while special may be null. applicationType uses
 * the JSON scalar, so its content is not typed further here. For example, a product with no
 * productImage matches the declared shape, but one without price does not match its ProductPrice!
 * type.
 */
object SuggestAllProductsQuerySelections {
    // Level 2
    val suggestValueSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "value",
                type = GraphQLString.type.notNull()
            )
                .build()
        )

    // Level 4 - Product image
    val productImageSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder("defaultWebp",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "default",
                type = GraphQLString.type.notNull()
            ).build()
        )

    // Level 4 - Price fields
    val priceSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "regular",
                type = GraphQLFloat.type.notNull()
            ).build(),
            CompiledField.Builder("special",
                GraphQLFloat.type).build()
        )

    // Level 3 - Product fields used in SearchProductList.items
    val productSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                "sku",
                type = GraphQLID.type.notNull()
            ).build(),

            CompiledField.Builder(
                "productImage",
                type = ProductImage.type
            ).selections(productImageSelections).build(),

            CompiledField.Builder("brand",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "name",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("volume",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "applicationType",
                type = JSON.type
            ).build(),
            CompiledField.Builder("shortDescription",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "rating",
                type = GraphQLInt.type
            ).build(),

            CompiledField.Builder(
                "price",
                type = ProductPrice.type.notNull()
            ).selections(priceSelections).build(),

            CompiledField.Builder("baseprice",
                GraphQLString.type).build()
        )

    // Level 2
    val productListSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "items",
                type = Product.type.list().notNull()
            ).selections(productSelections).build()
        )

    // Level 1
    val suggestResultSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "suggestList",
                type = SuggestValue.type.list()
            ).selections(suggestValueSelections).build(),
            CompiledField.Builder(
                "productList",
                type = SearchProductList.type
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "input",
                            value = mapOf(
                                "pageSize" to CompiledVariable("pageSize"),
                                "preview" to true
                            )
                        ).build()
                    )
                )
                .selections(productListSelections)
                .build()
        )

    // Level 0 - root query for suggest
    val suggestQuerySelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "suggest",
                type = Suggest.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(name = "size", value = CompiledVariable("size")).build(),
                    CompiledArgument.Builder(name = "term", value = CompiledVariable("term")).build()
                )
            ).selections(suggestResultSelections).build()
        )
}
