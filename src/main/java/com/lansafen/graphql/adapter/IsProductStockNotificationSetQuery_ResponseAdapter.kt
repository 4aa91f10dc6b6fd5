/*
 * Converts the stock-notification query's JSON response into its Data value and back, reading and
 * writing a single nullable boolean under "isProductStockNotificationSet". Neither method opens or
 * closes the JSON object, so the caller must already have the reader or writer positioned inside
 * it.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.IsProductStockNotificationSetQuery

object IsProductStockNotificationSetQuery_ResponseAdapter {
  object Data : Adapter<IsProductStockNotificationSetQuery.Data> {
    /**
     * These are the names passed to selectName. Index 0 is the only field this adapter handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("isProductStockNotificationSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IsProductStockNotificationSetQuery.Data {
      // Starts as null, so a response without the field still yields a Data with a null flag
      // instead of failing.
      var _isProductStockNotificationSet: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isProductStockNotificationSet = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IsProductStockNotificationSetQuery.Data(
        isProductStockNotificationSet = _isProductStockNotificationSet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsProductStockNotificationSetQuery.Data
    ) {
      writer.name("isProductStockNotificationSet")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProductStockNotificationSet)
    }
  }
}
