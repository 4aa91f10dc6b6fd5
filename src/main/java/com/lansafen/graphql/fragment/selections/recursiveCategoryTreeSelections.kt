/*
 * Spells out a category tree selection to a fixed depth as nested lists. Every level selects a
 * non-null __typename and an inline fragment on MobileCategoryTree carrying
 * categoryTreeDataSelections.fields. Every level except the leaf also selects children using the
 * next deeper list. The lists are declared from the leaf upward because each one refers to the
 * list below it, and object properties initialize in declaration order. All levels share one
 * categoryTreeDataSelections.fields list, so editing that list changes the data selected at every
 * depth.
 */
package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.MobileCategoryTree

/**
 * Fully unrolled `MobileCategoryTree` recursion (5 levels deep).
 */
object recursiveCategoryTreeSelections {
    /** Leaf node: __typename and the category tree data fragment, no children. */
    val leafTreeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MobileCategoryTree", possibleTypes = listOf("MobileCategoryTree"))
            .selections(categoryTreeDataSelections.fields)
            .build(),
    )

    /**
     * This is the node whose children are leaves. Its nullable children list uses leafTreeFields,
     * so nothing below that level is selected.
     */
    val depthFourFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MobileCategoryTree", possibleTypes = listOf("MobileCategoryTree"))
            .selections(categoryTreeDataSelections.fields)
            .build(),
        CompiledField.Builder(name = "children", type = MobileCategoryTree.type.list())
            .selections(leafTreeFields)
            .build(),
    )

    /**
     * This selects children with depthFourFields, one level above the nodes whose children are
     * leaves.
     */
    val depthThreeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MobileCategoryTree", possibleTypes = listOf("MobileCategoryTree"))
            .selections(categoryTreeDataSelections.fields)
            .build(),
        CompiledField.Builder(name = "children", type = MobileCategoryTree.type.list())
            .selections(depthFourFields)
            .build(),
    )

    /**
     * Children use depthThreeFields. The fragment's possibleTypes holds only MobileCategoryTree,
     * so the category data applies to a node whose __typename is that name.
     */
    val depthTwoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MobileCategoryTree", possibleTypes = listOf("MobileCategoryTree"))
            .selections(categoryTreeDataSelections.fields)
            .build(),
        CompiledField.Builder(name = "children", type = MobileCategoryTree.type.list())
            .selections(depthThreeFields)
            .build(),
    )

    /**
     * This is the outermost level. From a node selected with these fields, the tree reaches
     * depthTwo, depthThree and depthFour nodes and then leaf children, five node levels counting
     * this one. Categories below the leaf level are not requested.
     */
    val depthOneFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MobileCategoryTree", possibleTypes = listOf("MobileCategoryTree"))
            .selections(categoryTreeDataSelections.fields)
            .build(),
        CompiledField.Builder(name = "children", type = MobileCategoryTree.type.list())
            .selections(depthTwoFields)
            .build(),
    )
}
