package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.AppModules
import com.lansafen.graphql.type.ContentfulImage
import com.lansafen.graphql.type.ContentfulObject
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.google.common.base.a_2

/**
 * Properties of an object initialize top to bottom, so each list must be declared before any list
 * that nests it. A reordered reference would read null during initialization.
 */
object LoadContentfulObjectQuerySelections {
    val `imageFields`: List<CompiledField> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("width", GraphQLInt.type).build(),
        a_2.b("height", GraphQLInt.type),
    )

    val `appHomeTagsFields`: List<CompiledField> = listOf(
        a_2.b("contentType", GraphQLString.type),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        a_2.b("label", GraphQLString.type),
        a_2.b("subtitle", GraphQLString.type),
        CompiledField.Builder("image", ContentfulImage.type).selections(imageFields).build(),
        a_2.b("targetType", GraphQLString.type),
        a_2.b("targetId", GraphQLString.type),
        a_2.b("targetParams", GraphQLString.type),
    )

    /**
     * The AppHomeTags fields apply only when __typename is AppHomeTags. Modules of any other type
     * come back with __typename alone.
     */
    val `appHomeTagsSelections`: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("AppHomeTags", listOf("AppHomeTags")).selections(appHomeTagsFields).build(),
    )

    /**
     * appModules nests the tag selection, so each entry of that list may be null and is resolved
     * by its type.
     */
    val `appHomeContainerFields`: List<CompiledField> = listOf(
        a_2.b("contentType", GraphQLString.type),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        a_2.b("containerType", GraphQLString.type),
        a_2.b("containerTitle", GraphQLString.type),
        a_2.b("containerLinkText", GraphQLString.type),
        a_2.b("containerTargetType", GraphQLString.type),
        a_2.b("containerTargetId", GraphQLString.type),
        CompiledField.Builder("containerTargetParams", GraphQLString.type).build(),
        CompiledField.Builder("appModules", AppModules.type.list()).selections(appHomeTagsSelections).build(),
    )

    val `appHomeContainerSelections`: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("AppHomeContainer", listOf("AppHomeContainer")).selections(appHomeContainerFields).build(),
    )

    /**
     * The root field takes one variable bound to the argument "id". Container fields are read only
     * when the returned object's type is AppHomeContainer.
     */
    val `contentfulObjectSelections`: List<CompiledField> = listOf(
        CompiledField.Builder("contentfulObject", ContentfulObject.type)
            .arguments(listOf(CompiledArgument.Builder(CompiledVariable(), "id").build()))
            .selections(appHomeContainerSelections)
            .build(),
    )
}
