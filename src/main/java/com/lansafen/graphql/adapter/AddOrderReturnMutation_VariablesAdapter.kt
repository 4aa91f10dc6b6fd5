package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddOrderReturnMutation
import com.lansafen.graphql.type.adapter.OrderReturnItems_InputAdapter

/**
 * Serializes variables for AddOrderReturnMutation. Variables are input only, so fromJson always
 * throws.
 */
object AddOrderReturnMutation_VariablesAdapter : Adapter<AddOrderReturnMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddOrderReturnMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddOrderReturnMutation
    ) {
        // orderId is written unconditionally, before the optional items, so every request carries
        // it.
        writer.Y1("orderId")
        Adapters.b.toJson(writer, customScalarAdapters, value.orderId)
        // Absent optionals are left out of the variables
        if (value.items is Optional.Present) {
            writer.Y1("items")
            Adapters.d(Adapters.b(Adapters.a(ObjectAdapter(OrderReturnItems_InputAdapter, false))))
                .toJson(writer, customScalarAdapters, value.items)
        }
    }
}
