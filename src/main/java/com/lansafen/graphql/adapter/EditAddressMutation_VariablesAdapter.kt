/*
 * Writes the variables of the address-editing mutation as JSON. Reading them back is refused, so
 * the adapter works only in the write direction.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.EditAddressMutation
import com.lansafen.graphql.type.adapter.EditAddressInput_InputAdapter

internal class EditAddressMutation_VariablesAdapter(
) : Adapter<EditAddressMutation> {
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAddressMutation {
    // Variables are only sent and never parsed, so every read attempt fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAddressMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAddressMutation) {
      writer.name("address")
      EditAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.address)
    }
  }
}
