/*
 * Reads and writes the customer-id query's response in two levels. Data holds one nullable
 * "customer" object, and Customer holds id, groupId and email, each of them nullable. Data hands
 * the nested object to Customer through ObjectAdapter wrapped in nullable(), so a JSON null for
 * customer becomes a null property. Each fromJson gathers fields into locals by the index
 * selectName returns, so the when branches must follow the order of RESPONSE_NAMES.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.CustomerIdQuery

class CustomerIdQuery_ResponseAdapter {
  object Data : Adapter<CustomerIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerIdQuery.Data {
      var customer: CustomerIdQuery.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null be read as a null customer. Otherwise Customer parses the
          // object's fields.
          0 -> customer = ObjectAdapter(Customer, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CustomerIdQuery.Data(
        customer = customer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerIdQuery.Data,
    ) {
      writer.name("customer")
      ObjectAdapter(Customer, false).nullable().toJson(writer, customScalarAdapters, value.customer)
    }
  }

  object Customer : Adapter<CustomerIdQuery.Customer> {
    /**
     * Indices 0, 1 and 2 map to the branches below. For example, "groupId" returns 1 and sets
     * groupId.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "groupId", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerIdQuery.Customer {
      var id: Int? = null
      var groupId: Int? = null
      var email: String? = null
      // Any of the three fields missing from the response stays null, because none of them is
      // required by the constructor.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> groupId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomerIdQuery.Customer(
        id = id,
        groupId = groupId,
        email = email
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerIdQuery.Customer,
    ) {
      // All three fields are always written, and a null property is written as a JSON null.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("groupId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupId)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
