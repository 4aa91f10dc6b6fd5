/*
 * Writes the variables of RemoveAccountMutation as one name-value pair, "verifyToken" with a
 * non-null string, into a JSON object that the caller must already have opened. Reading variables
 * back is not supported: fromJson throws IllegalStateException on every call.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveAccountMutation

class RemoveAccountMutation_VariablesAdapter : Adapter<RemoveAccountMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAccountMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAccountMutation) {
        writer.name("verifyToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.verifyToken)
    }
}
