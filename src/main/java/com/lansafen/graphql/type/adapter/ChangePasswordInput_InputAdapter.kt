/*
 * Writes a ChangePasswordInput as two string fields, currentPassword then password, inside a JSON
 * object opened by the caller, and refuses to decode one. Both fields are written on every call.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.ChangePasswordInput

public object ChangePasswordInput_InputAdapter : Adapter<ChangePasswordInput> {
  /**
   * Always throws an IllegalStateException, since this type never appears in response data.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangePasswordInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePasswordInput,
  ) {
    // Each name must come before its value, because JsonWriter pairs a name with the next value
    // written.
    writer.name("currentPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentPassword)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
