/*
 * Serializes the two integer variables of ReturnedOrderLabelQuery, retourId and then orderId, as
 * name-value pairs into an object the caller has already opened. fromJson always throws because
 * these variables are only sent, not parsed.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ReturnedOrderLabelQuery

object ReturnedOrderLabelQuery_VariablesAdapter : Adapter<ReturnedOrderLabelQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnedOrderLabelQuery = throw
        IllegalStateException("Input type used in output position")
                
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnedOrderLabelQuery) {
        writer.name("retourId")
        // IntAdapter takes a non-null Int, so both ids must be set before the query is serialized.
        IntAdapter.toJson(writer, customScalarAdapters, value.retourId)
        writer.name("orderId")
        IntAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}
