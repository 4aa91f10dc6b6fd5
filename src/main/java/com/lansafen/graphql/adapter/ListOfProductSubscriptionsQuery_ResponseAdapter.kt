/*
 * Parses and writes the response listing product notification subscriptions. Data holds a required
 * array under "productNotifications", and each element is a ProductNotification with a required
 * enum type and a required sku string. Data reads the array by wrapping ProductNotification in
 * ObjectAdapter and then list(), so each element's object is entered and left around the per-field
 * loop. Enum values go through ProductNotificationType_ResponseAdapter, with a new instance
 * created at each use. toJson writes each element's fields in the same order as RESPONSE_NAMES.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ListOfProductSubscriptionsQuery
import com.lansafen.graphql.type.ProductNotificationType
import com.lansafen.graphql.type.adapter.ProductNotificationType_ResponseAdapter

object ListOfProductSubscriptionsQuery_ResponseAdapter {
  object Data : Adapter<ListOfProductSubscriptionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ListOfProductSubscriptionsQuery.Data {
      var _productNotifications: List<ListOfProductSubscriptionsQuery.ProductNotification>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() turns the element adapter into one for a JSON array, so an empty array gives an
          // empty list, not null.
          0 -> _productNotifications = ObjectAdapter(ProductNotification, false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListOfProductSubscriptionsQuery.Data(
        productNotifications = _productNotifications!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListOfProductSubscriptionsQuery.Data
    ) {
      writer.name("productNotifications")
      ObjectAdapter(ProductNotification, false).list().toJson(writer, customScalarAdapters, value.productNotifications)
    }
  }

  object ProductNotification : Adapter<ListOfProductSubscriptionsQuery.ProductNotification> {
    /**
     * Index 0 maps to type and index 1 to sku in the when branches below. Reordering this list
     * without changing those branches would put each value in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "sku")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ListOfProductSubscriptionsQuery.ProductNotification {
      var _type: ProductNotificationType? = null
      var _sku: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = ProductNotificationType_ResponseAdapter().fromJson(reader, customScalarAdapters)
          1 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListOfProductSubscriptionsQuery.ProductNotification(
        type = _type!!,
        sku = _sku!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListOfProductSubscriptionsQuery.ProductNotification
    ) {
      writer.name("type")
      ProductNotificationType_ResponseAdapter().toJson(writer, customScalarAdapters, value.type)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }
}
