/*
 * Serializes the variables of RemoveProductStockNotificationMutation, which are only written and
 * never read, so fromJson always throws. toJson emits just the sku name and value without opening
 * or closing an object, so the caller must already have started the enclosing variables object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveProductStockNotificationMutation

object RemoveProductStockNotificationMutation_VariablesAdapter : Adapter<RemoveProductStockNotificationMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductStockNotificationMutation = throw
        IllegalStateException("Input type used in output position")
                
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductStockNotificationMutation) {
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
}
