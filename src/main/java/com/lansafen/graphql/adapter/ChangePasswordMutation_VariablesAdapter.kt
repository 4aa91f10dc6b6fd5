/*
 * Turns the variables of the change-password mutation into JSON for a request. It writes one
 * "input" field, and ChangePasswordInput_InputAdapter fills in that field's object body. fromJson
 * always throws, since these variables only travel outward.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ChangePasswordMutation
import com.lansafen.graphql.type.adapter.ChangePasswordInput_InputAdapter

class ChangePasswordMutation_VariablesAdapter : Adapter<ChangePasswordMutation> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangePasswordMutation,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangePasswordMutation = throw IllegalStateException("Input type used in output position")

  companion object {
    @JvmStatic
    fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation,
    ) {
      // The name has to be written before the value, because the writer pairs each name with the
      // value that follows it.
      writer.name("input")
      ObjectAdapter(ChangePasswordInput_InputAdapter, false).toJson(writer, customScalarAdapters,
          value.input)
    }
  }
}
