/*
 * Describes the setAddProductToWishlist mutation's response: one root field, keyed by productId,
 * that selects a nullable success flag.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.WishlistResult

object AddToWishlistMutationSelections {
    val successFields = listOf(
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type).build(),
    )

    val setAddProductToWishlistSelections = listOf(
        CompiledField.Builder(name = "setAddProductToWishlist", type = WishlistResult.type).apply {
            // The argument and the variable share the name productId.
            arguments(listOf(CompiledArgument.Builder(name = "productId", value = CompiledVariable("productId")).build()))
            selections(successFields)
        }.build(),
    )
}
