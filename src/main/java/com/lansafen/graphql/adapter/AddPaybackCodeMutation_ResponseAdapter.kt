/*
 * Maps the JSON result of a payback-code mutation to and from its data classes. Data handles the
 * top-level addPaybackIdToQuote field and hands the nested object to AddPaybackIdToQuote, which
 * reads __typename, success and message. The readers loop over selectName until it returns a
 * position no branch matches. The writers emit the same keys in list order. __typename and success
 * must be present; message and the top-level object may be null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddPaybackCodeMutation

object AddPaybackCodeMutation_ResponseAdapter {
  /**
   * @return
   * [AddPaybackCodeMutation.Data]
   */
  object Data : Adapter<AddPaybackCodeMutation.Data> {
    /**
     * selectName returns a position in this list, and the branch 0 below relies on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("addPaybackIdToQuote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPaybackCodeMutation.Data {
      var _addPaybackIdToQuote: AddPaybackCodeMutation.AddPaybackIdToQuote? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the value is JSON null, the result is null; otherwise the object is parsed directly
          // by AddPaybackIdToQuote.
          0 -> _addPaybackIdToQuote =
              ObjectAdapter(AddPaybackIdToQuote, false).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return AddPaybackCodeMutation.Data(
        addPaybackIdToQuote = _addPaybackIdToQuote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddPaybackCodeMutation.Data
    ) {
      writer.name("addPaybackIdToQuote")
      // A null addPaybackIdToQuote becomes JSON null, so the key is written in every case.
      ObjectAdapter(AddPaybackIdToQuote, false).nullable().toJson(writer,
          customScalarAdapters, value.addPaybackIdToQuote)
    }
  }

  /**
   * @return
   * [AddPaybackCodeMutation.AddPaybackIdToQuote]
   */
  object AddPaybackIdToQuote : Adapter<AddPaybackCodeMutation.AddPaybackIdToQuote> {
    /**
     * __typename comes first, so success is position 1 and message is position 2 in the when
     * below. Changing this order means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "success", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPaybackCodeMutation.AddPaybackIdToQuote {
      var __typename: String? = null
      var _success: Boolean? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable string adapter, so __typename must be a real string.
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // message is the only field here read with a nullable adapter, so a JSON null is kept as
          // null.
          2 -> _message = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If __typename or success never appeared, the !! calls throw NullPointerException. For
      // example, {"success": true} with no __typename fails here, while a missing message simply
      // stays null.
      return AddPaybackCodeMutation.AddPaybackIdToQuote(
        __typename = __typename!!,
        message = _message,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddPaybackCodeMutation.AddPaybackIdToQuote
    ) {
      // Writes the keys in the same order as RESPONSE_NAMES, so output read back through fromJson
      // lands in the same branches.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
