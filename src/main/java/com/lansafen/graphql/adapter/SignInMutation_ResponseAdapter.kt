/*
 * Converts the sign-in mutation response to and from SignInMutation model objects. Data requires
 * the "signIn" object and passes its body to SignIn, which reads an optional "loggedIn" flag and
 * an optional "customerId" number.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SignInMutation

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
object SignInMutation_ResponseAdapter {
  object Data : Adapter<SignInMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("signIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInMutation.Data {
      var signIn: SignInMutation.SignIn? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // signIn has no nullable() wrapper, and signIn!! below throws NullPointerException if
          // the key never appears, so a response without it cannot become Data.
          0 -> signIn = ObjectAdapter(SignIn, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SignInMutation.Data(
        signIn = signIn!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignInMutation.Data,
    ) {
      writer.name("signIn")
      ObjectAdapter(SignIn, false).toJson(writer, customScalarAdapters, value.signIn)
    }
  }

  object SignIn : Adapter<SignInMutation.SignIn> {
    /**
     * Index 0 feeds loggedIn and index 1 feeds customerId.
     */
    val RESPONSE_NAMES: List<String> = listOf("loggedIn", "customerId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInMutation.SignIn {
      var loggedIn: Boolean? = null
      var customerId: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are read with nullable adapters, so a null or missing key gives null
          // rather than false or 0.
          0 -> loggedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> customerId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SignInMutation.SignIn(
        loggedIn = loggedIn,
        customerId = customerId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignInMutation.SignIn,
    ) {
      // Writes both keys in RESPONSE_NAMES order, including null values.
      writer.name("loggedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loggedIn)

      writer.name("customerId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.customerId)
    }
  }
}
