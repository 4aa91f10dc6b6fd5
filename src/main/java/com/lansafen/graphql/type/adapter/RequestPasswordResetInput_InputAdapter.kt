/*
 * Serializes a password reset request as an input object of email, template and websiteId, and
 * refuses to read one back.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.RequestPasswordResetInput

class RequestPasswordResetInput_InputAdapter : Adapter<RequestPasswordResetInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPasswordResetInput {
    // Reading this type throws IllegalStateException on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestPasswordResetInput
  ) {
    // Keys are written in the order email, template, websiteId. All three are required and emitted
    // each time, and websiteId goes through IntAdapter as a JSON number rather than a string.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("template")
    StringAdapter.toJson(writer, customScalarAdapters, value.template)
    writer.name("websiteId")
    IntAdapter.toJson(writer, customScalarAdapters, value.websiteId)
  }

  companion object {
    @JvmField
    val instance: RequestPasswordResetInput_InputAdapter =
        RequestPasswordResetInput_InputAdapter()
  }
}
