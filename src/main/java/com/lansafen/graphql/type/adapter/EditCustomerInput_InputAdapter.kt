/*
 * Serializes an EditCustomerInput into the fields of a JSON object opened by the caller, and
 * refuses to decode one. Only websiteId is written on every call. Every other field is written
 * only when it is Optional.Present, so a value with all of them Absent produces just the websiteId
 * key.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.EditCustomerInput

public object EditCustomerInput_InputAdapter : Adapter<EditCustomerInput> {
  /**
   * Always throws, since this input type only travels from client to server.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditCustomerInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditCustomerInput,
  ) {
    writer.name("websiteId")
    IntAdapter.toJson(writer, customScalarAdapters, value.websiteId)
    // Present(null) writes "firstname": null, while Absent writes nothing, so a caller can send an
    // explicit null as distinct from leaving the field out.
    if (value.firstname is Optional.Present) {
      writer.name("firstname")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstname)
    }
    if (value.lastname is Optional.Present) {
      writer.name("lastname")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastname)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.defaultBilling is Optional.Present) {
      writer.name("defaultBilling")
      // defaultBilling and defaultShipping are written as nullable integers here, so Present(12)
      // becomes 12.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.defaultBilling)
    }
    if (value.defaultShipping is Optional.Present) {
      writer.name("defaultShipping")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.defaultShipping)
    }
    if (value.dob is Optional.Present) {
      writer.name("dob")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dob)
    }
    if (value.prefix is Optional.Present) {
      writer.name("prefix")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.prefix)
    }
  }
}
