/*
 * Serializes an EditAddressInput into the fields of a caller-opened JSON object so it can be sent
 * as a GraphQL variable, and refuses to decode one. The integer id and the fields firstname,
 * lastname, street, postcode, city and countryId are always written. The remaining fields appear
 * only when they are Optional.Present. Unlike the optional fields, street is a plain list that is
 * written on every call.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.EditAddressInput

public object EditAddressInput_InputAdapter : Adapter<EditAddressInput> {
  /**
   * Always throws, because this input type is sent to the server but never read back.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditAddressInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditAddressInput,
  ) {
    writer.name("id")
    // The id is written as a JSON integer through IntAdapter, so value.id must be a non-null Int.
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Absent omits the key, while Optional.Present(null) writes it with a JSON null, as
    // in "company": null.
    if (value.company is Optional.Present) {
      writer.name("company")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.company)
    }
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    if (value.telephone is Optional.Present) {
      writer.name("telephone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.telephone)
    }
    writer.name("street")
    // There is no present() or nullable() wrapper here, so value.street is a List<String?> written
    // on every call; for example, listOf("Main 1", null) becomes ["Main 1", null].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)
    writer.name("postcode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("countryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
    if (value.defaultBilling is Optional.Present) {
      writer.name("defaultBilling")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultBilling)
    }
    if (value.defaultShipping is Optional.Present) {
      writer.name("defaultShipping")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.defaultShipping)
    }
    if (value.regionId is Optional.Present) {
      writer.name("regionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.regionId)
    }
    if (value.prefix is Optional.Present) {
      writer.name("prefix")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.prefix)
    }
    if (value.shipToPackstation is Optional.Present) {
      writer.name("shipToPackstation")
      // shipToPackstation goes through NullableIntAdapter, so Present(1) writes the number 1.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.shipToPackstation)
    }
    if (value.dhlAccount is Optional.Present) {
      writer.name("dhlAccount")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dhlAccount)
    }
  }
}
