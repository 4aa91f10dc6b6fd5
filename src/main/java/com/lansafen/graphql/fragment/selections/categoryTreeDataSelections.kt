/*
 * Declares the scalar fields selected for one category tree node as a flat list with no nested
 * objects. Every level of the recursive category tree selection reuses this list.
 */
package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

/**
 * Scalar payload selections for a single category-tree node.
 */
object categoryTreeDataSelections {
    /**
     * Three fields are marked notNull(): id, parentId and name. The other five keep nullable
     * types, so the response may carry null for any of them.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(name = "parentId", type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type).build(),
        CompiledField.Builder("position", GraphQLInt.type).build(),
        CompiledField.Builder("level", GraphQLInt.type).build(),
        CompiledField.Builder("image", GraphQLString.type).build(),
        CompiledField.Builder("productCount", GraphQLInt.type).build(),
    )
}
