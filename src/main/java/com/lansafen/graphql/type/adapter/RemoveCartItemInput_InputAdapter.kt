/*
 * Serializes a cart item removal input as a single itemId string field, and rejects any attempt to
 * parse it.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.RemoveCartItemInput

class RemoveCartItemInput_InputAdapter : Adapter<RemoveCartItemInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCartItemInput {
    // Always throws, because this type is only ever written, never read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveCartItemInput
  ) {
    writer.name("itemId")
    // itemId is the only key written, inside an object the caller has already opened.
    StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
  }

  companion object {
    @JvmField
    val instance: RemoveCartItemInput_InputAdapter = RemoveCartItemInput_InputAdapter()
  }
}
