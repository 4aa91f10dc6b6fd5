/*
 * Maps a product stock-notification mutation response to and from JSON. Data reads the nullable
 * addProductStockNotification field and passes the nested object to AddProductStockNotification.
 * That adapter reads an enum type through ProductNotificationType_ResponseAdapter and a string
 * sku. Readers loop on selectName until it yields a position no branch matches. Writers emit the
 * keys in list order. Both nested fields are required; only the top-level object may be null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddProductStockNotificationMutation
import com.lansafen.graphql.type.ProductNotificationType
import com.lansafen.graphql.type.adapter.ProductNotificationType_ResponseAdapter

object AddProductStockNotificationMutation_ResponseAdapter {
  /**
   * @return
   * [AddProductStockNotificationMutation.Data]
   */
  object Data : Adapter<AddProductStockNotificationMutation.Data> {
    /**
     * The single name sits at position 0, which the when branch below matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("addProductStockNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductStockNotificationMutation.Data {
      var _addProductStockNotification:
          AddProductStockNotificationMutation.AddProductStockNotification? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives null; otherwise AddProductStockNotification parses the object
          // without buffering.
          0 -> _addProductStockNotification =
              ObjectAdapter(AddProductStockNotification, false).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return AddProductStockNotificationMutation.Data(
        addProductStockNotification = _addProductStockNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddProductStockNotificationMutation.Data
    ) {
      writer.name("addProductStockNotification")
      // A null value is written as JSON null, so the key is always emitted.
      ObjectAdapter(AddProductStockNotification, false).nullable().toJson(writer,
          customScalarAdapters, value.addProductStockNotification)
    }
  }

  /**
   * @return
   * [AddProductStockNotificationMutation.AddProductStockNotification]
   */
  object AddProductStockNotification :
      Adapter<AddProductStockNotificationMutation.AddProductStockNotification> {
    /**
     * type is position 0 and sku is position 1 in the when below; the two must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "sku")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductStockNotificationMutation.AddProductStockNotification {
      var _type: ProductNotificationType? = null
      var _sku: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is an enum, so reading is handed to the generated
          // ProductNotificationType_ResponseAdapter instead of a scalar adapter.
          0 -> _type = ProductNotificationType_ResponseAdapter.readProductNotificationType(reader,
              customScalarAdapters)

          // sku uses the non-nullable StringAdapter, so a string value is expected here.
          1 -> _sku = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either key never appeared, !! throws NullPointerException;
      // for example, {"sku": "A1"} with no type fails here.
      return AddProductStockNotificationMutation.AddProductStockNotification(
        type = _type!!,
        sku = _sku!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddProductStockNotificationMutation.AddProductStockNotification
    ) {
      writer.name("type")
      // The enum is written through the same generated adapter used for reading, which keeps the
      // encoding symmetric with fromJson.
      ProductNotificationType_ResponseAdapter.writeProductNotificationType(writer,
          customScalarAdapters, value.type)

      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }
}
