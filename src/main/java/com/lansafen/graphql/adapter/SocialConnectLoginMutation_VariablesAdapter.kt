/*
 * Writes the social-connect login mutation's variables as JSON members: the required type always,
 * and code, idToken and prefix only when they were supplied. Like the other variables adapters, it
 * is write-only and leaves the enclosing object to the caller.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.SocialConnectLoginMutation

class SocialConnectLoginMutation_VariablesAdapter : Adapter<SocialConnectLoginMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialConnectLoginMutation {
    // Variables are only serialized for sending, so reading them back is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialConnectLoginMutation
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SocialConnectLoginMutation
    ) {
      writer.name("type")
      // type is non-optional, so it is written on every call.
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      // Optional variables are only written when a value is present
      if (value.code is Optional.Present) {
        writer.name("code")
        // present() unwraps the Optional.Present and writes its inner value, which may itself be
        // null: code = Optional.Present(null) yields "code": null, while Optional.Absent leaves
        // the key out entirely, letting the server tell an explicit null apart from an omitted
        // argument.
        NullableStringAdapter.present().toJson(writer,
            customScalarAdapters, value.code)
      }
      if (value.idToken is Optional.Present) {
        writer.name("idToken")
        NullableStringAdapter.present().toJson(writer,
            customScalarAdapters, value.idToken)
      }
      // The three optional checks are independent, so any combination of code, idToken and prefix
      // may appear in the output, always after type and in this fixed order.
      if (value.prefix is Optional.Present) {
        writer.name("prefix")
        NullableStringAdapter.present().toJson(writer,
            customScalarAdapters, value.prefix)
      }
    }
  }
}
