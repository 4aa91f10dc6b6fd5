/*
 * Reads and writes the ChangePasswordMutation response, whose Data carries a single nullable
 * Boolean named changePassword.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ChangePasswordMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ChangePasswordMutation_ResponseAdapter {
  object Data : Adapter<ChangePasswordMutation.Data> {
    /**
     * The single name sits at index 0, matching the only when branch below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "changePassword"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePasswordMutation.Data {
      var changePassword: Boolean? = null

      // Loops until selectName returns an index outside RESPONSE_NAMES. If changePassword never
      // appears, or is a JSON null, the field stays null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> changePassword = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ChangePasswordMutation.Data(
        changePassword = changePassword
      )
    }

    /**
     * Writes the key in every case, true, false or null; for a null value the output is
     * {"changePassword": null}.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChangePasswordMutation.Data,
    ) {
      writer.name("changePassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.changePassword)
    }
  }
}
