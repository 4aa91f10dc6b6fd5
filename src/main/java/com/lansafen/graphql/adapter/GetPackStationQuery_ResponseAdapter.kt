/*
 * Converts the JSON result of the pack station lookup into GetPackStationQuery models and back.
 * Data reads an optional packstation array, Packstation reads each element, and each Packstation
 * passes its nested address object to Address. Every leaf field is nullable, so a missing key
 * yields null rather than an error. The JSON keys are snake_case, such as street_no and
 * packstation_id, and each one reaches its camelCase property through its position in
 * RESPONSE_NAMES.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.GetPackStationQuery

internal class GetPackStationQuery_ResponseAdapter(
) {
    /**
     * Holds four optional strings, so an address object with no listed keys still yields an
     * Address with every field null.
     */
    object Address : Adapter<GetPackStationQuery.Address> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPackStationQuery.Address {
            var _street: String? = null
            var _streetNo: String? = null
            var _zip: String? = null
            var _city: String? = null
            while (true) {
                // Case 1 matches "street_no", the second entry of RESPONSE_NAMES, and its value is
                // stored into streetNo.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _streetNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GetPackStationQuery.Address(
                            street = _street,
                            streetNo = _streetNo,
                            zip = _zip,
                            city = _city
                        )
                }
            }
        }

        /**
         * Writes the snake_case key street_no for streetNo, matching what fromJson expects.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPackStationQuery.Address) {
            writer.name("street")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
            writer.name("street_no")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNo)
            writer.name("zip")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        }

        /**
         * The positions here must match the when cases above.
         */
        val RESPONSE_NAMES = listOf("street", "street_no", "zip", "city")
    }

    object Data : Adapter<GetPackStationQuery.Data> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPackStationQuery.Data {
            // Stays null if the key is missing or its value is JSON null.
            var _packstation: List<GetPackStationQuery.Packstation>? = null
            while (true) {
                // Index 0 is "packstation", and any other result returns the collected Data.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both layers are optional. The whole list may be JSON null, and so may each
                    // entry, which gives List<Packstation>?. An empty array gives an empty list.
                    0 -> _packstation = Packstation.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return GetPackStationQuery.Data(
                            packstation = _packstation
                        )
                }
            }
        }

        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPackStationQuery.Data) {
            writer.name("packstation")
            // list() wraps the non-null object adapter and nullable() sits outside it, so only the
            // array as a whole may be null. Each element is written through Packstation.toJson.
            Packstation.obj().list().nullable().toJson(writer, customScalarAdapters, value.packstation)
        }

        val RESPONSE_NAMES = listOf("packstation")
    }

    object Packstation : Adapter<GetPackStationQuery.Packstation> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPackStationQuery.Packstation {
            // Both fields are optional, so a packstation entry of {} gives a Packstation with a
            // null id and a null address.
            var _packstationId: Int? = null
            var _address: GetPackStationQuery.Address? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _packstationId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The address sub-object is read by the Address adapter above, and a JSON null
                    // yields a null address.
                    1 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return GetPackStationQuery.Packstation(
                            packstationId = _packstationId,
                            address = _address
                        )
                }
            }
        }

        /**
         * Writes the keys in the order packstation_id, then address, with null values written out
         * explicitly.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPackStationQuery.Packstation) {
            writer.name("packstation_id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.packstationId)
            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        }

        /**
         * In fromJson, index 0 maps to packstationId and index 1 maps to address.
         */
        val RESPONSE_NAMES = listOf("packstation_id", "address")
    }
}
