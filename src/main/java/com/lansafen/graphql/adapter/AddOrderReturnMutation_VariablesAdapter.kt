/*
 * Writes the variables of an order-return mutation as JSON. First comes the required integer
 * orderId, then, only if it is set, a list of items encoded by OrderReturnItems_InputAdapter.
 * Reading these variables is not supported.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddOrderReturnMutation
import com.lansafen.graphql.type.adapter.OrderReturnItems_InputAdapter

object AddOrderReturnMutation_VariablesAdapter : Adapter<AddOrderReturnMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddOrderReturnMutation {
        // This adapter only serializes outgoing variables; decoding always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddOrderReturnMutation
    ) {
        writer.name("orderId")
        // orderId is written every time because its Int type has no absent state, unlike items.
        IntAdapter.toJson(writer, customScalarAdapters, value.orderId)
        // Absent optionals are left out of the variables
        if (value.items is Optional.Present) {
            writer.name("items")
            // Present(null) writes "items": null. Elements inside the list may also be null and
            // are written as JSON nulls.
            ObjectAdapter(OrderReturnItems_InputAdapter, false).nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.items)
        }
    }
}
