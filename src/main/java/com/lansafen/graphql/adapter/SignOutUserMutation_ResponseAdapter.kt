/*
 * Converts the sign-out mutation's JSON response to and from SignOutUserMutation.Data, whose only
 * field is the boolean signOut. fromJson reads members until the reader finds no further requested
 * name. toJson writes just that one member and leaves the enclosing object braces to the caller.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SignOutUserMutation

class SignOutUserMutation_ResponseAdapter {
  object Data : Adapter<SignOutUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("signOut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignOutUserMutation.Data {
      var _signOut: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _signOut = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // If signOut never appeared, _signOut is still null and the !! throws, so a response without
      // the field fails rather than producing a default value.
      return SignOutUserMutation.Data(
        signOut = _signOut!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignOutUserMutation.Data
    ) {
      writer.name("signOut")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.signOut)
    }
  }
}
