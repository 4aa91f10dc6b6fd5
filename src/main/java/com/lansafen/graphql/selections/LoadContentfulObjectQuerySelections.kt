/*
 * Builds, as static Apollo selection trees, the shape of the query that loads one Contentful
 * object by ID. A single root field takes its argument from the operation variable objectID and
 * nests down through a container fragment, its list of app modules, a tags fragment and finally an
 * image. Each list is built once, when the object is first accessed, and every inner list is
 * referenced by the list above it, so the declarations run from the leaves upward. Each
 * polymorphic level pairs __typename with a type-conditioned fragment so the runtime can tell
 * which fields apply to each returned object.
 */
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

object LoadContentfulObjectQuerySelections {
    /**
     * This is the leaf selection shared by a tag's image field; all three fields are nullable, so
     * a missing width or height parses as null.
     */
    val `imageFields`: List<CompiledField> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("width", GraphQLInt.type).build(),
        CompiledField.Builder("height", GraphQLInt.type).build(),
    )

    val `appHomeTagsFields`: List<CompiledField> = listOf(
        CompiledField.Builder("contentType", GraphQLString.type).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("image", ContentfulImage.type).selections(imageFields).build(),
        CompiledField.Builder("targetType", GraphQLString.type).build(),
        CompiledField.Builder("targetId", GraphQLString.type).build(),
        CompiledField.Builder("targetParams", GraphQLString.type).build(),
    )

    /**
     * Kotlin initializes object properties in declaration order, so appHomeTagsFields must stay
     * declared above this list; moving it below would make this reference read null during
     * initialization.
     */
    val `appHomeTagsSelections`: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("AppHomeTags", listOf("AppHomeTags")).selections(appHomeTagsFields).build(),
    )

    val `appHomeContainerFields`: List<CompiledField> = listOf(
        CompiledField.Builder("contentType", GraphQLString.type).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("containerType", GraphQLString.type).build(),
        CompiledField.Builder("containerTitle", GraphQLString.type).build(),
        CompiledField.Builder("containerLinkText", GraphQLString.type).build(),
        CompiledField.Builder("containerTargetType", GraphQLString.type).build(),
        CompiledField.Builder("containerTargetId", GraphQLString.type).build(),
        CompiledField.Builder("containerTargetParams", GraphQLString.type).build(),
        CompiledField.Builder("appModules", AppModules.type.list()).selections(appHomeTagsSelections).build(),
    )

    /**
     * The fragment's fields apply only when __typename is AppHomeContainer; for any other returned
     * type only __typename is selected.
     */
    val `appHomeContainerSelections`: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("AppHomeContainer", listOf("AppHomeContainer")).selections(appHomeContainerFields).build(),
    )

    /**
     * The root field's id argument is not a literal: it is read from the variable objectID when
     * the operation runs.
     */
    val `contentfulObjectSelections`: List<CompiledField> = listOf(
        CompiledField.Builder("contentfulObject", ContentfulObject.type)
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("objectID")).build()))
            .selections(appHomeContainerSelections)
            .build(),
    )
}
