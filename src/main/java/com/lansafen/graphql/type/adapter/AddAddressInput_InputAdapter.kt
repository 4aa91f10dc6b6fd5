/*
 * Serializes an AddAddressInput into the fields of a JSON object so it can be sent as a GraphQL
 * variable, and refuses to read one back. The required fields firstname, lastname, postcode, city
 * and countryId are always written through StringAdapter. Each Optional field is written only when
 * it is Optional.Present, so an absent field leaves no key at all. The adapter holds no state and
 * never calls beginObject or endObject, so the caller must open and close the object around
 * toJson.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.AddAddressInput

public object AddAddressInput_InputAdapter : Adapter<AddAddressInput> {
  /**
   * Always throws, because this type is only sent as input and no response JSON is ever decoded
   * into it.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddAddressInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddAddressInput,
  ) {
    // Present(null) still writes the key with a JSON null, so company = Optional.Present(null)
    // gives "company": null, while Optional.Absent skips both the name and the value.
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
    if (value.street is Optional.Present) {
      writer.name("street")
      // The adapter chain unwraps Present and allows both a null list and null entries:
      // Present(listOf("Main 1", null)) writes ["Main 1", null], and Present(null) writes null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.street)
    }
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
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shipToPackstation)
    }
    if (value.dhlAccount is Optional.Present) {
      writer.name("dhlAccount")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dhlAccount)
    }
  }
}
