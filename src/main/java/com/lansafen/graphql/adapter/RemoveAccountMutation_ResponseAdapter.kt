/*
 * Converts the JSON response of the remove-account mutation into RemoveAccountMutation.Data and
 * back. Data reads the one top-level key "removeAccount" and hands its nested object to the
 * RemoveAccount adapter, which fills three nullable fields: an error code, a message and a success
 * flag. Both readers match keys with selectName against their RESPONSE_NAMES list, so keys may
 * come in any order, and a key that never appears leaves its field null. The writers emit the same
 * keys in a fixed order, each name followed by its value.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.RemoveAccountMutation

class RemoveAccountMutation_ResponseAdapter {
    /**
     * Top-level adapter: its RESPONSE_NAMES holds a single key, so selectName can only return
     * index 0 for a match.
     */
    object Data : Adapter<RemoveAccountMutation.Data> {
        val RESPONSE_NAMES = listOf("removeAccount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAccountMutation.Data {
            var _removeAccount: RemoveAccountMutation.RemoveAccount? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nested object is read through ObjectAdapter wrapped in nullable(), so a
                    // JSON null here gives a null removeAccount instead of a failure.
                    0 -> _removeAccount = ObjectAdapter(RemoveAccount, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveAccountMutation.Data(
                    removeAccount = _removeAccount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAccountMutation.Data) {
            writer.name("removeAccount")
            ObjectAdapter(RemoveAccount, false).nullable().toJson(writer, customScalarAdapters, value.removeAccount)
        }
    }

    object RemoveAccount : Adapter<RemoveAccountMutation.RemoveAccount> {
        val RESPONSE_NAMES = listOf("errorCode", "message", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAccountMutation.RemoveAccount {
            var _errorCode: Int? = null
            var _message: String? = null
            var _success: Boolean? = null
            // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES. If a key appears twice, the
            // later value overwrites the earlier one. The loop stops once selectName gives no
            // index from the list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveAccountMutation.RemoveAccount(
                errorCode = _errorCode,
                message = _message,
                success = _success
            )
        }

        /**
         * All three keys are written even when their values are null, so a null field comes out as
         * an explicit JSON null rather than a missing key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAccountMutation.RemoveAccount) {
            writer.name("errorCode")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
