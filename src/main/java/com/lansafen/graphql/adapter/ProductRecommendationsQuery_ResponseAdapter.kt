/*
 * Maps the JSON response of ProductRecommendationsQuery to its classes and back through nested
 * Data, Product, Recommendations and Item adapters. Each level reads its own keys with selectName
 * and skips the rest. product and recommendations come out as optional values, while items is a
 * required list. Items are buffered with obj(true) so that Item.fromJson can rewind and pass the
 * same object to the ProductCard fragment adapter. When writing, the fragment's keys go straight
 * into the item object after __typename.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.ProductRecommendationsQuery
import com.lansafen.graphql.fragment.ProductCardImpl_ResponseAdapter

public object ProductRecommendationsQuery_ResponseAdapter {
  public object Data : Adapter<ProductRecommendationsQuery.Data> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "product"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductRecommendationsQuery.Data {
      var product: ProductRecommendationsQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Product is not buffered because its adapter never rewinds; a JSON null gives a null
          // product.
          0 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductRecommendationsQuery.Data(
        product = product
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductRecommendationsQuery.Data,
    ) {
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  public object Product : Adapter<ProductRecommendationsQuery.Product> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "recommendations"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductRecommendationsQuery.Product {
      var recommendations: ProductRecommendationsQuery.Recommendations? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // A missing or null recommendations key leaves the field null without any error.
          0 -> recommendations = Recommendations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductRecommendationsQuery.Product(
        recommendations = recommendations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductRecommendationsQuery.Product,
    ) {
      writer.name("recommendations")
      Recommendations.obj().nullable().toJson(writer, customScalarAdapters, value.recommendations)
    }
  }

  public object Recommendations : Adapter<ProductRecommendationsQuery.Recommendations> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "items"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductRecommendationsQuery.Recommendations {
      var items: List<ProductRecommendationsQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // obj(true) buffers every item; the rewind in Item.fromJson depends on this.
          0 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is required: if the key is absent, !! throws NullPointerException, while an empty
      // array gives an empty list.
      return ProductRecommendationsQuery.Recommendations(
        items = items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductRecommendationsQuery.Recommendations,
    ) {
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  public object Item : Adapter<ProductRecommendationsQuery.Item> {
    /**
     * Only __typename is listed, so every ProductCard key is skipped in the first pass and read
     * after the rewind.
     */
    public val RESPONSE_KEYS: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductRecommendationsQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // Reads the ProductCard fragment from the start of the buffered item object.
      val productCard = ProductCardImpl_ResponseAdapter.ProductCard.fromJson(reader, customScalarAdapters)
      // !! fails the parse when __typename was missing from the item.
      return ProductRecommendationsQuery.Item(
        __typename = __typename!!,
        productCard = productCard,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductRecommendationsQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key name is written first, so the ProductCard fields sit in the same JSON object as
      // __typename.
      ProductCardImpl_ResponseAdapter.ProductCard.toJson(writer, customScalarAdapters,
          value.productCard)
    }
  }
}
