/*
 * Reads and writes the response data of the customer-exists check, which holds a single nullable
 * boolean under "customerExistCheck". fromJson matches each field name the reader offers against
 * RESPONSE_NAMES and stores the value on a match. toJson writes the same single field back out.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CustomerExistCheckQuery

class CustomerExistCheckQuery_ResponseAdapter {
  object Data : Adapter<CustomerExistCheckQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("customerExistCheck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerExistCheckQuery.Data {
      // Starts as null, so a response without the field gives a Data whose customerExistCheck is
      // null.
      var customerExistCheck: Boolean? = null
      while (true) {
        // selectName returns the index of a listed name, here only 0. Any other result leaves the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerExistCheck = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomerExistCheckQuery.Data(
        customerExistCheck = customerExistCheck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerExistCheckQuery.Data,
    ) {
      writer.name("customerExistCheck")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.customerExistCheck)
    }
  }
}
