/*
 * Converts the sign-up mutation's JSON response to and from SignUpMutation.Data, which holds a
 * single required boolean named signUp. Reading and writing work exactly as in the sign-out
 * adapter, only under a different member name.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SignUpMutation

class SignUpMutation_ResponseAdapter {
  object Data : Adapter<SignUpMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("signUp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpMutation.Data {
      var _signUp: Boolean? = null
      // Each pass asks the reader for the next member listed in RESPONSE_NAMES; index 0 reads the
      // boolean and any other result ends the loop. For {"signUp": true}, one pass stores true and
      // the next pass breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _signUp = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // A missing signUp leaves _signUp null, so the !! throws instead of building Data.
      return SignUpMutation.Data(
        signUp = _signUp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignUpMutation.Data
    ) {
      writer.name("signUp")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.signUp)
    }
  }
}
