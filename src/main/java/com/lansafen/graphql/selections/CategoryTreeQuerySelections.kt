/*
 * Fetches the mobile category tree. The root mobileCategoryTree field selects __typename and an
 * inline fragment on MobileCategoryTree. That fragment's fields come from
 * recursiveCategoryTreeSelections.depthFourFields, so the tree's nesting is defined by that list,
 * not here.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.recursiveCategoryTreeSelections
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.MobileCategoryTree

object CategoryTreeQuerySelections {
    /**
     * The response's __typename is what the fragment's MobileCategoryTree type condition is
     * matched against.
     */
    val treeNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "MobileCategoryTree",
            possibleTypes = listOf("MobileCategoryTree")
        )
            .selections(recursiveCategoryTreeSelections.depthFourFields)
            .build()
    )
    /**
     * Root field is nullable and takes no arguments.
     */
    val categoryTreeQuery: List<CompiledField> = listOf(
        CompiledField.Builder("mobileCategoryTree", MobileCategoryTree.type)
            .selections(treeNodeFields)
            .build()
    )
}
