/*
 * Converts between the JSON of a product response and the ProductBase model, in both directions,
 * together with its nested Price, Gallery, StoreUrl, Stock, ReviewsSummary, Label, ContentData,
 * StoreUrl1, CustomOption, Image, Value and Child types. Each nested object has its own adapter
 * with a responseNames list, a fromJson that loops over keys and fills local variables, and a
 * toJson that writes every key in a fixed order. Parents reach their children through the obj(),
 * list() and nullable() wrappers. So ProductBase drives the walk down through Label to Image and
 * through CustomOption to Value. No adapter keeps state between calls; each read builds its result
 * from local variables only.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Only silences compiler and lint warnings, such as those for the double-underscore local names
 * and the fully qualified type names. It has no effect at run time.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
/**
 * Groups one stateless adapter per object type of the product shape. The nested adapters are
 * referenced by simple name from the other adapters, so renaming one means changing its
 * declaration and every obj() call that uses it.
 */
public object ProductBaseImpl_ResponseAdapter {
  /**
   * Its methods never open or close the object themselves. A caller must have the reader already
   * inside the product's JSON object and the writer inside an open object, or wrap this adapter
   * with obj() as the nested ones are wrapped.
   */
  public object ProductBase : Adapter<com.lansafen.graphql.fragment.ProductBase> {
    /**
     * The position in this list is the contract with the when branches below: selectName reports a
     * key by its index here, so "price" at index 8 lands in branch 8. Inserting or reordering a
     * name without renumbering every branch would route values into the wrong variables. toJson
     * writes these same keys again as separate literal strings, so a rename must be made in both
     * places.
     */
    public val responseNames: List<String> = listOf("id", "sku", "name", "brand", "isInStock",
        "paybackEnabled", "paybackBasePoints", "type", "price", "gallery", "storeUrls", "stock",
        "reviewsSummary", "labels", "categoryIds", "volume", "categoryPath", "baseprice",
        "contentData", "customOptions", "hasCustomOptions", "children")

    /**
     * Reads the object's keys in whatever order they arrive, stores each in its local slot, and
     * builds the model once the loop ends. A key repeated in the input overwrites the earlier
     * value, because each branch simply assigns. A key that never appears leaves its slot null.
     * That is fine for the optional fields, but for id, sku, name, price, gallery or children the
     * !! in the constructor call throws a NullPointerException. So a product without its gallery
     * fails as a whole rather than arriving with an empty one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase {
      // Every slot starts as null, including those for required fields, so null here means "not
      // yet seen". The required ones are only checked after the loop.
      var __id: String? = null
      var __sku: String? = null
      var __name: String? = null
      var __brand: String? = null
      var __isInStock: Boolean? = null
      var __paybackEnabled: Any? = null
      var __paybackBasePoints: Int? = null
      var __type: String? = null
      var __price: com.lansafen.graphql.fragment.ProductBase.Price? = null
      var __gallery: List<com.lansafen.graphql.fragment.ProductBase.Gallery>? = null
      var __storeUrls: List<com.lansafen.graphql.fragment.ProductBase.StoreUrl>? = null
      var __stock: com.lansafen.graphql.fragment.ProductBase.Stock? = null
      var __reviewsSummary: com.lansafen.graphql.fragment.ProductBase.ReviewsSummary? = null
      var __labels: List<com.lansafen.graphql.fragment.ProductBase.Label>? = null
      var __categoryIds: List<String>? = null
      var __volume: String? = null
      var __categoryPath: String? = null
      var __baseprice: String? = null
      var __contentData: com.lansafen.graphql.fragment.ProductBase.ContentData? = null
      var __customOptions: List<com.lansafen.graphql.fragment.ProductBase.CustomOption>? = null
      var __hasCustomOptions: Boolean? = null
      var __children: List<com.lansafen.graphql.fragment.ProductBase.Child>? = null
      // The loop has no exit condition of its own. It ends only through the else branch, when
      // selectName returns a value outside 0..21.
      while(true) {
        when(reader.selectName(responseNames)) {
          // id, sku and name use the non-null StringAdapter, so they are read as required strings.
          // brand and the later string scalars use NullableStringAdapter and accept a JSON null.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __sku = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // paybackEnabled is read with the Any adapter, so it keeps whatever JSON shape arrives
          // instead of being forced to a boolean. Code reading it must check its runtime type.
          5 -> __paybackEnabled = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> __paybackBasePoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> __type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // price and gallery have no nullable() wrapper: price is one required object and gallery
          // a required array of required entries. An empty array still gives an empty gallery
          // list.
          8 -> __price = Price.obj().fromJson(reader, customScalarAdapters)
          9 -> __gallery = Gallery.obj().list().fromJson(reader, customScalarAdapters)
          // storeUrls, like labels, categoryIds and customOptions, is nullable as a whole but its
          // elements are not. So [] yields an empty list, while null or an absent key yields null.
          10 -> __storeUrls =
              StoreUrl.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // stock, reviewsSummary and contentData are optional single objects: a JSON null gives
          // null. A present object is handed to its adapter, whose own required fields can still
          // make the read fail.
          11 -> __stock = Stock.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> __reviewsSummary =
              ReviewsSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> __labels =
              Label.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // "categoryIds": [3, 7] yields listOf("3", "7"). An absent or null key yields null,
          // not an empty list.
          14 -> __categoryIds =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          15 -> __volume = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> __categoryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> __baseprice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> __contentData = ContentData.obj().nullable().fromJson(reader, customScalarAdapters)
          19 -> __customOptions =
              CustomOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> __hasCustomOptions =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // children has no nullable() wrapper, so an absent key makes the final !! throw, even
          // though each Child inside is lenient.
          21 -> __children = Child.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: input with id, sku, name, a price of {"regular": 9.5}, "gallery": [] and
      // "children": [] but nothing else gives a product whose other 16 fields are null, with
      // price.regular 9.5 and two empty lists.
      return com.lansafen.graphql.fragment.ProductBase(
        id = __id!!,
        sku = __sku!!,
        name = __name!!,
        brand = __brand,
        isInStock = __isInStock,
        paybackEnabled = __paybackEnabled,
        paybackBasePoints = __paybackBasePoints,
        type = __type,
        price = __price!!,
        gallery = __gallery!!,
        storeUrls = __storeUrls,
        stock = __stock,
        reviewsSummary = __reviewsSummary,
        labels = __labels,
        categoryIds = __categoryIds,
        volume = __volume,
        categoryPath = __categoryPath,
        baseprice = __baseprice,
        contentData = __contentData,
        customOptions = __customOptions,
        hasCustomOptions = __hasCustomOptions,
        children = __children!!
      )
    }

    /**
     * Writes all 22 keys in the same order as responseNames, including those whose value is null,
     * which the nullable adapters emit as JSON null. A product read from input that lacked "brand"
     * therefore comes back out with "brand": null, so a round trip does not reproduce absent keys.
     * It writes only names and values; the caller owns the start and end of the surrounding
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase
    ) {
      // Each name call must be followed by exactly one value write. Dropping or reordering either
      // half would pair keys with the wrong values.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("paybackEnabled")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.paybackEnabled)
      writer.name("paybackBasePoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.paybackBasePoints)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("price")
      // The obj() wrapper opens and closes the nested object around Price.toJson, which itself
      // only writes the fields inside.
      Price.obj().toJson(writer, customScalarAdapters, value.price)
      writer.name("gallery")
      Gallery.obj().list().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("storeUrls")
      StoreUrl.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.storeUrls)
      writer.name("stock")
      Stock.obj().nullable().toJson(writer, customScalarAdapters, value.stock)
      writer.name("reviewsSummary")
      ReviewsSummary.obj().nullable().toJson(writer, customScalarAdapters, value.reviewsSummary)
      writer.name("labels")
      Label.obj().list().nullable().toJson(writer, customScalarAdapters, value.labels)
      writer.name("categoryIds")
      // categoryIds is written with StringAdapter, so ids that arrived as JSON numbers go back out
      // as JSON strings. [3, 7] read in becomes ["3", "7"] written out.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.categoryIds)
      writer.name("volume")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.volume)
      writer.name("categoryPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryPath)
      writer.name("baseprice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseprice)
      writer.name("contentData")
      ContentData.obj().nullable().toJson(writer, customScalarAdapters, value.contentData)
      writer.name("customOptions")
      CustomOption.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.customOptions)
      writer.name("hasCustomOptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCustomOptions)
      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Only regular is required here. A price object without it makes fromJson throw at the !!, while
   * every other amount may be absent or null.
   */
  public object Price : Adapter<com.lansafen.graphql.fragment.ProductBase.Price> {
    public val responseNames: List<String> = listOf("regular", "special", "minPrice", "minTier",
        "specialPriceFrom", "specialPriceTo")

    /**
     * Example: {"regular": 19.99, "special": 14.99} yields regular 19.99 and special 14.99, with
     * minPrice, minTier, specialPriceFrom and specialPriceTo null. Every amount is a Double, so a
     * whole number such as 20 is held as 20.0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Price {
      var __regular: Double? = null
      var __special: Double? = null
      var __minPrice: Double? = null
      var __minTier: Double? = null
      var __specialPriceFrom: Double? = null
      var __specialPriceTo: Double? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Using DoubleAdapter rather than the nullable variant means regular cannot be null in
          // the built model. A missing key is caught by the !! below.
          0 -> __regular = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __special = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> __minPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> __minTier = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> __specialPriceFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> __specialPriceTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Price(
        regular = __regular!!,
        special = __special,
        minPrice = __minPrice,
        minTier = __minTier,
        specialPriceFrom = __specialPriceFrom,
        specialPriceTo = __specialPriceTo
      )
    }

    /**
     * Writes the six keys in list order. special and the other nullable amounts are written as
     * JSON null when unset, never omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Price
    ) {
      writer.name("regular")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.regular)
      writer.name("special")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.special)
      writer.name("minPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minPrice)
      writer.name("minTier")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minTier)
      writer.name("specialPriceFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.specialPriceFrom)
      writer.name("specialPriceTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.specialPriceTo)
    }
  }

  /**
   * full, thumbnail and type are required. The webp variants and embedUrl are optional, so an
   * entry may carry only its two base images and its type.
   */
  public object Gallery : Adapter<com.lansafen.graphql.fragment.ProductBase.Gallery> {
    public val responseNames: List<String> = listOf("full", "thumbnail", "webpFull", "webpThumbnail",
        "type", "embedUrl")

    /**
     * Example: {"full": "a", "thumbnail": "b", "type": "c"} produces an entry with webpFull,
     * webpThumbnail and embedUrl null. Dropping "type" makes the !! throw, and because gallery is
     * a non-null list of non-null entries, that fails the whole product.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Gallery {
      var __full: String? = null
      var __thumbnail: String? = null
      var __webpFull: String? = null
      var __webpThumbnail: String? = null
      var __type: String? = null
      var __embedUrl: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __full = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __webpFull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __webpThumbnail =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __type = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __embedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Gallery(
        full = __full!!,
        thumbnail = __thumbnail!!,
        webpFull = __webpFull,
        webpThumbnail = __webpThumbnail,
        type = __type!!,
        embedUrl = __embedUrl
      )
    }

    /**
     * Emits the required strings with StringAdapter and the optional ones as JSON null when unset,
     * in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Gallery
    ) {
      writer.name("full")
      StringAdapter.toJson(writer, customScalarAdapters, value.full)
      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("webpFull")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webpFull)
      writer.name("webpThumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webpThumbnail)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("embedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedUrl)
    }
  }

  /**
   * Has the same two keys as StoreUrl1 but a separate model type, used for the product's own
   * storeUrls. The two adapters are not interchangeable, because their Kotlin types differ. Both
   * fields are optional, so an empty object {} reads as a StoreUrl with storeCode and url null.
   */
  public object StoreUrl : Adapter<com.lansafen.graphql.fragment.ProductBase.StoreUrl> {
    public val responseNames: List<String> = listOf("storeCode", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.StoreUrl {
      var __storeCode: String? = null
      var __url: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.StoreUrl(
        storeCode = __storeCode,
        url = __url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.StoreUrl
    ) {
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * qty is the only required field here. It is read as a Double, so a count of 3 arrives as 3.0.
   * The isInStock here is separate from the product-level isInStock, and nothing in these adapters
   * relates the two.
   */
  public object Stock : Adapter<com.lansafen.graphql.fragment.ProductBase.Stock> {
    public val responseNames: List<String> = listOf("isInStock", "qty")

    /**
     * Because stock is nullable in ProductBase, a null stock value is accepted. A present stock
     * object without qty still throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Stock {
      var __isInStock: Boolean? = null
      var __qty: Double? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __qty = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Stock(
        isInStock = __isInStock,
        qty = __qty!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Stock
    ) {
      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("qty")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
    }
  }

  /**
   * Both fields are optional: {"totalCount": 0} gives totalCount 0 with averageRating null, so a
   * zero count and a missing rating stay distinguishable.
   */
  public object ReviewsSummary :
      Adapter<com.lansafen.graphql.fragment.ProductBase.ReviewsSummary> {
    public val responseNames: List<String> = listOf("totalCount", "averageRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.ReviewsSummary {
      var __totalCount: Int? = null
      var __averageRating: Double? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.ReviewsSummary(
        totalCount = __totalCount,
        averageRating = __averageRating
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.ReviewsSummary
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
    }
  }

  /**
   * Every one of the eleven fields is optional, so a label object with any subset of these keys,
   * including none, builds without a !! failure.
   */
  public object Label : Adapter<com.lansafen.graphql.fragment.ProductBase.Label> {
    public val responseNames: List<String> = listOf("entityId", "text", "type", "percent", "isSale",
        "size", "rotated", "transparent", "priority", "badge", "images")

    /**
     * Reads flags, numbers and text through nullable scalar adapters. images is the one nested
     * collection and goes through Image.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Label {
      var __entityId: Int? = null
      var __text: String? = null
      var __type: String? = null
      var __percent: Double? = null
      var __isSale: Boolean? = null
      var __size: String? = null
      var __rotated: Boolean? = null
      var __transparent: Boolean? = null
      var __priority: Int? = null
      var __badge: Boolean? = null
      var __images: List<com.lansafen.graphql.fragment.ProductBase.Image>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __entityId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __percent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> __isSale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __rotated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> __transparent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> __priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> __badge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // images is a nullable list of Image objects: "images": [] yields an empty list and
          // "images": null yields null.
          10 -> __images =
              Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field here carries !!, so this step cannot fail for a missing key.
      return com.lansafen.graphql.fragment.ProductBase.Label(
        entityId = __entityId,
        text = __text,
        type = __type,
        percent = __percent,
        isSale = __isSale,
        size = __size,
        rotated = __rotated,
        transparent = __transparent,
        priority = __priority,
        badge = __badge,
        images = __images
      )
    }

    /**
     * Writes the eleven keys in list order. images is delegated to Image through the same obj,
     * list and nullable chain used to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Label
    ) {
      writer.name("entityId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("percent")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percent)
      writer.name("isSale")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSale)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("rotated")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rotated)
      writer.name("transparent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.transparent)
      writer.name("priority")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
      writer.name("badge")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.badge)
      writer.name("images")
      Image.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Several JSON keys here are snake_case, such as short_description or meta_title, while the
   * model properties are camelCase. The mapping lives only in this list, the when branches and the
   * literal names in toJson, which must change together.
   */
  public object ContentData : Adapter<com.lansafen.graphql.fragment.ProductBase.ContentData> {
    public val responseNames: List<String> = listOf("id", "sku", "short_description",
        "long_description", "tag_navigation", "description", "directions", "testresults",
        "ingredients", "canonicalLink", "product_quotes", "upsale_container", "meta_title",
        "meta_description", "index", "press_area", "storeUrls")

    /**
     * Only id is required. longDescription, tagNavigation, directions, productQuotes and
     * upsaleContainer are read as Any, so they may hold nested maps or lists rather than text. The
     * other descriptive fields must be strings or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.ContentData {
      var __id: String? = null
      var __sku: String? = null
      var __shortDescription: String? = null
      var __longDescription: Any? = null
      var __tagNavigation: Any? = null
      var __description: String? = null
      var __directions: Any? = null
      var __testresults: String? = null
      var __ingredients: String? = null
      var __canonicalLink: String? = null
      var __productQuotes: Any? = null
      var __upsaleContainer: Any? = null
      var __metaTitle: String? = null
      var __metaDescription: String? = null
      var __index: String? = null
      var __pressArea: String? = null
      var __storeUrls: List<com.lansafen.graphql.fragment.ProductBase.StoreUrl1>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __longDescription = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> __tagNavigation = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __directions = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> __testresults = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __ingredients = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> __canonicalLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> __productQuotes = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> __upsaleContainer = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> __metaTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> __metaDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> __index = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> __pressArea = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // These URLs go through StoreUrl1, not StoreUrl, because ContentData.storeUrls uses its
          // own element type.
          16 -> __storeUrls =
              StoreUrl1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id carries !!, so a content block missing its id is the one case this step rejects.
      return com.lansafen.graphql.fragment.ProductBase.ContentData(
        id = __id!!,
        sku = __sku,
        shortDescription = __shortDescription,
        longDescription = __longDescription,
        tagNavigation = __tagNavigation,
        description = __description,
        directions = __directions,
        testresults = __testresults,
        ingredients = __ingredients,
        canonicalLink = __canonicalLink,
        productQuotes = __productQuotes,
        upsaleContainer = __upsaleContainer,
        metaTitle = __metaTitle,
        metaDescription = __metaDescription,
        index = __index,
        pressArea = __pressArea,
        storeUrls = __storeUrls
      )
    }

    /**
     * Writes the same snake_case keys that fromJson reads, so a ContentData read and written back
     * keeps its key spelling. The Any fields are written back with whatever structure was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.ContentData
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("short_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("long_description")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("tag_navigation")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tagNavigation)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("directions")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.directions)
      writer.name("testresults")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.testresults)
      writer.name("ingredients")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ingredients)
      writer.name("canonicalLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalLink)
      writer.name("product_quotes")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.productQuotes)
      writer.name("upsale_container")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.upsaleContainer)
      writer.name("meta_title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.metaTitle)
      writer.name("meta_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.metaDescription)
      writer.name("index")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.index)
      writer.name("press_area")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pressArea)
      writer.name("storeUrls")
      StoreUrl1.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.storeUrls)
    }
  }

  /**
   * Matches StoreUrl in keys and rules. It is kept as its own adapter because the model gives
   * content data a distinct element type.
   */
  public object StoreUrl1 : Adapter<com.lansafen.graphql.fragment.ProductBase.StoreUrl1> {
    public val responseNames: List<String> = listOf("storeCode", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.StoreUrl1 {
      var __storeCode: String? = null
      var __url: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.StoreUrl1(
        storeCode = __storeCode,
        url = __url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.StoreUrl1
    ) {
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * All five fields are optional. values is a nullable list of Value objects, so an option may
   * arrive with no choices at all.
   */
  public object CustomOption : Adapter<com.lansafen.graphql.fragment.ProductBase.CustomOption> {
    public val responseNames: List<String> = listOf("title", "type", "productSku", "optionId",
        "values")

    /**
     * Example: {"title": "Size", "optionId": 4, "values": [{"title": "L", "price": 2.5}]} gives an
     * option with type and productSku null and one Value whose priceType and optionTypeId are
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.CustomOption {
      var __title: String? = null
      var __type: String? = null
      var __productSku: String? = null
      var __optionId: Int? = null
      var __values: List<com.lansafen.graphql.fragment.ProductBase.Value>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __productSku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __optionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __values =
              Value.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.CustomOption(
        title = __title,
        type = __type,
        productSku = __productSku,
        optionId = __optionId,
        values = __values
      )
    }

    /**
     * Writes the five keys in list order, with values delegated to Value through obj, list and
     * nullable.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.CustomOption
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("productSku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productSku)
      writer.name("optionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("values")
      Value.obj().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Holds a single optional key, so an element {} in a label's images array reads as an Image with
   * image null rather than failing.
   */
  public object Image : Adapter<com.lansafen.graphql.fragment.ProductBase.Image> {
    public val responseNames: List<String> = listOf("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Image {
      var __image: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Image(
        image = __image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Image
    ) {
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * All four fields are optional. price is a Double, so a JSON 3 becomes 3.0, while optionTypeId
   * is read as an Int.
   */
  public object Value : Adapter<com.lansafen.graphql.fragment.ProductBase.Value> {
    public val responseNames: List<String> = listOf("title", "price", "priceType", "optionTypeId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Value {
      var __title: String? = null
      var __price: Double? = null
      var __priceType: String? = null
      var __optionTypeId: Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> __priceType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __optionTypeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Value(
        title = __title,
        price = __price,
        priceType = __priceType,
        optionTypeId = __optionTypeId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Value
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceType)
      writer.name("optionTypeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.optionTypeId)
    }
  }

  /**
   * Only hasCustomOptions is kept from each child, and it is optional, so "children": [{}] gives
   * one Child with hasCustomOptions null.
   */
  public object Child : Adapter<com.lansafen.graphql.fragment.ProductBase.Child> {
    public val responseNames: List<String> = listOf("hasCustomOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.ProductBase.Child {
      var __hasCustomOptions: Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __hasCustomOptions =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lansafen.graphql.fragment.ProductBase.Child(
        hasCustomOptions = __hasCustomOptions
      )
    }

    /**
     * Writes the single key, emitting JSON null when the flag is unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.ProductBase.Child
    ) {
      writer.name("hasCustomOptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCustomOptions)
    }
  }
}
