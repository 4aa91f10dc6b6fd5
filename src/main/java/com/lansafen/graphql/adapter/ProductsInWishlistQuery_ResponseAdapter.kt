/*
 * Converts the JSON response of ProductsInWishlistQuery into its Kotlin model types and back. Data
 * reads the productsInWishlist array and passes each non-null element to ProductsInWishlist, which
 * passes its productImage object to ProductImage, so parsing descends Data → ProductsInWishlist →
 * ProductImage. Each fromJson matches keys against RESPONSE_NAMES with selectName and stores the
 * values in local vars, then builds the model once the loop ends. toJson writes the same keys in a
 * fixed order. The adapters are stateless objects that only refer to one another.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.ProductsInWishlistQuery

/**
 * Reads and writes the response of [ProductsInWishlistQuery].
 */
public class ProductsInWishlistQuery_ResponseAdapter {
  /**
   * @see [ProductsInWishlistQuery.Data]
   */
  public object Data : Adapter<ProductsInWishlistQuery.Data> {
    /**
     * The position of each name here is the number the when branches in fromJson switch on, so
     * adding or reordering names must keep both in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("productsInWishlist")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsInWishlistQuery.Data {
      var _productsInWishlist: List<ProductsInWishlistQuery.ProductsInWishlist?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable lets the whole field be JSON null, list walks the array, and the
          // inner nullable keeps null entries, so [null, {...}] becomes a two-element list whose
          // first element is null. ObjectAdapter opens and closes each element object around
          // ProductsInWishlist.fromJson, which reads only the fields inside.
          0 -> _productsInWishlist = ObjectAdapter(ProductsInWishlist, false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, productsInWishlist stays null rather than failing.
      return ProductsInWishlistQuery.Data(
        productsInWishlist = _productsInWishlist
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsInWishlistQuery.Data
    ) {
      // Only the name and value are written here; the braces around the object come from the
      // caller.
      writer.name("productsInWishlist")
      ObjectAdapter(ProductsInWishlist, false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.productsInWishlist)
    }
  }

  /**
   * @see [ProductsInWishlistQuery.ProductImage]
   */
  public object ProductImage : Adapter<ProductsInWishlistQuery.ProductImage> {
    public val RESPONSE_NAMES: List<String> = listOf("default")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsInWishlistQuery.ProductImage {
      var _default: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so a JSON null here is not accepted as a value.
          0 -> _default = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` makes an object without a default key throw NullPointerException instead of
      // building a ProductImage.
      return ProductsInWishlistQuery.ProductImage(
        default = _default!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsInWishlistQuery.ProductImage
    ) {
      writer.name("default")
      StringAdapter.toJson(writer, customScalarAdapters, value.default)
    }
  }

  /**
   * @see [ProductsInWishlistQuery.ProductsInWishlist]
   */
  public object ProductsInWishlist : Adapter<ProductsInWishlistQuery.ProductsInWishlist> {
    /**
     * Ten keys map to branch indexes 0 to 9; for example finalPrice is at index 7 and so fills
     * _finalPrice.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "itemId",
        "sku",
        "name",
        "normPrice",
        "cosContent",
        "cosBrand",
        "price",
        "finalPrice",
        "isInStock",
        "productImage"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsInWishlistQuery.ProductsInWishlist {
      // Every field starts null and stays null when its key is absent, because all ten model
      // fields are built from these nullable locals without `!!`.
      var _itemId: String? = null
      var _sku: String? = null
      var _name: String? = null
      var _normPrice: String? = null
      var _cosContent: String? = null
      var _cosBrand: String? = null
      var _price: Double? = null
      var _finalPrice: Double? = null
      var _isInStock: Boolean? = null
      var _productImage: ProductsInWishlistQuery.ProductImage? = null

      // A key seen twice overwrites the earlier value, since each branch simply reassigns its var.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _normPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _cosContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _cosBrand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // price and finalPrice are read as Double while normPrice is read as a String, so the
          // three are not interchangeable in the model.
          6 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _finalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // productImage may be null or an object; a non-null object goes to ProductImage, whose
          // own `!!` on default can throw from inside this call.
          9 -> _productImage = ObjectAdapter(ProductImage, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductsInWishlistQuery.ProductsInWishlist(
        itemId = _itemId,
        sku = _sku,
        name = _name,
        normPrice = _normPrice,
        cosContent = _cosContent,
        cosBrand = _cosBrand,
        price = _price,
        finalPrice = _finalPrice,
        isInStock = _isInStock,
        productImage = _productImage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsInWishlistQuery.ProductsInWishlist
    ) {
      // Fields are written in RESPONSE_NAMES order, and null fields are still written as JSON null
      // rather than skipped.
      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("normPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.normPrice)
      writer.name("cosContent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cosContent)
      writer.name("cosBrand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cosBrand)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("finalPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("productImage")
      // A non-null image is wrapped in an object by ObjectAdapter; null is written as JSON null.
      ObjectAdapter(ProductImage, false).nullable().toJson(writer, customScalarAdapters,
          value.productImage)
    }
  }
}
