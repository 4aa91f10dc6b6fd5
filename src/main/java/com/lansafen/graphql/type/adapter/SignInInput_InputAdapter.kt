/*
 * Serializes sign-in credentials as an input object with email and password strings, and refuses
 * to parse them back.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.SignInInput

class SignInInput_InputAdapter : Adapter<SignInInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInInput {
    // Any read of this type fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInInput
  ) {
    // Both fields are required and written in this order into an object the caller has opened.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }

  companion object {
    @JvmField
    val instance: SignInInput_InputAdapter = SignInInput_InputAdapter()
  }
}
