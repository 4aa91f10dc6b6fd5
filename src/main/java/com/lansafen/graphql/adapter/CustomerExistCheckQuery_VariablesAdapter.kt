/*
 * Writes the single "email" variable of the customer-exists check query as a non-null JSON string.
 * toJson delegates to the static serializeVariables, and fromJson throws because variables are
 * never parsed.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CustomerExistCheckQuery

class CustomerExistCheckQuery_VariablesAdapter : Adapter<CustomerExistCheckQuery> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomerExistCheckQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Variables are write-only, so any attempt to read them back ends in this exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerExistCheckQuery = throw IllegalStateException("Input type used in output position")

  companion object {
    @JvmStatic
    fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerExistCheckQuery,
    ) {
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
