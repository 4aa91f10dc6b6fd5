/*
 * Converts the response of the set-default-shipping-address mutation to and from
 * SetDefaultShippingAddressMutation model objects. Data reads the "setDefaultShippingAddress"
 * object and hands its body to SetDefaultShippingAddress, which reads a "success" flag and a
 * "message" text. Neither adapter asserts a field non-null, so a response with missing keys still
 * yields a model whose fields are null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.SetDefaultShippingAddressMutation

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "ConvertToStringTemplate",
  "SpellCheckingInspection",
  "ObjectPropertyName",
)
object SetDefaultShippingAddressMutation_ResponseAdapter {
  object Data : Adapter<SetDefaultShippingAddressMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setDefaultShippingAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDefaultShippingAddressMutation.Data {
      var setDefaultShippingAddress: SetDefaultShippingAddressMutation.SetDefaultShippingAddress? =
          null
      loop@ while (true) {
        // The loop stops at the first result other than 0, and the field stays null if the key
        // never matched.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for the whole object come back as a null field rather than
          // failing the read.
          0 -> setDefaultShippingAddress =
              ObjectAdapter(SetDefaultShippingAddress, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetDefaultShippingAddressMutation.Data(
        setDefaultShippingAddress = setDefaultShippingAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultShippingAddressMutation.Data,
    ) {
      // Writes only the key/value pair. ObjectAdapter adds the braces of the nested object.
      writer.name("setDefaultShippingAddress")
      ObjectAdapter(SetDefaultShippingAddress, false).nullable().toJson(writer, customScalarAdapters, value.setDefaultShippingAddress)
    }
  }

  object SetDefaultShippingAddress :
      Adapter<SetDefaultShippingAddressMutation.SetDefaultShippingAddress> {
    /**
     * Index 0 of this list feeds success and index 1 feeds message in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("success", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDefaultShippingAddressMutation.SetDefaultShippingAddress {
      var success: Boolean? = null
      var message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields use nullable adapters, so a JSON null or a missing key leaves them null.
          // Callers cannot rely on success being true or false.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetDefaultShippingAddressMutation.SetDefaultShippingAddress(
        success = success,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDefaultShippingAddressMutation.SetDefaultShippingAddress,
    ) {
      // Both keys are always written, so null values appear as explicit JSON nulls.
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
