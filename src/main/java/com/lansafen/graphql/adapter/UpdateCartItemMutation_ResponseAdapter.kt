/*
 * Converts the JSON response of UpdateCartItemMutation into its Data and UpdateCartItem model
 * objects, and writes those models back out as JSON. Data reads the single "updateCartItem" key
 * and hands the nested object to the UpdateCartItem adapter through ObjectAdapter wrapped in
 * nullable(), so a JSON null there becomes a null property instead of an error. Each fromJson
 * keeps fields in local nullable variables while selectName matches keys against RESPONSE_NAMES,
 * and builds the model only after the loop ends. toJson writes the same keys in the list's order
 * and writes no object braces of its own.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.UpdateCartItemMutation

public object UpdateCartItemMutation_ResponseAdapter {
  public object Data : Adapter<UpdateCartItemMutation.Data> {
    /**
     * selectName returns a position in this list, so the list order must stay in step with the
     * when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateCartItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCartItemMutation.Data {
      var _updateCartItem: UpdateCartItemMutation.UpdateCartItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateCartItem =
              ObjectAdapter(UpdateCartItem, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "updateCartItem" never appeared, the local is still null and Data is built with a null
      // item rather than failing.
      return UpdateCartItemMutation.Data( updateCartItem = _updateCartItem)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCartItemMutation.Data,
    ) {
      writer.name("updateCartItem")
      ObjectAdapter(UpdateCartItem, false).nullable().toJson(writer, customScalarAdapters,
          value.updateCartItem)
    }
  }

  public object UpdateCartItem : Adapter<UpdateCartItemMutation.UpdateCartItem> {
    /**
     * Index 0 is itemId through index 5 productType; inserting or reordering an entry shifts every
     * branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "itemId",
      "sku",
      "qty",
      "name",
      "price",
      "productType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCartItemMutation.UpdateCartItem {
      var _itemId: String? = null
      var _sku: String? = null
      var _qty: Double? = null
      var _name: String? = null
      var _price: Double? = null
      var _productType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          // qty and price are read as Double, so a JSON integer such as 2 arrives as 2.0.
          2 -> _qty = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // itemId, sku, qty and price are required: if any of those keys was absent, its local is
      // still null and !! throws NullPointerException, while name and productType may stay null. A
      // repeated key overwrites the earlier value.
      return UpdateCartItemMutation.UpdateCartItem( itemId = _itemId!!, sku = _sku!!, qty =
          _qty!!, name = _name, price = _price!!, productType = _productType)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCartItemMutation.UpdateCartItem,
    ) {
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("qty")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
      writer.name("name")
      // A null name is written as an explicit JSON null, not left out, and the same holds for
      // productType.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
    }
  }
}
