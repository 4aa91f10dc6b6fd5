/*
 * Describes the setAddAllWishlistToCart mutation's response as one root field over four per-item
 * result leaves. The result is a nullable list of nullable WishlistError entries.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.WishlistError

object AddAllToShoppingCartMutationSelections {
    /**
     * Every leaf here is nullable, so each entry may carry any subset of success, message,
     * productId and errorCode.
     */
    val wishlistItemFields = listOf(
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "message", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "productId", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "errorCode", type = GraphQLInt.type).build(),
    )

    /**
     * list() without notNull() on either side means both the list and each of its entries may be
     * null.
     */
    val addAllWishlistToCartSelections = listOf(
        CompiledField.Builder(name = "setAddAllWishlistToCart", type = WishlistError.type.list()).apply {
            // The argument name products differs from the variable name items, so callers must
            // supply the variable as items.
            arguments(listOf(CompiledArgument.Builder(name = "products", value = CompiledVariable("items")).build()))
            selections(wishlistItemFields)
        }.build(),
    )
}
