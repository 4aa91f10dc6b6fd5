/*
 * Converts the JSON reply of AddAddressMutation to and from its Kotlin data classes. Data reads
 * the single addAddress field and hands the nested object to AddAddress, wrapped so that a JSON
 * null yields a null addAddress. AddAddress matches each incoming field name against
 * RESPONSE_NAMES, holds the value in a nullable local, and builds the object once no listed name
 * follows. It asserts that the required fields were seen. Both toJson methods write the same
 * fields back in the fixed order of the list.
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
import com.lansafen.graphql.AddAddressMutation

object AddAddressMutation_ResponseAdapter {

    object Data : Adapter<AddAddressMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "addAddress"
        )

        /**
         * Each selectName call returns the index of the next field name within RESPONSE_NAMES, and
         * any other result ends the loop, so this loop runs once per matched field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAddressMutation.Data {
            // If addAddress never appears in the object, this stays null and Data is built with a
            // null addAddress.
            var _addAddress: AddAddressMutation.AddAddress? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the braces of the nested object, and nullable() lets a JSON null
                    // through as a Kotlin null instead of handing it to AddAddress.
                    0 -> _addAddress = AddAddress.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return AddAddressMutation.Data(
                    addAddress = _addAddress
            )
        }

        /**
         * Only the field name and value are written here; the enclosing object braces come from
         * the obj() wrapper that callers put around this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAddressMutation.Data) {
            writer.name("addAddress")
            AddAddress.obj().nullable().toJson(writer, customScalarAdapters, value.addAddress)
        }
    }

    object AddAddress : Adapter<AddAddressMutation.AddAddress> {
        /**
         * Positions in this list are the indexes matched by the when branches below, with 0 for id
         * and 16 for dhlAccount, so reordering or inserting a name without updating the branches
         * puts values into the wrong properties.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "company",
                "firstname",
                "lastname",
                "street",
                "city",
                "postcode",
                "countryId",
                "region",
                "regionId",
                "telephone",
                "fax",
                "defaultBilling",
                "defaultShipping",
                "prefix",
                "shipToPackstation",
                "dhlAccount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAddressMutation.AddAddress {
            // Every local starts as null, so a field missing from the JSON stays null; for the
            // non-null properties, this is caught by the !! checks when the object is built.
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

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _firstname = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _lastname = StringAdapter.fromJson(reader, customScalarAdapters)
                    // street is read as a list whose elements all go through StringAdapter,
                    // matching the non-null List<String> property.
                    4 -> _street = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    5 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _postcode = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _countryId = StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _fax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both default flags use the non-null BooleanAdapter and are checked with !!
                    // below, so neither may be missing from the reply.
                    12 -> _defaultBilling = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _defaultShipping = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> _shipToPackstation = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    16 -> _dhlAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The !! operator throws NullPointerException if any required field was absent. These
            // are id, firstname, lastname, street, city, postcode, countryId, defaultBilling and
            // defaultShipping. For example, a reply without city fails here instead of yielding a
            // partial address.
            return AddAddressMutation.AddAddress(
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

        /**
         * Every one of the 17 names is written unconditionally in RESPONSE_NAMES order, and the
         * nullable adapters emit JSON null for null values, so the output always carries all keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAddressMutation.AddAddress) {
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
    }
}
