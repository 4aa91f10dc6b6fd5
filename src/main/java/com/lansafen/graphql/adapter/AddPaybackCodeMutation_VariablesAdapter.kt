/*
 * Writes the two required string variables, pbCode and then pbUserID, into request JSON. Reading
 * them back throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddPaybackCodeMutation

object AddPaybackCodeMutation_VariablesAdapter : Adapter<AddPaybackCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPaybackCodeMutation {
    // Variables are only serialized for outgoing requests; this path always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPaybackCodeMutation
  ) {
    writer.name("pbCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.pbCode)

    writer.name("pbUserID")
    // Both values are written every time. StringAdapter takes a non-null String, so neither can be
    // null or left out.
    StringAdapter.toJson(writer, customScalarAdapters, value.pbUserID)
  }
}
