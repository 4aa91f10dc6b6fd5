/*
 * Converts the JSON response of ProductCardsQuery to and from its model objects. Data reads the
 * optional productListBySkus object, and ProductListBySkus reads its required items array. Item
 * reads the __typename of each element, then reads the same element a second time through the
 * ProductCard fragment adapter. Item relies on rewinding the reader to the start of the element,
 * and ProductListBySkus wraps Item in a buffered ObjectAdapter (the true flag) for both reading
 * and writing.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.ProductCardsQuery
import com.lansafen.graphql.fragment.ProductCardImpl_ResponseAdapter

object ProductCardsQuery_ResponseAdapter {
  object Data : Adapter<ProductCardsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productListBySkus")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCardsQuery.Data {
      var productListBySkus: ProductCardsQuery.ProductListBySkus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productListBySkus = ObjectAdapter(ProductListBySkus,
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductCardsQuery.Data(
        productListBySkus = productListBySkus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductCardsQuery.Data
    ) {
      writer.name("productListBySkus")
      ObjectAdapter(ProductListBySkus, false).nullable().toJson(writer, customScalarAdapters,
          value.productListBySkus)
    }
  }

  object Item : Adapter<ProductCardsQuery.Item> {
    /**
     * The loop picks out only __typename; the remaining fields of the element are read by the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename",)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCardsQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Without the rewind, the reader would sit past the fields the loop consumed. ProductCard
      // instead parses the whole element from its start, and its result is stored next to
      // __typename.
      val productCard = ProductCardImpl_ResponseAdapter.ProductCard.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so a missing one throws NullPointerException at the !!.
      return ProductCardsQuery.Item(
        __typename = __typename!!,
        productCard = productCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductCardsQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested key, mirroring how they were read from one element.
      ProductCardImpl_ResponseAdapter.ProductCard.toJson(writer, customScalarAdapters,
          value.productCard)
    }
  }

  object ProductListBySkus : Adapter<ProductCardsQuery.ProductListBySkus> {
    val RESPONSE_NAMES: List<String> = listOf("items")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCardsQuery.ProductListBySkus {
      var items: List<ProductCardsQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers each element, which lets Item.fromJson rewind over it.
          0 -> items = ObjectAdapter(Item, true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductCardsQuery.ProductListBySkus(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductCardsQuery.ProductListBySkus
    ) {
      writer.name("items")
      // obj(true) builds the same buffered wrapper as the read side, and each Item is written as a
      // single object.
      Item.obj(true).list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }
}
