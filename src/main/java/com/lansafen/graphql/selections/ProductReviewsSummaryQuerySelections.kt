/*
 * Lists the selections for the review summary of one product: productReviews(id) holds
 * reviewsSummary, which holds the total count, the average rating and a per-star breakdown. It
 * shares the root field productReviews with ProductReviewsQuerySelections but passes only the id
 * argument and selects different fields. Child vals come first because of top-to-bottom
 * initialization.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.ProductReviewSummary
import com.lansafen.graphql.type.ProductReviewSummaryPerStar
import com.lansafen.graphql.type.ProductReviews

object ProductReviewsSummaryQuerySelections {
	/**
	 * These are five nullable integers named one to five; they are Int here, while averageRating
	 * below is Float.
	 */
	val __averagePerStar: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "one",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "two",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "three",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "four",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "five",
            type = GraphQLInt.type
        )
            .build()
    )

	/**
	 * Every field is nullable, including averagePerStar, so a missing breakdown comes back as null
	 * rather than as zero counts.
	 */
	val __reviewsSummary: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "averageRating",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "averagePerStar",
            type = ProductReviewSummaryPerStar.type
        )
            .selections(
                selections = __averagePerStar
            )
            .build()
    )

    val __productReviews: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "reviewsSummary",
            type = ProductReviewSummary.type
        )
            .selections(
                selections = __reviewsSummary
            )
            .build()
    )

	/**
	 * Only id is passed; the curPage, pageSize, rateOrder and stars arguments used by the reviews
	 * query are left out.
	 */
	val __productReviewsSummaryQuery: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "productReviews",
			type = ProductReviews.type
		)
			.arguments(
				listOf(
					CompiledArgument.Builder(
						name = "id",
						value = CompiledVariable(name = "id")
					)
						.build()
				)
			)
			.selections(
				selections = __productReviews
			)
			.build()
	)
}
