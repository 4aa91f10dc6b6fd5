/*
 * Describes a GraphQL query that takes one required path string and asks the server's url field
 * for that path's type, redirect flag, id, path, target path and app CMS page id. Apollo calls id,
 * document and name to build the request. It calls serializeVariables to write $path through
 * UrlQuery_VariablesAdapter, and adapter() to parse the reply into Data, whose url may be null.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.UrlQuery_ResponseAdapter
import com.lansafen.graphql.adapter.UrlQuery_VariablesAdapter

data class UrlQuery(
        val path: String,
) : Query<UrlQuery.Data> {

    companion object {
        const val OPERATION_ID = "a23eaeef98b14a3a4fbdf0b9980a7c2bcb6c6d0deede3c4c5e3b75f8f161214f"

        /**
         * The document is built by concatenation, and ${'$'} yields a literal dollar sign so that
         * $path reaches the server as a GraphQL variable rather than being read as a Kotlin string
         * template.
         */
        const val OPERATION_DOCUMENT =
                "query Url(${'$'}path: String!) { " +
                "url(path: ${'$'}path) { " +
                "type redirect id path targetPath appCmsPageId } }"

        const val OPERATION_NAME = "Url"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The selection tree sits under a field named data, typed as the schema's Query type, and its
     * child selections come from UrlQuerySelections.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.UrlQuerySelections.urlQuerySelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UrlQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads and writes an enclosing JSON object around the
     * fields.
     */
    override fun adapter(): Adapter<Data> = UrlQuery_ResponseAdapter.Data.obj()

    data class Data(
        val url: Url?,
    ) : Query.Data

    /**
     * The fields type, redirect, id and path are non-null, while targetPath and appCmsPageId may
     * be null.
     */
    data class Url(
            val type: String,
            val redirect: Boolean,
            val id: String,
            val path: String,
            val targetPath: String?,
            val appCmsPageId: String?,
    )
}
