/*
 * Lists the selections for the product recommendations query: product(id) leads to
 * recommendations, then items, and each item takes the productCardSelections fragment fields.
 * Child lists sit above their parents because the object's vals initialize in order.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.productCardSelections
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductList

object ProductRecommendationsQuerySelections {
	/**
	 * __typename decides whether the Product fragment applies to each item.
	 */
	val __items: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = GraphQLString.type.notNull()
		)
			.build(),
		CompiledFragment.Builder(
			typeCondition = "Product",
			possibleTypes = listOf(
				"Product"
			)
		)
			.selections(
				selections = productCardSelections.fields
			)
			.build()
	)

	/**
	 * items is non-null, but the recommendations field holding it may be null, so a missing
	 * recommendations object ends the tree there.
	 */
	val __recommendations: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "items",
			type = Product.type.list().notNull()
		)
			.selections(
				selections = __items
			)
			.build()
	)

	val __product: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "recommendations",
			type = ProductList.type
		)
			.selections(
				selections = __recommendations
			)
			.build()
	)

	/**
	 * Its only argument is id, read from the operation variable of the same name.
	 */
	val __productQuery: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "product",
			type = Product.type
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
				selections = __product
			)
			.build()
	)
}
