/*
 * Converts the JSON result of the customer-editing mutation to and from EditCustomerMutation
 * models. Data reads the top-level editCustomer key and passes that nested object to the
 * EditCustomer adapter, which collects ten fields by their position in its RESPONSE_NAMES list.
 * Every customer field uses a nullable adapter, so a response missing any key still produces a
 * model with that field set to null. Writing sends the fields back out in the same fixed order.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.EditCustomerMutation

internal class EditCustomerMutation_ResponseAdapter(
) {
    object Data : Adapter<EditCustomerMutation.Data> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCustomerMutation.Data {
            // Null when the key is absent or its value is JSON null.
            var _editCustomer: EditCustomerMutation.EditCustomer? = null
            while (true) {
                // Index 0 is "editCustomer", and any other selectName result ends the loop and
                // returns.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into Kotlin null, and obj() reads the
                    // surrounding braces.
                    0 -> _editCustomer = EditCustomer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return EditCustomerMutation.Data(
                            editCustomer = _editCustomer
                        )
                }
            }
        }

        /**
         * Writes a single pair, and the caller owns the enclosing object.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditCustomerMutation.Data) {
            writer.name("editCustomer")
            EditCustomer.obj().nullable().toJson(writer, customScalarAdapters, value.editCustomer)
        }

        val RESPONSE_NAMES = listOf("editCustomer")
    }

    /**
     * No field here is required, so fromJson has no !! checks and a missing key just leaves that
     * field null.
     */
    object EditCustomer : Adapter<EditCustomerMutation.EditCustomer> {
        override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCustomerMutation.EditCustomer {
            // id and websiteId are read as integers, and every other field, including
            // defaultBilling and defaultShipping, is read as a string.
            var _id: Int? = null
            var _email: String? = null
            var _firstname: String? = null
            var _lastname: String? = null
            var _defaultBilling: String? = null
            var _defaultShipping: String? = null
            var _prefix: String? = null
            var _customerNo: String? = null
            var _dob: String? = null
            var _websiteId: Int? = null
            while (true) {
                // Each case number is the index of its key in RESPONSE_NAMES. For example, "dob"
                // sits at position 8, so its value lands in _dob. A repeated key overwrites the
                // earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _defaultBilling = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _defaultShipping = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _customerNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // After the last matching key, the else branch builds EditCustomer straight
                    // from the locals and passes null through for anything not seen.
                    9 -> _websiteId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return EditCustomerMutation.EditCustomer(
                            id = _id,
                            email = _email,
                            firstname = _firstname,
                            lastname = _lastname,
                            defaultBilling = _defaultBilling,
                            defaultShipping = _defaultShipping,
                            prefix = _prefix,
                            customerNo = _customerNo,
                            dob = _dob,
                            websiteId = _websiteId
                        )
                }
            }
        }

        /**
         * Writes all ten keys on every call, in RESPONSE_NAMES order, using JSON null for null
         * properties.
         */
        override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditCustomerMutation.EditCustomer) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("firstname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
            writer.name("lastname")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
            writer.name("defaultBilling")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
            writer.name("defaultShipping")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
            writer.name("prefix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
            writer.name("customerNo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerNo)
            writer.name("dob")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)
            writer.name("websiteId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.websiteId)
        }

        /**
         * Reordering this list without renumbering the when cases would store values in the wrong
         * fields.
         */
        val RESPONSE_NAMES = listOf("id", "email", "firstname", "lastname", "defaultBilling", "defaultShipping", "prefix", "customerNo", "dob", "websiteId")
    }
}
