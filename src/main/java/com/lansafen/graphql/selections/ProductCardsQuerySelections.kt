/*
 * Describes the query that loads product cards for a set of SKUs. productListBySkus takes its skus
 * argument from the variable skus and selects items. Each item is narrowed by a Product fragment
 * whose fields come from productCardSelections.fields.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.productCardSelections
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.ProductList

object ProductCardsQuerySelections {
    /**
     * __typename is selected alongside the fragment so each item's runtime type can be checked
     * against the Product condition before the fragment's fields are read.
     */
    val `productFragmentSelections`: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Product", listOf("Product")).selections(productCardSelections.fields).build(),
    )

    val `productListItemsFields`: List<CompiledField> = listOf(
        CompiledField.Builder("items", Product.type.list().notNull()).selections(productFragmentSelections).build(),
    )

    val `productCardsRootFields`: List<CompiledField> = listOf(
        CompiledField.Builder("productListBySkus", ProductList.type)
            .arguments(listOf(CompiledArgument.Builder("skus", CompiledVariable("skus")).build()))
            .selections(productListItemsFields)
            .build(),
    )
}
