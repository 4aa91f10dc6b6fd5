/*
 * Converts the JSON response of the search-suggestions query into SearchSuggestionsQuery model
 * objects and back again. Data reads the one "suggest" object through Suggest. Suggest hands its
 * "suggestList" array to SuggestList and its "productList" object to ProductList. ProductList
 * passes each array element to Item and its "pagination" object to Pagination, and Item passes
 * "productImage" to ProductImage. Every fromJson works the same way: each field starts as null, is
 * filled when selectName reports its key, and the model is then built, with !! asserting the
 * fields the model needs non-null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.SearchSuggestionsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "ConvertToStringTemplate",
  "SpellCheckingInspection",
  "ObjectPropertyName",
)
object SearchSuggestionsQuery_ResponseAdapter {
  /**
   * Root adapter. The index selectName returns is a position in RESPONSE_NAMES, so the when
   * branches must keep the same order as that list.
   */
  object Data : Adapter<SearchSuggestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("suggest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Data {
      var suggest: SearchSuggestionsQuery.Suggest? = null
      // The loop stops at the first result that is not 0. A missing "suggest" key leaves suggest
      // null, exactly as an explicit JSON null would.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ObjectAdapter handles the surrounding braces, so Suggest.fromJson sees only the
          // fields. nullable() lets a JSON null come back as Kotlin null.
          0 -> suggest = ObjectAdapter(Suggest, false).nullable().fromJson(reader, customScalarAdapters) as SearchSuggestionsQuery.Suggest?
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.Data(suggest)
    }

    /**
     * Writes only the key/value pair, so the enclosing object must already be open on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Data) {
      writer.name("suggest")
      ObjectAdapter(Suggest, false).nullable().toJson(writer, customScalarAdapters, value.suggest)
    }
  }

  /**
   * Neither of its two fields is asserted, so a "suggest" object with no known keys still yields a
   * Suggest with both fields null.
   */
  object Suggest : Adapter<SearchSuggestionsQuery.Suggest> {
    val RESPONSE_NAMES: List<String> = listOf("suggestList", "productList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Suggest {
      var suggestList: List<SearchSuggestionsQuery.SuggestList?>? = null
      var productList: SearchSuggestionsQuery.ProductList? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain has three layers. The outer nullable() accepts "suggestList": null, list()
          // reads the array, and the inner nullable() accepts null elements. For example, [null,
          // {"value":"a"}] becomes a two-entry list whose first entry is null.
          0 -> suggestList = ObjectAdapter(SuggestList, false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<SearchSuggestionsQuery.SuggestList?>?
          1 -> productList = ObjectAdapter(ProductList, false).nullable().fromJson(reader, customScalarAdapters) as SearchSuggestionsQuery.ProductList?
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.Suggest(
        suggestList = suggestList,
        productList = productList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Suggest) {
      writer.name("suggestList")
      // Uses the same adapter chain as reading, so a null list and null elements are written back
      // as JSON null.
      ObjectAdapter(SuggestList, false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.suggestList)

      writer.name("productList")
      ObjectAdapter(ProductList, false).nullable().toJson(writer, customScalarAdapters, value.productList)
    }
  }

  /**
   * Reads a single suggestion whose text is required.
   */
  object SuggestList : Adapter<SearchSuggestionsQuery.SuggestList> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.SuggestList {
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the "value" key never appeared, value!! throws NullPointerException instead of
      // producing a SuggestList.
      return SearchSuggestionsQuery.SuggestList(
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.SuggestList) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Unlike Suggest, both of its fields are required.
   */
  object ProductList : Adapter<SearchSuggestionsQuery.ProductList> {
    val RESPONSE_NAMES: List<String> = listOf("items", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.ProductList {
      var items: List<SearchSuggestionsQuery.Item>? = null
      var pagination: SearchSuggestionsQuery.Pagination? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are read through ObjectAdapter(Item) without nullable(), unlike the
          // SuggestList chain, so the model's list type holds non-null Items.
          0 -> items = ObjectAdapter(Item, false).list().fromJson(reader, customScalarAdapters)
          1 -> pagination = ObjectAdapter(Pagination, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response that omits "items" or "pagination" throws NullPointerException here.
      return SearchSuggestionsQuery.ProductList(
        items = items!!,
        pagination = pagination!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.ProductList) {
      writer.name("items")
      // Writes items and pagination as non-null values, mirroring the adapters used in fromJson.
      ObjectAdapter(Item, false).list().toJson(writer, customScalarAdapters, value.items)

      writer.name("pagination")
      ObjectAdapter(Pagination, false).toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  /**
   * Indexes 0 to 4 in RESPONSE_NAMES correspond to id, sku, name, shortDescription and
   * productImage in the when below.
   */
  object Item : Adapter<SearchSuggestionsQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "sku", "name", "shortDescription",
        "productImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Item {
      var id: String? = null
      var sku: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var productImage: SearchSuggestionsQuery.ProductImage? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // shortDescription is the only text field read with NullableStringAdapter, so it alone
          // may be null. id, sku and name go through StringAdapter and are asserted with !! when
          // the Item is built.
          3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // If productImage is missing or null, the Item is built with productImage null.
          4 -> productImage = ObjectAdapter(ProductImage, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If any of id, sku or name never arrived, the matching !! throws NullPointerException and
      // no Item is returned.
      return SearchSuggestionsQuery.Item(
        id = id!!,
        sku = sku!!,
        name = name!!,
        shortDescription = shortDescription,
        productImage = productImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

      writer.name("productImage")
      ObjectAdapter(ProductImage, false).nullable().toJson(writer, customScalarAdapters, value.productImage)
    }
  }

  /**
   * Holds only the total count of matching products.
   */
  object Pagination : Adapter<SearchSuggestionsQuery.Pagination> {
    val RESPONSE_NAMES: List<String> = listOf("totalItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Pagination {
      var totalItems: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the count as a non-null Int. If the key is missing, totalItems!!
          // below throws.
          0 -> totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.Pagination(
        totalItems = totalItems!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Pagination) {
      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)
    }
  }

  /**
   * The WebP variant is optional and the plain image is required.
   */
  object ProductImage : Adapter<SearchSuggestionsQuery.ProductImage> {
    /**
     * The second key, "default", is stored in the local defaultImage and passed to the model's
     * default parameter.
     */
    val RESPONSE_NAMES: List<String> = listOf("defaultWebp", "default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.ProductImage {
      var defaultWebp: String? = null
      var defaultImage: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // defaultWebp may be null or absent, in which case the model keeps it null.
          0 -> defaultWebp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.ProductImage(
        defaultWebp = defaultWebp,
        default = defaultImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.ProductImage) {
      writer.name("defaultWebp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultWebp)

      // Writes value.default under the key "default", mirroring the read through defaultImage.
      writer.name("default")
      StringAdapter.toJson(writer, customScalarAdapters, value.default)
    }
  }
}
