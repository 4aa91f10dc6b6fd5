/*
 * Converts the unreviewedProducts response between JSON and the UnreviewedProductsQuery model
 * classes, with one adapter object per level: Data holds the list, UnreviewedProduct each item,
 * and ProductImage its image. Each fromJson reads fields by name, in any order, into local
 * variables and builds the model at the end, so a missing field stays null. Each toJson writes
 * every field in a fixed order, nulls included. Nested levels are reached through the obj(),
 * nullable() and list() wrappers, which handle the JSON object, the null and the array around an
 * inner adapter.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.UnreviewedProductsQuery

class UnreviewedProductsQuery_ResponseAdapter {
  object Data : Adapter<UnreviewedProductsQuery.Data> {
    /**
     * The position of each name here is the branch number that selectName yields in fromJson, so
     * the order must match the when cases.
     */
    val RESPONSE_NAMES: List<String> = listOf("unreviewedProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnreviewedProductsQuery.Data {
      var unreviewedProducts: List<UnreviewedProductsQuery.UnreviewedProduct?>? = null
      while (true) {
        // selectName gives the index of the next known field name, and any other result ends the
        // loop. A field that appears twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: the field may be null, or else an array whose elements may
          // each be null, or else objects read by UnreviewedProduct. For example, [{...}, null]
          // gives a two-element list whose second entry is null.
          0 -> unreviewedProducts = UnreviewedProduct.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UnreviewedProductsQuery.Data(
        unreviewedProducts = unreviewedProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnreviewedProductsQuery.Data,
    ) {
      // Writes name/value pairs only; the enclosing JSON object is opened and closed by the caller
      // or by obj().
      writer.name("unreviewedProducts")
      UnreviewedProduct.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.unreviewedProducts)
    }
  }

  object UnreviewedProduct : Adapter<UnreviewedProductsQuery.UnreviewedProduct> {
    /**
     * These five names, in this order, are the indexes 0 to 4 matched in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("entityId", "name", "sku", "productImage", "cosBrand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnreviewedProductsQuery.UnreviewedProduct {
      var entityId: String? = null
      var name: String? = null
      var sku: String? = null
      var productImage: UnreviewedProductsQuery.ProductImage? = null
      var cosBrand: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // productImage may be JSON null; otherwise obj() opens the nested object and
          // ProductImage reads it.
          3 -> productImage = ProductImage.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> cosBrand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are nullable, so an item with none of the known names still builds.
      return UnreviewedProductsQuery.UnreviewedProduct(
        entityId = entityId,
        name = name,
        sku = sku,
        productImage = productImage,
        cosBrand = cosBrand
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnreviewedProductsQuery.UnreviewedProduct,
    ) {
      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("productImage")
      ProductImage.obj().nullable().toJson(writer, customScalarAdapters, value.productImage)

      writer.name("cosBrand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cosBrand)
    }
  }

  object ProductImage : Adapter<UnreviewedProductsQuery.ProductImage> {
    val RESPONSE_NAMES: List<String> = listOf("retina")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnreviewedProductsQuery.ProductImage {
      var retina: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> retina = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An image object without retina yields ProductImage(retina = null).
      return UnreviewedProductsQuery.ProductImage(
        retina = retina
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnreviewedProductsQuery.ProductImage,
    ) {
      writer.name("retina")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.retina)
    }
  }
}
