/*
 * Defines the selections for resolving a path to routing data. The root url field passes the path
 * variable through and returns a ResourceMeta object whose fields are given in
 * resourceMetaSelections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ResourceMeta

/**
 * The url field itself is nullable, so a lookup may yield null rather than an object. When the
 * object is present, its type, redirect, id and path fields are all required, while targetPath and
 * appCmsPageId are optional. The path argument is a CompiledVariable, so its value comes from the
 * operation variable named path at execution, not from this static tree. resourceMetaSelections is
 * declared first because urlQuerySelections reads it while the object initialises.
 */
object UrlQuerySelections {
    // Level 1 - Routing data for resolved URL
    val resourceMetaSelections: List<CompiledField> =
        listOf(
            CompiledField
                .Builder(
                    "type",
                    type = GraphQLString.type.notNull()
                ).build(),
            CompiledField
                .Builder(
                    "redirect",
                    type = GraphQLBoolean.type.notNull()
                )
                .build(),
            CompiledField
                .Builder(
                    "id",
                    type = GraphQLString.type.notNull()
                )
                .build(),
            CompiledField
                .Builder(
                    "path",
                    type = GraphQLString.type.notNull()
                )
                .build(),
            CompiledField.Builder("targetPath",
                GraphQLString.type).build(),
            CompiledField.Builder("appCmsPageId",
                GraphQLString.type).build()
        )

    // Level 0 - Root query for URL resolver
    val urlQuerySelections: List<CompiledField> =
        listOf(
            CompiledField
                .Builder(
                    name = "url",
                    type = ResourceMeta.type
                )
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(name = "path", value = CompiledVariable("path"))
                            .build()
                    )
                )
                .selections(resourceMetaSelections)
                .build()
        )
}
