/*
 * Lists the fields the unreviewed-products query selects: one root list of UnreviewedProduct
 * objects, each with a few identifying strings and an image narrowed to its retina field.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductImage
import com.lansafen.graphql.type.UnreviewedProduct

/**
 * Nothing here is marked notNull, so the root list, its elements and every field, including sku,
 * may be null. The root field takes no arguments. productImage uses the ProductImage type but
 * selects only retina, so other image fields are absent from data read through this tree.
 * unreviewedImageSelections must stay above unreviewedProductSelections, because the latter reads
 * it during initialisation.
 */
object UnreviewedProductsQuerySelections {

    // Level 2 - Product image (only retina is requested in the query)
    val unreviewedImageSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "retina",
                type = GraphQLString.type
            ).build()
        )

    // Level 1 - Unreviewed product fields
    val unreviewedProductSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder("entityId",
                GraphQLString.type).build(),
            CompiledField.Builder("name",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "sku",
                type = GraphQLID.type
            ).build(),

            CompiledField.Builder(
                "productImage",
                type = ProductImage.type
            )
                .selections(
                    selections = unreviewedImageSelections
                )
                .build(),

            CompiledField.Builder("cosBrand",
                GraphQLString.type).build()
        )

    // Level 0
    val unreviewedQuerySelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "unreviewedProducts",
                type = UnreviewedProduct.type.list()
            )
                .selections(
                    selections = unreviewedProductSelections
                )
                .build()
        )
}
