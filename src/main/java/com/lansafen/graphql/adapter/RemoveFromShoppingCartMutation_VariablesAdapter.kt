/*
 * Writes the variables of RemoveFromShoppingCartMutation as one "input" entry. The value is a
 * nested object that RemoveCartItemInput_InputAdapter serializes. Reading is not supported:
 * fromJson always throws IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveFromShoppingCartMutation
import com.lansafen.graphql.type.adapter.RemoveCartItemInput_InputAdapter

class RemoveFromShoppingCartMutation_VariablesAdapter : Adapter<RemoveFromShoppingCartMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromShoppingCartMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromShoppingCartMutation) {
        writer.name("input")
        // No nullable() wrapper is used here, so value.input is written as a required object. Its
        // fields come from RemoveCartItemInput_InputAdapter, and ObjectAdapter handles the object
        // around them.
        ObjectAdapter(RemoveCartItemInput_InputAdapter.instance, false).toJson(writer, customScalarAdapters, value.input)
    }
}
