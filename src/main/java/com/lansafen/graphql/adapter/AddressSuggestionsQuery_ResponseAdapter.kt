/*
 * Converts the JSON response of AddressSuggestionsQuery into its Data class and back. Data reads
 * its one top-level key and passes the list it holds to AddressSuggestion, wrapped in
 * ObjectAdapter, list() and nullable(), so each element is parsed as its own object. toJson
 * follows the same path in reverse. Every field on both levels is nullable, so a key missing from
 * the JSON leaves its property null.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.AddressSuggestionsQuery

object AddressSuggestionsQuery_ResponseAdapter {
    object Data : Adapter<AddressSuggestionsQuery.Data> {
        /**
         * A key's position in this list is the index selectName returns, so the list must stay in
         * step with the when branches below.
         */
        val RESPONSE_KEYS = listOf("addressSuggestions")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AddressSuggestionsQuery.Data {
            // Stays null when the key is absent. The list itself may be null, but its element
            // adapter is not wrapped in nullable().
            var addressSuggestions: List<AddressSuggestionsQuery.AddressSuggestion>? = null

            // Reads fields until selectName returns anything other than 0, then builds the result.
            // This adapter never opens or closes the JSON object itself.
            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    // A new adapter chain is built on each read. For example, [{"city": "A"}]
                    // yields one AddressSuggestion with city A and all other fields null.
                    0 -> addressSuggestions = ObjectAdapter(
                            AddressSuggestion, false).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AddressSuggestionsQuery.Data(
                addressSuggestions = addressSuggestions
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddressSuggestionsQuery.Data
        ) {
            // Writes only the name and value into an object the caller has already opened. A null
            // list is still written, as JSON null, rather than skipped.
            writer.name("addressSuggestions")
            ObjectAdapter(AddressSuggestion, false).list().nullable().toJson(writer, customScalarAdapters, value.addressSuggestions)
        }
    }

    object AddressSuggestion : Adapter<AddressSuggestionsQuery.AddressSuggestion> {
        /**
         * This order fixes the indices 0 to 5 matched in fromJson. Adding a field needs a new key
         * here and a new branch at the same index.
         */
        val RESPONSE_KEYS = listOf("street", "postcode", "city", "countryId", "regionId", "matchedInput")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AddressSuggestionsQuery.AddressSuggestion {
            var street: String? = null
            var postcode: String? = null
            var city: String? = null
            var countryId: String? = null
            var regionId: Int? = null
            var matchedInput: Boolean? = null

            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    0 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> countryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> matchedInput = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AddressSuggestionsQuery.AddressSuggestion(
                street = street,
                postcode = postcode,
                city = city,
                countryId = countryId,
                regionId = regionId,
                matchedInput = matchedInput
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddressSuggestionsQuery.AddressSuggestion
        ) {
            // Every field is written in key order, nulls included, so the output always carries
            // all six keys.
            writer.name("street")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
            writer.name("postcode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("countryId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryId)
            writer.name("regionId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
            writer.name("matchedInput")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matchedInput)
        }
    }
}
