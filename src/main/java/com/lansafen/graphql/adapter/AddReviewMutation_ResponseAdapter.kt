/*
 * Turns the "setProductReview" response into AddReviewMutation.Data and back. Data.fromJson reads
 * the top-level key and hands its object to SetProductReview, which reads the nullable "success"
 * flag. toJson runs the same path in reverse, writing each key by name.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddReviewMutation

object AddReviewMutation_ResponseAdapter {
  object SetProductReview : Adapter<AddReviewMutation.SetProductReview> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddReviewMutation.SetProductReview {
      var _success: Boolean? = null
      while (true) {
        // selectName gives the index of the next key listed in RESPONSE_NAMES and skips other
        // keys. It returns -1 when the object ends, which falls to else and stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "success" key leaves success null rather than failing.
      return AddReviewMutation.SetProductReview(
        success = _success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddReviewMutation.SetProductReview) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<AddReviewMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setProductReview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddReviewMutation.Data {
      var _setProductReview: AddReviewMutation.SetProductReview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's opening and closing braces around
          // SetProductReview.fromJson. nullable() returns null for a JSON null without calling it.
          0 -> _setProductReview = SetProductReview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddReviewMutation.Data(
        setProductReview = _setProductReview
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddReviewMutation.Data) {
      writer.name("setProductReview")
      SetProductReview.obj().nullable().toJson(writer, customScalarAdapters, value.setProductReview)
    }
  }
}
