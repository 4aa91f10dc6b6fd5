/*
 * Writes the five variables of AddressSuggestionsQuery as JSON name/value pairs. Reading them back
 * is not supported, so fromJson always throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddressSuggestionsQuery

object AddressSuggestionsQuery_VariablesAdapter : Adapter<AddressSuggestionsQuery> {
    /**
     * Variables are only serialized here, so any call to parse them ends in IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddressSuggestionsQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddressSuggestionsQuery
    ) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddressSuggestionsQuery
    ) {
        // Emits pairs into an object the caller has already opened. All five use non-null
        // adapters, so each is always written, in this order, which differs from the response key
        // order.
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("countryId")
        StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
        writer.name("regionId")
        IntAdapter.toJson(writer, customScalarAdapters, value.regionId)
        writer.name("street")
        StringAdapter.toJson(writer, customScalarAdapters, value.street)
        writer.name("postcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    }
}
