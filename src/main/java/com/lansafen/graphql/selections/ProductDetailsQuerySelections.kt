/*
 * Describes, as Apollo compiled selections, the full field tree of the product details query, so
 * the Apollo runtime can map a product response onto its fields without the query text. Each val
 * is one nested selection set, and parents embed children by reference: __productQuery wraps
 * __product, which pulls in the shared productBaseSelections fragment plus __options and
 * __children, and these in turn reach __optionsValues, __swatch and __configurations. Kotlin
 * initializes an object's vals top to bottom, so every child list must stay declared above the
 * list that uses it.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.productBaseSelections
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductConfiguration
import com.lansafen.graphql.type.ProductOption
import com.lansafen.graphql.type.ProductOptionValue
import com.lansafen.graphql.type.ProductOptionValueSwatch

object ProductDetailsQuerySelections {
	/**
	 * In the swatch sub-selection, type must be present while value may be null.
	 */
	val __swatch: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "type",
			type = GraphQLString.type.notNull()
		)
			.build(),
		CompiledField.Builder(
			name = "value",
			type = GraphQLString.type
		)
			.build()
	)

	/**
	 * Holds one entry per selectable value of an option: only valueIndex is non-null, and swatch
	 * nests __swatch for its own fields.
	 */
	val __optionsValues: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "label",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "valueIndex",
			type = GraphQLString.type.notNull()
		)
			.build(),
		CompiledField.Builder(
			name = "isInStock",
			type = GraphQLBoolean.type
		)
			.build(),
		CompiledField.Builder(
			name = "swatch",
			type = ProductOptionValueSwatch.type
		)
			.selections(
				selections = __swatch
			)
			.build()
	)

	/**
	 * values is a non-null list whose elements may be null, because list() wraps the element type
	 * before notNull() marks the list itself.
	 */
	val __options: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "id",
			type = GraphQLID.type.notNull()
		)
			.build(),
		CompiledField.Builder(
			name = "attributeId",
			type = GraphQLString.type.notNull()
		)
			.build(),
		CompiledField.Builder(
			name = "attributeCode",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "label",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "productId",
			type = GraphQLID.type.notNull()
		)
			.build(),
		CompiledField.Builder(
			name = "values",
			type = ProductOptionValue.type.list().notNull()
		)
			.selections(
				selections = __optionsValues
			)
			.build()
	)

	/**
	 * Holds attribute code and value pairs for each child product, and both may be null.
	 */
	val __configurations: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "value",
			type = GraphQLString.type
		)
			.build(),
		CompiledField.Builder(
			name = "attributeCode",
			type = GraphQLString.type
		)
			.build()
	)

	/**
	 * __typename is requested beside the fragment so the runtime can match it against
	 * possibleTypes and apply productBaseSelections only when a child is a Product.
	 */
	val __children: List<CompiledSelection> = listOf(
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
				selections = productBaseSelections.fields
			)
			.build(),
		CompiledField.Builder(
			name = "configurations",
			type = ProductConfiguration.type.list()
		)
			.selections(
				selections = __configurations
			)
			.build()
	)

	/**
	 * Uses the same fragment spread as the children, so the root product and each child share the
	 * productBaseSelections fields.
	 */
	val __product: List<CompiledSelection> = listOf(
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
				selections = productBaseSelections.fields
			)
			.build(),
		CompiledField.Builder(
			name = "options",
			type = ProductOption.type.list().notNull()
		)
			.selections(
				selections = __options
			)
			.build(),
		CompiledField.Builder(
			name = "children",
			type = Product.type.list().notNull()
		)
			.selections(
				selections = __children
			)
			.build()
	)

	/**
	 * The id argument is bound to the operation's id variable at execution; with Apollo's
	 * normalized cache the resolved value becomes part of the field's key, so each product id is
	 * stored separately.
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
