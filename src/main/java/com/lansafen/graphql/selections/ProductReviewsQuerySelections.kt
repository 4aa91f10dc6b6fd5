/*
 * Lists the selections for a page of product reviews: productReviews takes five arguments, all
 * bound to operation variables, and returns the review list with paging counts. Each review nests
 * its rating votes through __ratingVotes. Nearly every field is nullable, so readers must handle
 * missing values at every level. Child lists are declared before their parents because object vals
 * initialize top to bottom.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductReview
import com.lansafen.graphql.type.ProductReviewRatingVote
import com.lansafen.graphql.type.ProductReviews

object ProductReviewsQuerySelections {
	/**
	 * There is one vote per rating code, with an integer value and a floating percent.
	 */
	val __ratingVotes: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "ratingCode",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "value",
			type = GraphQLInt.type
		)
			.build(),
		CompiledField.Builder(
			name = "percent",
			type = GraphQLFloat.type
		)
			.build()
	)

	/**
	 * entityId and reviewId are requested as separate integer fields, and reviewCreatedAt arrives
	 * as a plain string rather than a date type.
	 */
	val __reviews: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "entityId",
			type = GraphQLInt.type
		)
			.build(),
		CompiledField.Builder(
			name = "title",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "detail",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "nickname",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "ratingVotes",
			type = ProductReviewRatingVote.type.list()
		)
			.selections(
				selections = __ratingVotes
			)
			.build(),
		CompiledField.Builder(
			name = "reviewId",
			type = GraphQLInt.type
		)
			.build(),
		CompiledField.Builder(
			name = "reviewCreatedAt",
			type = GraphQLString.type
		)
			.build()
	)

	/**
	 * The paging fields sit beside reviews, so pageSize, currentPage and filteredCount come back
	 * in the same response as the page of reviews.
	 */
	val __productReviews: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "reviews",
			type = ProductReview.type.list()
		)
			.selections(
				selections = __reviews
			)
			.build(),
        CompiledField.Builder(
            name = "pageSize",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "currentPage",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "filteredCount",
            type = GraphQLInt.type
        )
            .build(),
	)

	/**
	 * Each argument reads the operation variable with the same name, for example curPage reads
	 * curPage. With the normalized cache these resolved values form part of the field key, so
	 * changing stars or rateOrder stores a separate entry.
	 */
	val __productReviewsQuery: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "productReviews",
			type = ProductReviews.type
		)
			.arguments(
				listOf(
					CompiledArgument.Builder(
						name = "curPage",
						value = CompiledVariable(name = "curPage")
					)
						.build(),
					CompiledArgument.Builder(
						name = "id",
						value = CompiledVariable(name = "id")
					)
						.build(),
					CompiledArgument.Builder(
						name = "pageSize",
						value = CompiledVariable(name = "pageSize")
					)
						.build(),
					CompiledArgument.Builder(
						name = "rateOrder",
						value = CompiledVariable(name = "rateOrder")
					)
						.build(),
					CompiledArgument.Builder(
						name = "stars",
						value = CompiledVariable(name = "stars")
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
