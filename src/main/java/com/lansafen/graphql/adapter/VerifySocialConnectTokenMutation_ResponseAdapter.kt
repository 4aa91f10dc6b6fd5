/*
 * Converts the JSON response of VerifySocialConnectTokenMutation into three nested models, Data,
 * VerifySocialConnectToken and CustomerData, and writes them back. Data passes its one key to the
 * VerifySocialConnectToken adapter, which in turn passes "customerData" to the CustomerData
 * adapter, each step through ObjectAdapter wrapped in nullable() so that a JSON null stops the
 * descent with a null property. Each fromJson collects fields in locals while selectName matches
 * keys against RESPONSE_NAMES, then builds the model. Only CustomerData has required fields; the
 * outer levels accept any of their keys missing.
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
import com.lansafen.graphql.VerifySocialConnectTokenMutation

public object VerifySocialConnectTokenMutation_ResponseAdapter {
  public object Data : Adapter<VerifySocialConnectTokenMutation.Data> {
    /**
     * selectName reports the key as index 0 of this list, which the single branch below relies on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("verifySocialConnectToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifySocialConnectTokenMutation.Data {
      var _verifySocialConnectToken: VerifySocialConnectTokenMutation.VerifySocialConnectToken? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _verifySocialConnectToken =
              ObjectAdapter(VerifySocialConnectToken, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // When the key is absent the local stays null, so Data carries a null result instead of
      // failing.
      return VerifySocialConnectTokenMutation.Data( verifySocialConnectToken =
          _verifySocialConnectToken)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifySocialConnectTokenMutation.Data,
    ) {
      writer.name("verifySocialConnectToken")
      ObjectAdapter(VerifySocialConnectToken, false).nullable().toJson(writer, customScalarAdapters,
          value.verifySocialConnectToken)
    }
  }

  public object VerifySocialConnectToken : Adapter<VerifySocialConnectTokenMutation.VerifySocialConnectToken> {
    /**
     * Index 0 is status, 1 message, 2 customerData; the when branches in fromJson use these
     * positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "message", "customerData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifySocialConnectTokenMutation.VerifySocialConnectToken {
      var _status: Int? = null
      var _message: String? = null
      var _customerData: VerifySocialConnectTokenMutation.CustomerData? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              _customerData =
              ObjectAdapter(CustomerData, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are nullable and none uses !!, so an empty JSON object yields a model
      // whose status, message and customerData are all null.
      return VerifySocialConnectTokenMutation.VerifySocialConnectToken( status = _status, message =
          _message, customerData = _customerData)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifySocialConnectTokenMutation.VerifySocialConnectToken,
    ) {
      writer.name("status")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("customerData")
      // A null customerData is written as an explicit JSON null; otherwise ObjectAdapter writes it
      // as a nested object.
      ObjectAdapter(CustomerData, false).nullable().toJson(writer, customScalarAdapters,
          value.customerData)
    }
  }

  public object CustomerData : Adapter<VerifySocialConnectTokenMutation.CustomerData> {
    /**
     * customerId is index 0 and token index 1, matching the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("customerId", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifySocialConnectTokenMutation.CustomerData {
      var _customerId: String? = null
      var _token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a customerData object missing either key leaves its local null
      // and !! throws NullPointerException, which fails the whole response parse.
      return VerifySocialConnectTokenMutation.CustomerData( customerId = _customerId!!, token =
          _token!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifySocialConnectTokenMutation.CustomerData,
    ) {
      writer.name("customerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
      writer.name("token")
      // Keys are written in the same order as RESPONSE_NAMES, and neither value can be null here.
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
