/*
 * Lists the selections for the wishlist query: a root list of wishlist products, each with
 * pricing, stock and brand fields, and a nested image holding one default string. No arguments are
 * sent, so the root field's cache key depends on no variables.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductImage
import com.lansafen.graphql.type.WishlistProducts

object ProductsInWishlistQuerySelections {
    /**
     * default is the only non-null field in this file, so an image present without it would not
     * match the declared type.
     */
    val _productImage: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Prices come in two forms: normPrice as a string, and price and finalPrice as floats.
     */
    val __productsInWishlist: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "itemId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sku",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "normPrice",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "cosContent",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "cosBrand",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "price",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "finalPrice",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "isInStock",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "productImage",
            type = ProductImage.type
        ).selections(
            selections = _productImage
        ).build()
    )

    /**
     * list() without notNull() lets both the list and each element be null; the vals above must
     * stay declared first because object properties initialize in order.
     */
    val productsInWishlistQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "productsInWishlist",
            type = WishlistProducts.type.list()
        ).selections(
            selections = __productsInWishlist
        ).build()
    )
}
