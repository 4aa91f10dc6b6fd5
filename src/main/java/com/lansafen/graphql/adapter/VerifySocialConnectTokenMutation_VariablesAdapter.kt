/*
 * Writes VerifySocialConnectTokenMutation's variables for the request; fromJson always throws
 * IllegalStateException because variables are never read back. token is always written, while type
 * and userPrefix are Optional and are written only when the caller set them.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.VerifySocialConnectTokenMutation

public object VerifySocialConnectTokenMutation_VariablesAdapter :
    Adapter<VerifySocialConnectTokenMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifySocialConnectTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifySocialConnectTokenMutation,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    // An Absent type leaves the "type" key out entirely, whereas Present(null) still writes the
    // key with a JSON null.
    if (value.type is Optional.Present) {
      writer.name("type")
      // present() unwraps the Optional.Present so the inner nullable Int is written as a number or
      // null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.userPrefix is Optional.Present) {
      writer.name("userPrefix")
      // userPrefix follows the same rule as type: left out when Absent, and written as a string or
      // null when Present.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userPrefix)
    }
  }
}
