/*
 * Writes the mutation's one variable, "input", as a JSON object built by the AddToCartInput input
 * adapter. Reading variables back throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddToShoppingCartMutation
import com.lansafen.graphql.type.adapter.AddToCartInput_InputAdapter

object AddToShoppingCartMutation_VariablesAdapter : Adapter<AddToShoppingCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToShoppingCartMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToShoppingCartMutation) {
    // obj() wraps the input adapter with the object's braces. No nullable() is applied, so input
    // is written as an object.
    writer.name("input")
    AddToCartInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
