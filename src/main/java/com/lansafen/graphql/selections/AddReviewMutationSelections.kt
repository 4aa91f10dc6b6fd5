/*
 * Describes the setProductReview mutation's response: one root field with five variable-fed
 * arguments that selects only a nullable success flag.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.ProductReviewResult

object AddReviewMutationSelections {
    /**
     * The only leaf is success. It is nullable, so it may be absent even when a result exists.
     */
    val successFields = listOf(
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type).build(),
    )

    val setProductReviewSelections = listOf(
        CompiledField.Builder(name = "setProductReview", type = ProductReviewResult.type).apply {
            // Two arguments are renamed: detail is filled from review, and nickname from username.
            // productId, rating and title use matching names, so all five variables must be
            // supplied under these names.
            arguments(
                listOf(
                    CompiledArgument.Builder(name = "detail", value = CompiledVariable("review")).build(),
                    CompiledArgument.Builder(name = "nickname", value = CompiledVariable("username")).build(),
                    CompiledArgument.Builder(name = "productId", value = CompiledVariable("productId")).build(),
                    CompiledArgument.Builder(name = "rating", value = CompiledVariable("rating")).build(),
                    CompiledArgument.Builder(name = "title", value = CompiledVariable("title")).build(),
                )
            )
            selections(successFields)
        }.build(),
    )
}
