/*
 * Defines an Apollo query that fetches one object by the string objectID and maps the JSON reply
 * into nested nullable data classes. The runtime sends the operation through name(), document()
 * and id(), writes the one variable with serializeVariables, and parses the reply into Data with
 * adapter(). rootField() supplies the selection tree for the normalized cache. Each level of the
 * result carries __typename plus a fragment field that is filled only when the runtime type
 * matches the inline fragment.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.LoadContentfulObjectQuery_ResponseAdapter
import com.lansafen.graphql.adapter.LoadContentfulObjectQuery_VariablesAdapter

data class LoadContentfulObjectQuery(
    val objectID: String
): Query<LoadContentfulObjectQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.LoadContentfulObjectQuerySelections.contentfulObjectSelections)
    .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Passes the whole query instance, so objectID is the only value the adapter can draw on
        // for the $objectID variable.
        LoadContentfulObjectQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    /**
     * The false flag requests an unbuffered adapter, so fields are read in stream order.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(LoadContentfulObjectQuery_ResponseAdapter.Data, false)

    override fun id(): String = OPERATION_ID

    data class Data(val contentfulObject: ContentfulObject?) : Query.Data

    /**
     * onAppHomeContainer is null whenever __typename names a type other than AppHomeContainer,
     * since it maps that inline fragment; AppModule follows the same rule for AppHomeTags.
     */
    data class ContentfulObject(
        val __typename: String,
        val onAppHomeContainer: OnAppHomeContainer?
    )

    data class OnAppHomeContainer(
        val contentType: String?,
        val id: String,
        val containerType: String?,
        val containerTitle: String?,
        val containerLinkText: String?,
        val containerTargetType: String?,
        val containerTargetId: String?,
        val containerTargetParams: String?,
        val appModules: List<AppModule>?
    )

    data class AppModule(
        val __typename: String,
        val onAppHomeTags: OnAppHomeTags?
    )

    data class OnAppHomeTags(
        val contentType: String?,
        val id: String,
        val label: String?,
        val subtitle: String?,
        val image: Image?,
        val targetType: String?,
        val targetId: String?,
        val targetParams: String?
    )

    /**
     * Positional calls with two Ints and then a String reach the secondary constructor, which
     * reorders them: Image(100, 50, "a") yields url "a", width 100 and height 50.
     */
    data class Image(
        val url: String?,
        val width: Int?,
        val height: Int?
    ) {
        // Takes the size first and the url last
        constructor(width: Int?, height: Int?, url: String?) : this(url, width, height)
    }

    companion object {
        const val OPERATION_NAME: String = "LoadContentfulObject"
        const val OPERATION_ID: String = "0c702d8ad01dd2946ecbfaeffcbe7edb82fefa10c89f7ed33298c544a681ff1a"
        const val OPERATION_DOCUMENT: String = "query LoadContentfulObject(\$objectID: String!) { contentfulObject(id: \$objectID) { __typename ... on AppHomeContainer { contentType id containerType containerTitle containerLinkText containerTargetType containerTargetId containerTargetParams appModules { __typename ... on AppHomeTags { contentType id label subtitle image { url width height } targetType targetId targetParams } } } } }"
    }
}
