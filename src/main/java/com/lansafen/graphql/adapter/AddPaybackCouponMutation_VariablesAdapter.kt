/*
 * Writes the single required string variable, code, into request JSON. Reading it back throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddPaybackCouponMutation

object AddPaybackCouponMutation_VariablesAdapter : Adapter<AddPaybackCouponMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPaybackCouponMutation {
    // Variables go only from client to server, so decoding always fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPaybackCouponMutation
  ) {
    writer.name("code")
    // code is written every time; StringAdapter takes a non-null String, so the variable can be
    // neither null nor omitted.
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
