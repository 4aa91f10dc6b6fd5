/*
 * Reads and writes the customer query's response in three nested layers. Data holds a nullable
 * customer, Customer holds profile fields plus a nullable list of addresses, and Address holds one
 * postal address. Data passes its "customer" value to Customer, and Customer passes each element
 * of "addresses" to Address, both through ObjectAdapter. Each fromJson collects values into locals
 * by the index selectName returns from that object's RESPONSE_NAMES and builds the model after the
 * loop. Every Customer field is nullable, while Address has required fields that are forced
 * non-null at the end.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.CustomerQuery

class CustomerQuery_ResponseAdapter {
  object Data : Adapter<CustomerQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Data {
      var customer: CustomerQuery.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for customer yields a null property through nullable(). An object is
          // parsed by Customer below.
          0 -> customer = ObjectAdapter(Customer, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CustomerQuery.Data(
        customer = customer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerQuery.Data,
    ) {
      writer.name("customer")
      ObjectAdapter(Customer, false).nullable().toJson(writer, customScalarAdapters,
          value.customer)
    }
  }

  object Customer : Adapter<CustomerQuery.Customer> {
    /**
     * The eleven names take indices 0 to 10, and each index must match its when branch. For
     * example, "defaultShipping" is index 7 and sets defaultShipping. A new field needs a name, a
     * branch with the matching index, and a constructor argument.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "addresses", "email", "firstname",
        "lastname", "dob", "defaultBilling", "defaultShipping", "prefix", "customerNo",
        "websiteId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.Customer {
      // All locals start as null, so a field absent from the JSON reaches the constructor as null
      // without any error.
      var id: Int? = null
      var addresses: List<CustomerQuery.Address>? = null
      var email: String? = null
      var firstname: String? = null
      var lastname: String? = null
      var dob: String? = null
      // On Customer, defaultBilling and defaultShipping are read as strings. Address reads fields
      // with the same names as Booleans.
      var defaultBilling: String? = null
      var defaultShipping: String? = null
      var prefix: String? = null
      var customerNo: String? = null
      var websiteId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Only the list as a whole may be null. Each element goes to Address without a
          // nullable() wrapper.
          1 -> addresses = ObjectAdapter(Address, false).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> dob = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> defaultBilling = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> defaultShipping = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> customerNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The last index, 10. Any other selectName result falls to else and ends the loop.
          10 -> websiteId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomerQuery.Customer(
        id = id,
        addresses = addresses,
        email = email,
        firstname = firstname,
        lastname = lastname,
        dob = dob,
        defaultBilling = defaultBilling,
        defaultShipping = defaultShipping,
        prefix = prefix,
        customerNo = customerNo,
        websiteId = websiteId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerQuery.Customer,
    ) {
      // Writes all eleven fields in RESPONSE_NAMES order, with null properties written as JSON
      // null.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("addresses")
      ObjectAdapter(Address, false).list().nullable().toJson(writer,
          customScalarAdapters, value.addresses)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)

      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)

      writer.name("dob")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dob)

      writer.name("defaultBilling")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)

      writer.name("defaultShipping")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)

      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)

      writer.name("customerNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerNo)

      writer.name("websiteId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.websiteId)
    }
  }

  object Address : Adapter<CustomerQuery.Address> {
    /**
     * Fourteen names map to indices 0 to 13. For example, "countryId" is index 9 and "prefix" is
     * index 13.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "company", "firstname", "lastname",
        "street", "city", "postcode", "region", "regionId", "countryId", "telephone",
        "defaultBilling", "defaultShipping", "prefix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerQuery.Address {
      // Even required fields start as null so they can be filled in whatever order the JSON gives.
      // The !! checks after the loop enforce that they were present.
      var id: String? = null
      var company: String? = null
      var firstname: String? = null
      var lastname: String? = null
      var street: List<String>? = null
      var city: String? = null
      var postcode: String? = null
      var region: String? = null
      var regionId: Int? = null
      var countryId: String? = null
      var telephone: String? = null
      var defaultBilling: Boolean? = null
      var defaultShipping: Boolean? = null
      var prefix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields use the non-null StringAdapter, while optional ones such as company
          // use NullableStringAdapter.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
          // street is a required list of non-null strings, so every line of it must be a string.
          4 -> street = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> postcode = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> countryId = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both default flags are required Booleans here, unlike the string-typed fields with the
          // same names on Customer.
          11 -> defaultBilling = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> defaultShipping = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, firstname, lastname, street, city, postcode, countryId, defaultBilling and
      // defaultShipping throws if any was never read. For example, an address with every field
      // except "city" fails at this point.
      return CustomerQuery.Address(
        id = id!!,
        company = company,
        firstname = firstname!!,
        lastname = lastname!!,
        street = street!!,
        city = city!!,
        postcode = postcode!!,
        region = region,
        regionId = regionId,
        countryId = countryId!!,
        telephone = telephone,
        defaultBilling = defaultBilling!!,
        defaultShipping = defaultShipping!!,
        prefix = prefix
      )
    }

    /**
     * Writes all fourteen fields in RESPONSE_NAMES order, using the same non-null or nullable
     * adapter as the read side, except for street.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerQuery.Address,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)

      writer.name("firstname")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstname)

      writer.name("lastname")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastname)

      writer.name("street")
      // A List<String> is accepted where nullable string elements are expected, so each line is
      // written as a plain JSON string.
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)

      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("postcode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postcode)

      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)

      writer.name("regionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)

      writer.name("countryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryId)

      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)

      // BooleanAdapter writes the non-null flags as JSON true or false.
      writer.name("defaultBilling")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)

      writer.name("defaultShipping")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)

      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
    }
  }
}
