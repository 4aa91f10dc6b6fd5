/*
 * Converts the JSON response of the remove-product-stock-notification mutation into
 * RemoveProductStockNotificationMutation.Data and back. Data reads the single top-level field. It
 * hands that field's nested object to the RemoveProductStockNotification adapter through a
 * nullable ObjectAdapter, so a JSON null there becomes a null field rather than an error. The
 * nested adapter decodes type through ProductNotificationType_ResponseAdapter and sku through
 * StringAdapter. Both readers expect the reader to be positioned inside their object, and they
 * keep looping until selectName yields an index outside their name list.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.RemoveProductStockNotificationMutation
import com.lansafen.graphql.type.ProductNotificationType
import com.lansafen.graphql.type.adapter.ProductNotificationType_ResponseAdapter

object RemoveProductStockNotificationMutation_ResponseAdapter {
    object Data : Adapter<RemoveProductStockNotificationMutation.Data> {
        /**
         * Order matters: selectName returns a position in this list, so branch 0 in fromJson must
         * stay matched to removeProductStockNotification.
         */
        val responseNames: List<String> = listOf(
            "removeProductStockNotification"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductStockNotificationMutation.Data {
            var _removeProductStockNotification: RemoveProductStockNotificationMutation.RemoveProductStockNotification? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        // The adapter is built on each call; nullable() lets a JSON null pass
                        // through as null, while ObjectAdapter supplies the begin and end of the
                        // nested object around the inner adapter.
                        _removeProductStockNotification = ObjectAdapter(RemoveProductStockNotification, false).nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return RemoveProductStockNotificationMutation.Data(
                removeProductStockNotification = _removeProductStockNotification
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductStockNotificationMutation.Data) {
            writer.name("removeProductStockNotification")
            ObjectAdapter(RemoveProductStockNotification, false).nullable().toJson(writer, customScalarAdapters, value.removeProductStockNotification)
        }
    }

    object RemoveProductStockNotification : Adapter<RemoveProductStockNotificationMutation.RemoveProductStockNotification> {
        val fieldNames: List<String> = listOf(
            "type",
            "sku"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductStockNotificationMutation.RemoveProductStockNotification {
            var _type: ProductNotificationType? = null
            var _sku: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        _type = ProductNotificationType_ResponseAdapter.readProductNotificationType(reader, customScalarAdapters)
                    }
                    1 -> {
                        _sku = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // Both fields are required: if the response never supplied type or sku, the !! here
            // throws NullPointerException instead of building a partial object. A repeated name
            // just overwrites the earlier value, so the last one wins.
            return RemoveProductStockNotificationMutation.RemoveProductStockNotification(
                type = _type!!,
                sku = _sku!!
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductStockNotificationMutation.RemoveProductStockNotification) {
            writer.name("type")
            ProductNotificationType_ResponseAdapter.writeProductNotificationType(writer, customScalarAdapters, value.type)
            writer.name("sku")
            StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        }
    }
}
