/*
 * Converts an order-return mutation response between JSON and its data classes. Data reads the one
 * top-level field and passes the nested object to AddOrderReturn, which reads a nullable success
 * flag. Both readers call selectName in a loop and stop at any result not matched by a branch.
 * Fields never seen stay null. The toJson methods write the same keys back.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddOrderReturnMutation

object AddOrderReturnMutation_ResponseAdapter {
  /**
   * @return
   * [AddOrderReturnMutation.Data]
   */
  object Data : Adapter<AddOrderReturnMutation.Data> {
    /**
     * selectName returns a position in this list, and the when branches match on that position.
     * Reordering names without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("addOrderReturn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddOrderReturnMutation.Data {
      var _addOrderReturn: AddOrderReturnMutation.AddOrderReturn? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the value is JSON null, nullable() yields null; otherwise AddOrderReturn parses the
          // object without buffering.
          0 -> _addOrderReturn =
              ObjectAdapter(AddOrderReturn, false).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return AddOrderReturnMutation.Data(
        addOrderReturn = _addOrderReturn
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddOrderReturnMutation.Data
    ) {
      writer.name("addOrderReturn")
      // A null addOrderReturn is written as an explicit JSON null rather than being left out, so
      // the key is always present in the output.
      ObjectAdapter(AddOrderReturn, false).nullable().toJson(writer,
          customScalarAdapters, value.addOrderReturn)
    }
  }

  /**
   * @return
   * [AddOrderReturnMutation.AddOrderReturn]
   */
  object AddOrderReturn : Adapter<AddOrderReturnMutation.AddOrderReturn> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddOrderReturnMutation.AddOrderReturn {
      // A missing key and a JSON null both leave success null. NullableBooleanAdapter accepts
      // null, and the Boolean? result type carries it through.
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return AddOrderReturnMutation.AddOrderReturn(
        success = _success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddOrderReturnMutation.AddOrderReturn
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
