/*
 * Parses and writes the social-connect login response as three nested levels: Data holds an
 * optional socialConnectLogin, which holds optional status, message and customerData, and
 * customerData holds a required customerId and token. Each fromJson follows the same loop,
 * collecting known members into local variables until the reader reports no further match, and
 * then builds the immutable model. Outer adapters hand nested objects to the inner adapters
 * through ObjectAdapter(...).nullable(), so a JSON null at either nested level becomes a Kotlin
 * null rather than an error. Only the innermost fields are enforced as present.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.SocialConnectLoginMutation

class SocialConnectLoginMutation_ResponseAdapter {
  object SocialConnectLogin : Adapter<SocialConnectLoginMutation.SocialConnectLogin> {
    /**
     * The indices of these names are the cases in fromJson's when, so reordering the list without
     * changing the cases would route values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "message", "customerData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialConnectLoginMutation.SocialConnectLogin {
      var _status: Int? = null
      var _message: String? = null
      var _customerData: SocialConnectLoginMutation.CustomerData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableIntAdapter.fromJson(reader, customScalarAdapters) 
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          // nullable() lets a JSON null here become a null customerData, while a non-null object
          // is passed to the CustomerData adapter below.
          2 -> _customerData = ObjectAdapter(CustomerData, false).nullable().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      // All three fields may stay null: a response such as {"status": 200} yields message and
      // customerData as null.
      return SocialConnectLoginMutation.SocialConnectLogin(
        status = _status,
        message = _message,
        customerData = _customerData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SocialConnectLoginMutation.SocialConnectLogin
    ) {
      writer.name("status")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("customerData")
      // The write side mirrors the read side, so a null customerData is written as a JSON null
      // rather than being left out.
      ObjectAdapter(CustomerData, false).nullable().toJson(writer, customScalarAdapters, value.customerData)
    }
  }

  object CustomerData : Adapter<SocialConnectLoginMutation.CustomerData> {
    val RESPONSE_NAMES: List<String> = listOf("customerId", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialConnectLoginMutation.CustomerData {
      var _customerId: String? = null
      var _token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerId = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> _token = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Unlike the outer levels, both fields are required: if customerData arrives without a
      // token, the !! throws and the whole parse fails.
      return SocialConnectLoginMutation.CustomerData(
        customerId = _customerId!!,
        token = _token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SocialConnectLoginMutation.CustomerData
    ) {
      writer.name("customerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  object Data : Adapter<SocialConnectLoginMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("socialConnectLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialConnectLoginMutation.Data {
      var _socialConnectLogin: SocialConnectLoginMutation.SocialConnectLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null socialConnectLogin is accepted, so Data can be built even when the mutation
          // yields no result object.
          0 -> _socialConnectLogin = ObjectAdapter(SocialConnectLogin, false).nullable().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      return SocialConnectLoginMutation.Data(
        socialConnectLogin = _socialConnectLogin
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SocialConnectLoginMutation.Data
    ) {
      writer.name("socialConnectLogin")
      ObjectAdapter(SocialConnectLogin, false).nullable().toJson(writer, customScalarAdapters, value.socialConnectLogin)
    }
  }
}
