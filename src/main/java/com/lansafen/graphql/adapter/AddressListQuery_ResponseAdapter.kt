/*
 * Maps the address-list response between JSON and AddressListQuery's types across three levels.
 * Data reads the nullable "addressList" object, AddressList reads its required "items" array, and
 * Item reads each address's sixteen fields. Every fromJson loops over selectName until the object
 * ends, fills local variables, then builds the result, checking required fields with !!. Every
 * toJson writes the same keys in RESPONSE_NAMES order, and the adapters share no state beyond
 * their fixed name lists.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddressListQuery

object AddressListQuery_ResponseAdapter {
  object Data : Adapter<AddressListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addressList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressListQuery.Data {
      var _addressList: AddressListQuery.AddressList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null addressList, and a missing key leaves it null
          // too.
          0 -> _addressList = AddressList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddressListQuery.Data(
        addressList = _addressList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressListQuery.Data) {
      writer.name("addressList")
      AddressList.obj().nullable().toJson(writer, customScalarAdapters, value.addressList)
    }
  }

  /**
   * Handles the wrapper around the address array, which has no other fields.
   */
  object AddressList : Adapter<AddressListQuery.AddressList> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressListQuery.AddressList {
      var _items: List<AddressListQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and obj() reads each element as an object. Neither level has
          // nullable(), so neither the array nor an element may be null.
          0 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "items" throws NullPointerException here, while an empty array gives an
      // empty list.
      return AddressListQuery.AddressList(
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressListQuery.AddressList) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<AddressListQuery.Item> {
    /**
     * Each name's index is its case number in fromJson below, so inserting or reordering a name
     * means renumbering those cases too; for example, "street" is 5 and "dhlAccount" is 15.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "prefix", "firstname", "lastname", "telephone", "street", "city", "postcode", "region", "regionId", "countryId", "company", "defaultBilling", "defaultShipping", "shipToPackstation", "dhlAccount")

    /**
     * Nine fields are required and use the non-null adapters: id, firstname, lastname, street,
     * city, postcode, countryId, defaultBilling and defaultShipping. The other seven use the
     * Nullable adapters and may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressListQuery.Item {
      var _id: String? = null
      var _prefix: String? = null
      var _firstname: String? = null
      var _lastname: String? = null
      var _telephone: String? = null
      var _street: List<String>? = null
      var _city: String? = null
      var _postcode: String? = null
      var _region: String? = null
      var _regionId: Int? = null
      var _countryId: String? = null
      var _company: String? = null
      var _defaultBilling: Boolean? = null
      var _defaultShipping: Boolean? = null
      var _shipToPackstation: Int? = null
      var _dhlAccount: String? = null
      // Keys may arrive in any order. selectName returns the matching index, skips keys not in the
      // list, and returns -1 at the end of the object, which exits through else.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstname = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastname = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // street is a required list of required strings, so the resulting List<String> is typed
          // to hold no nulls.
          5 -> _street = StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _postcode = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // regionId and shipToPackstation are the only Int fields, and both are nullable.
          9 -> _regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _countryId = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _defaultBilling = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _defaultShipping = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _shipToPackstation = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> _dhlAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, so one missing required
      // field fails the whole address list; for example, an item without "city" stops the read
      // here.
      return AddressListQuery.Item(
        id = _id!!,
        prefix = _prefix,
        firstname = _firstname!!,
        lastname = _lastname!!,
        telephone = _telephone,
        street = _street!!,
        city = _city!!,
        postcode = _postcode!!,
        region = _region,
        regionId = _regionId,
        countryId = _countryId!!,
        company = _company,
        defaultBilling = _defaultBilling!!,
        defaultShipping = _defaultShipping!!,
        shipToPackstation = _shipToPackstation,
        dhlAccount = _dhlAccount
      )
    }

    /**
     * Writes all sixteen keys in RESPONSE_NAMES order, writing JSON null for absent optional
     * values rather than leaving keys out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddressListQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("firstname")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
      writer.name("street")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.street)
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
      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
      writer.name("defaultBilling")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
      writer.name("defaultShipping")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
      writer.name("shipToPackstation")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.shipToPackstation)
      writer.name("dhlAccount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dhlAccount)
    }
  }
}
