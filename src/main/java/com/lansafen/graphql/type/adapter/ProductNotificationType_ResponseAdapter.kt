/*
 * Converts the ProductNotificationType enum to and from its raw JSON string. fromJson and toJson
 * only delegate to two static helpers in the companion object, and @JvmStatic lets Java callers
 * reach those helpers directly.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.ProductNotificationType

class ProductNotificationType_ResponseAdapter : Adapter<ProductNotificationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductNotificationType =
      readProductNotificationType(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductNotificationType
  ) = writeProductNotificationType(writer, customScalarAdapters, value)

  companion object {
    // Unrecognised raw values map to UNKNOWN__
    @JvmStatic
    fun readProductNotificationType(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): ProductNotificationType {
      // If nextString yields null, the !! throws NullPointerException, so a null token never gets
      // the UNKNOWN__ fallback.
      val rawValue = reader.nextString()!!
      // Each call scans every constant in declaration order with exact, case-sensitive equality,
      // so a raw value that differs only in letter case also becomes UNKNOWN__.
      return ProductNotificationType.values().firstOrNull { it.rawValue == rawValue }
          ?: ProductNotificationType.UNKNOWN__
    }

    @JvmStatic
    fun writeProductNotificationType(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductNotificationType
    ) {
      writer.value(value.rawValue)
    }
  }
}
