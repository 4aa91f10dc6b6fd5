/*
 * Converts the JSON result of the address-editing mutation to and from EditAddressMutation models.
 * Data reads the single top-level editAddress key and passes that nested object to the EditAddress
 * adapter. EditAddress collects 17 address fields into local variables and builds the model once
 * no more listed keys follow. Both readers loop on selectName, so keys may arrive in any order,
 * but each integer case must match the position of its name in RESPONSE_NAMES. The toJson methods
 * write the same fields back out in a fixed order.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.EditAddressMutation

internal class EditAddressMutation_ResponseAdapter(
) {
    object Data : Adapter<EditAddressMutation.Data> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAddressMutation.Data {
            // Stays null when the key is missing or holds JSON null, and Data is then built with a
            // null editAddress.
            var _editAddress: EditAddressMutation.EditAddress? = null
            while (true) {
                // selectName gives the position of the next key in RESPONSE_NAMES, and any other
                // result ends the loop and returns what has been collected. If a key repeats, the
                // later value overwrites the earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() handles the braces of the nested object, and nullable() turns a JSON
                    // null into Kotlin null before EditAddress.fromJson is reached.
                    0 -> _editAddress = EditAddress.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return EditAddressMutation.Data(
                            editAddress = _editAddress
                        )
                }
            }
        }

        /**
         * Writes only a name/value pair, so the enclosing object must already be open on the
         * writer.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAddressMutation.Data) {
            writer.name("editAddress")
            EditAddress.obj().nullable().toJson(writer, customScalarAdapters, value.editAddress)
        }

        val RESPONSE_NAMES = listOf("editAddress")
    }

    /**
     * Required fields are read with non-null adapters and forced with !! when the object is built,
     * while optional ones use nullable adapters and pass through as they are.
     */
    object EditAddress : Adapter<EditAddressMutation.EditAddress> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAddressMutation.EditAddress {
            // Every local starts as null, so a required key that never arrived shows up as a
            // failure at build time rather than as a default value.
            var _id: String? = null
            var _company: String? = null
            var _firstname: String? = null
            var _lastname: String? = null
            var _street: List<String>? = null
            var _city: String? = null
            var _postcode: String? = null
            var _countryId: String? = null
            var _region: String? = null
            var _regionId: Int? = null
            var _telephone: String? = null
            var _fax: String? = null
            var _defaultBilling: Boolean? = null
            var _defaultShipping: Boolean? = null
            var _prefix: String? = null
            var _shipToPackstation: Int? = null
            var _dhlAccount: String? = null
            // For example, a payload with the keys "city", "id", "city" sets _city twice and keeps
            // the second value. The order of keys in the JSON does not matter.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This is a non-null adapter, so a JSON null here makes the read fail instead
                    // of storing null.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _firstname = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _lastname = StringAdapter.fromJson(reader, customScalarAdapters)
                    // An empty JSON array gives an empty list, while a missing key makes street =
                    // _street!! throw when the model is built.
                    4 -> _street = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    5 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _postcode = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _countryId = StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _fax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both default flags are required, so if either is absent, the !! at build
                    // time throws NullPointerException.
                    12 -> _defaultBilling = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _defaultShipping = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> _shipToPackstation = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // In the else branch below, company, region, regionId, telephone, fax, prefix,
                    // shipToPackstation and dhlAccount may stay null, and every other field must
                    // have been seen.
                    16 -> _dhlAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return EditAddressMutation.EditAddress(
                            id = _id!!,
                            company = _company,
                            firstname = _firstname!!,
                            lastname = _lastname!!,
                            street = _street!!,
                            city = _city!!,
                            postcode = _postcode!!,
                            countryId = _countryId!!,
                            region = _region,
                            regionId = _regionId,
                            telephone = _telephone,
                            fax = _fax,
                            defaultBilling = _defaultBilling!!,
                            defaultShipping = _defaultShipping!!,
                            prefix = _prefix,
                            shipToPackstation = _shipToPackstation,
                            dhlAccount = _dhlAccount
                        )
                }
            }
        }

        /**
         * Writes all 17 keys on every call, with explicit JSON null for absent optional values, in
         * the same order as RESPONSE_NAMES.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAddressMutation.EditAddress) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("company")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
            writer.name("firstname")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
            writer.name("lastname")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
            writer.name("street")
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)
            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("postcode")
            StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
            writer.name("countryId")
            StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
            writer.name("region")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
            writer.name("regionId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
            writer.name("telephone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
            writer.name("fax")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fax)
            writer.name("defaultBilling")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
            writer.name("defaultShipping")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
            writer.name("prefix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
            writer.name("shipToPackstation")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.shipToPackstation)
            writer.name("dhlAccount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.dhlAccount)
        }

        /**
         * The position in this list is the integer the when above matches on, so inserting or
         * reordering a name shifts every later case.
         */
        val RESPONSE_NAMES = listOf("id", "company", "firstname", "lastname", "street", "city", "postcode", "countryId", "region", "regionId", "telephone", "fax", "defaultBilling", "defaultShipping", "prefix", "shipToPackstation", "dhlAccount")
    }
}
