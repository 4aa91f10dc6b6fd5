/*
 * Serializes the variables of a SignUpMutation into JSON as a single "input" member, delegating
 * the nested object to SignUpInput_InputAdapter. The adapter works in one direction only:
 * variables are written out and never parsed back.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SignUpMutation
import com.lansafen.graphql.type.adapter.SignUpInput_InputAdapter

class SignUpMutation_VariablesAdapter : Adapter<SignUpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignUpMutation {
    // Variables are only ever sent, never read, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpMutation
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpMutation
    ) {
      writer.name("input")
      // ObjectAdapter wraps the input adapter so that value.input is emitted as a nested JSON
      // object under the "input" key.
      ObjectAdapter(SignUpInput_InputAdapter.instance, false).toJson(writer, customScalarAdapters, value.input)
    }
  }
}
