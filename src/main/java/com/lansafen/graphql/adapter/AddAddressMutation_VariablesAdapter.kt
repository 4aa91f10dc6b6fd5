/*
 * Writes the variables of AddAddressMutation into the request JSON, and does not support reading
 * them. toJson delegates to writeVariables, which emits one variable holding the mutation's input
 * serialized as an object by AddAddressInput_InputAdapter.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.AddAddressMutation
import com.lansafen.graphql.type.adapter.AddAddressInput_InputAdapter

object AddAddressMutation_VariablesAdapter : Adapter<AddAddressMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAddressMutation {
        // Any attempt to read these variables from JSON throws IllegalStateException, so this
        // adapter works only in the writing direction.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAddressMutation) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAddressMutation) {
        // The JSON key written is address, while the value comes from the Kotlin property named
        // input.
        writer.name("address")
        AddAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
