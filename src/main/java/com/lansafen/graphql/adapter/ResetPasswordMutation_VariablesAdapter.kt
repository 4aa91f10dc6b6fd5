/*
 * Writes the variables of ResetPasswordMutation as a single input entry and delegates that
 * object's contents to RequestPasswordResetInput_InputAdapter. Reading variables back is
 * unsupported, and fromJson always throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ResetPasswordMutation
import com.lansafen.graphql.type.adapter.RequestPasswordResetInput_InputAdapter

object ResetPasswordMutation_VariablesAdapter : Adapter<ResetPasswordMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation = throw
        IllegalStateException("Input type used in output position")
                
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation) {
        writer.name("input")
        // ObjectAdapter wraps the input adapter in its own object delimiters. It is not made
        // nullable here, so value.input is written as an object.
        ObjectAdapter(RequestPasswordResetInput_InputAdapter.instance,
                false).toJson(writer, customScalarAdapters, value.input)
        
    }
}
