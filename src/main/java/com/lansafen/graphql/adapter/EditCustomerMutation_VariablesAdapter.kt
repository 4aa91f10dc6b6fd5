/*
 * Writes the variables of the customer-editing mutation as JSON. It has no read direction, and
 * fromJson throws whenever it is called.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.EditCustomerMutation
import com.lansafen.graphql.type.adapter.EditCustomerInput_InputAdapter

internal class EditCustomerMutation_VariablesAdapter(
) : Adapter<EditCustomerMutation> {
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCustomerMutation {
    // Mutation variables are only serialized, so reaching this line means the adapter was used for
    // parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditCustomerMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditCustomerMutation) {
      writer.name("customerInput")
      EditCustomerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.customerInput)
    }
  }
}
