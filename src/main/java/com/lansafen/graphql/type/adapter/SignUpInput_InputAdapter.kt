/*
 * Serializes a sign-up form as a GraphQL input object and refuses to parse one back. toJson writes
 * twelve required fields unconditionally and six optional ones (autoSignIn, company, telephone,
 * regionId, is_subscribed, terms) only when they are Optional.Present, interleaving them in the
 * sequence shown.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.SignUpInput

class SignUpInput_InputAdapter : Adapter<SignUpInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpInput {
    // Reading this type always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpInput
  ) {
    // Required fields go through non-null adapters and are emitted on every call; the caller must
    // already have opened the enclosing object.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Example: Optional.Absent writes no autoSignIn key at all, while Optional.Present(null)
    // writes "autoSignIn": null, so the server can tell an omitted value from an explicit null.
    val __autoSignIn = value.autoSignIn
    if (__autoSignIn is Optional.Present) {
      writer.name("autoSignIn")
      // present() unwraps the Optional.Present, and the nullable adapter then writes its inner
      // Boolean or a JSON null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, __autoSignIn)
    }
    writer.name("defaultBilling")
    // Both default flags are required Booleans and are written even when false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
    writer.name("defaultShipping")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
    // company and telephone follow the same Present-only rule with the nullable String adapter.
    val __company = value.company
    if (__company is Optional.Present) {
      writer.name("company")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __company)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    val __telephone = value.telephone
    if (__telephone is Optional.Present) {
      writer.name("telephone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __telephone)
    }
    writer.name("prefix")
    StringAdapter.toJson(writer, customScalarAdapters, value.prefix)
    writer.name("postcode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("countryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
    val __regionId = value.regionId
    if (__regionId is Optional.Present) {
      writer.name("regionId")
      // regionId is written as a JSON number or null through the nullable Int adapter, and only
      // when present.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, __regionId)
    }
    writer.name("confirmPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmPassword)
    val __isSubscribed = value.is_subscribed
    if (__isSubscribed is Optional.Present) {
      // The key is snake_case "is_subscribed", the same as the property, so renaming
      // either side must keep the schema spelling.
      writer.name("is_subscribed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, __isSubscribed)
    }
    val __terms = value.terms
    // terms is the last key; when it and is_subscribed are both absent, the object ends after
    // confirmPassword.
    if (__terms is Optional.Present) {
      writer.name("terms")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, __terms)
    }
  }

  companion object {
    @JvmField
    val instance: SignUpInput_InputAdapter = SignUpInput_InputAdapter()
  }
}
