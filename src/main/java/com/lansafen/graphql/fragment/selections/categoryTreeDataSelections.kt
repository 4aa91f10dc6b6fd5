package com.lansafen.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.google.common.base.a_2

/**
 * Scalar payload selections for a single category-tree node.
 */
object categoryTreeDataSelections {
    /**
     * Every depth of the recursive category tree uses this list, so a field added here is
     * requested at all five levels.
     */
    val fields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "id", type = CompiledGraphQL.b(GraphQLInt.type)).build(),
        CompiledField.Builder(name = "parentId", type = CompiledGraphQL.b(GraphQLInt.type)).build(),
        CompiledField.Builder(name = "name", type = CompiledGraphQL.b(GraphQLString.type)).build(),
        CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type).build(),
        a_2.b("position", GraphQLInt.type),
        a_2.b("level", GraphQLInt.type),
        a_2.b("image", GraphQLString.type),
        a_2.b("productCount", GraphQLInt.type),
    )
}
