/*
 * Converts the product card fragment between JSON and its Kotlin model, with one Apollo Adapter
 * object for each nested type. Reading walks the names of a JSON object that is already open, puts
 * each value in a local variable, then builds the model, failing if any required field never
 * appeared. Nested objects and arrays go to the sibling adapters through the obj(), list() and
 * nullable() wrappers. ProductCard reaches Price, ProductImage, Gallery, ReviewsSummary, Stock,
 * Child, Option and Label; Option reaches Value, Value reaches Swatch, and Label reaches Image.
 * Writing emits every field name and value in a fixed order into an object the caller has opened,
 * and the adapters keep no mutable state between calls.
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
 * Groups the adapters as nested objects and has no members of its own.
 */
class ProductCardImpl_ResponseAdapter {
  /**
   * Top-level adapter. fromJson never calls beginObject or endObject, so the reader must already
   * be inside the product object. toJson writes only bare name/value pairs, so the caller must
   * open and close the surrounding object.
   */
  object ProductCard : Adapter<com.lansafen.graphql.fragment.ProductCard> {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the numbered branches in fromJson. For example, "price" sits at position 4 and is
     * handled by the 4 branch. Adding or moving a name without renumbering the branches would send
     * values into the wrong variable.
     */
    val fieldNames: List<String> = listOf("applicationType", "id", "name", "sku", "price", "productImage", "gallery", "urlPath", "volume", "popularity", "rating", "reviewsSummary", "baseprice", "stock", "shortDescription", "brand", "type", "hasCustomOptions", "children", "options", "labels")

    /**
     * Every field lands in a nullable local first because JSON may present fields in any order;
     * the model is built only after the loop ends. A name that appears twice overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard  {
      // applicationType is read with the untyped adapter, so it holds whatever JSON value arrives,
      // including null, and passes it through without checking its shape.
      var applicationType: Any? = null
      var id: String? = null
      var name: String? = null
      var sku: String? = null
      var price: com.lansafen.graphql.fragment.ProductCard.Price? = null
      var productImage: com.lansafen.graphql.fragment.ProductCard.ProductImage? = null
      var gallery: List<com.lansafen.graphql.fragment.ProductCard.Gallery>? = null
      var urlPath: String? = null
      var volume: String? = null
      var popularity: Int? = null
      var rating: Int? = null
      var reviewsSummary: com.lansafen.graphql.fragment.ProductCard.ReviewsSummary? = null
      var baseprice: String? = null
      var stock: com.lansafen.graphql.fragment.ProductCard.Stock? = null
      var shortDescription: String? = null
      var brand: String? = null
      var type: String? = null
      var hasCustomOptions: Boolean? = null
      var children: List<com.lansafen.graphql.fragment.ProductCard.Child>? = null
      var options: List<com.lansafen.graphql.fragment.ProductCard.Option>? = null
      var labels: List<com.lansafen.graphql.fragment.ProductCard.Label>? = null

      // The loop exits only through the else branch, which runs when selectName yields no index
      // from 0 to 20, as happens once the object has no names left.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> applicationType = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // id, name, sku and urlPath use the non-null StringAdapter. Their locals are still
          // nullable so that a missing key can be caught when the model is built.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          // Price.obj() opens and closes the nested JSON object around Price.fromJson. There is no
          // nullable() wrapper, so price must arrive as an object, not null.
          4 -> price = Price.obj().fromJson(reader, customScalarAdapters)
          // With nullable(), a JSON null leaves productImage null, the same result as a missing
          // key.
          5 -> productImage = ProductImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // gallery must be an array whose items are all Gallery objects, and neither the array
          // nor any item may be null. An empty array gives an empty list, which passes the later
          // !! check.
          6 -> gallery = Gallery.obj().list().fromJson(reader, customScalarAdapters)
          7 -> urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> volume = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> popularity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> reviewsSummary = ReviewsSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // baseprice is kept as a raw string, unlike the numeric doubles in Price, so nothing
          // here parses or validates it.
          12 -> baseprice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> stock = Stock.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> hasCustomOptions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // children and options follow the same rules as gallery: required, with non-null object
          // items, and an empty array is allowed.
          18 -> children = Child.obj().list().fromJson(reader, customScalarAdapters)
          19 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
          // nullable() wraps list() here, so the whole labels array may be null, while each item
          // inside a present array must still be a Label object.
          20 -> labels = Label.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! marks a required field. If its key never appeared, construction throws a
      // NullPointerException and no partial ProductCard is returned. Optional fields stay null
      // whether their key was missing or held null. For example, JSON with only id, name, sku,
      // urlPath, price, gallery, children and options yields a card whose other thirteen fields
      // are all null.
      return com.lansafen.graphql.fragment.ProductCard(
        applicationType = applicationType,
        id = id!!,
        name = name!!,
        sku = sku!!,
        price = price!!,
        productImage = productImage,
        gallery = gallery!!,
        urlPath = urlPath!!,
        volume = volume,
        popularity = popularity,
        rating = rating,
        reviewsSummary = reviewsSummary,
        baseprice = baseprice,
        stock = stock,
        shortDescription = shortDescription,
        brand = brand,
        type = type,
        hasCustomOptions = hasCustomOptions,
        children = children!!,
        options = options!!,
        labels = labels,
      )
    }


    
    /**
     * Writes all 21 fields in fieldNames order, including null ones. A card read from JSON that
     * lacked optional keys therefore comes back out with those keys present and set to null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard
    )  {
      // writer.name only sets the key. The adapter call after it writes the value, so each name
      // and value pair must stay together and in this order.
      writer.name("applicationType")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.applicationType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("price")
      // Price.obj() writes the braces of the nested object, and Price.toJson fills in only the
      // inner pairs.
      Price.obj().toJson(writer, customScalarAdapters, value.price)
      writer.name("productImage")
      // For a null productImage, the nullable wrapper writes a JSON null and never calls the
      // ProductImage adapter.
      ProductImage.obj().nullable().toJson(writer, customScalarAdapters, value.productImage)
      writer.name("gallery")
      // Writes an array with one object per Gallery item, in list order. An empty list becomes an
      // empty array.
      Gallery.obj().list().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
      writer.name("volume")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.volume)
      writer.name("popularity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.popularity)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("reviewsSummary")
      ReviewsSummary.obj().nullable().toJson(writer, customScalarAdapters, value.reviewsSummary)
      writer.name("baseprice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseprice)
      writer.name("stock")
      Stock.obj().nullable().toJson(writer, customScalarAdapters, value.stock)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("hasCustomOptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCustomOptions)
      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
      writer.name("options")
      Option.obj().list().toJson(writer, customScalarAdapters, value.options)
      writer.name("labels")
      // labels comes out as JSON null when the list is null, otherwise as an array of Label
      // objects, matching the read side.
      Label.obj().list().nullable().toJson(writer, customScalarAdapters, value.labels)
    }
  }

  /**
   * Only regular is required; special, minPrice and minTier may be missing or null.
   */
  object Price : Adapter<com.lansafen.graphql.fragment.ProductCard.Price> {
    /**
     * Positions 0 to 3 match the branches below, with regular at position 0.
     */
    val fieldNames: List<String> = listOf("regular", "special", "minPrice", "minTier")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Price  {
      var regular: Double? = null
      var special: Double? = null
      var minPrice: Double? = null
      var minTier: Double? = null

      // The loop has the same shape as in ProductCard.fromJson and stops once selectName yields no
      // index from 0 to 3.
      while (true) {
        when (reader.selectName(fieldNames)) {
          // DoubleAdapter has no null form, so regular must arrive as a number, while the other
          // three also accept null.
          0 -> regular = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> special = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> minPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> minTier = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Price without a regular key throws on regular!!, and that aborts the enclosing
      // ProductCard read as well.
      return com.lansafen.graphql.fragment.ProductCard.Price(
        regular = regular!!,
        special = special,
        minPrice = minPrice,
        minTier = minTier,
      )
    }


    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Price
    )  {
      // regular is always written as a number; the three optional amounts may be written as null.
      writer.name("regular")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.regular)
      writer.name("special")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.special)
      writer.name("minPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minPrice)
      writer.name("minTier")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minTier)
    }
  }

  /**
   * full, thumbnail and type are required strings, while webpFull, webpThumbnail and embedUrl are
   * optional.
   */
  object Gallery : Adapter<com.lansafen.graphql.fragment.ProductCard.Gallery> {
    /**
     * type here is the gallery item's own field, separate from the type field on ProductCard and
     * Label.
     */
    val fieldNames: List<String> = listOf("full", "thumbnail", "webpFull", "webpThumbnail", "type", "embedUrl")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Gallery  {
      var full: String? = null
      var thumbnail: String? = null
      var webpFull: String? = null
      var webpThumbnail: String? = null
      var type: String? = null
      var embedUrl: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> full = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> webpFull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> webpThumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> embedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing full, thumbnail or type throws here. Because Gallery items are read inside a
      // list, one bad item fails the whole gallery and with it the card.
      return com.lansafen.graphql.fragment.ProductCard.Gallery(
        full = full!!,
        thumbnail = thumbnail!!,
        webpFull = webpFull,
        webpThumbnail = webpThumbnail,
        type = type!!,
        embedUrl = embedUrl,
      )
    }


    
    /**
     * Writes all six keys, with null for any optional string that is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Gallery
    )  {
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
   * Only default is required; retina and both WebP variants may be missing or null.
   */
  object ProductImage : Adapter<com.lansafen.graphql.fragment.ProductCard.ProductImage> {
    val fieldNames: List<String> = listOf("default", "retina", "defaultWebp", "retinaWebp")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.ProductImage  {
      var default: String? = null
      var retina: String? = null
      var defaultWebp: String? = null
      var retinaWebp: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // default must be a non-null string; the other three branches also accept null.
          0 -> default = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> retina = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> defaultWebp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> retinaWebp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A ProductImage object without default throws here. The object as a whole may still be null
      // on ProductCard, because of the nullable() wrapper there.
      return com.lansafen.graphql.fragment.ProductCard.ProductImage(
        default = default!!,
        retina = retina,
        defaultWebp = defaultWebp,
        retinaWebp = retinaWebp,
      )
    }


    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.ProductImage
    )  {
      writer.name("default")
      StringAdapter.toJson(writer, customScalarAdapters, value.default)
      writer.name("retina")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.retina)
      writer.name("defaultWebp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultWebp)
      writer.name("retinaWebp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.retinaWebp)
    }
  }

  /**
   * Neither field is required, so an empty object {} decodes to totalCount null and averageRating
   * null.
   */
  object ReviewsSummary : Adapter<com.lansafen.graphql.fragment.ProductCard.ReviewsSummary> {
    val fieldNames: List<String> = listOf("totalCount", "averageRating")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.ReviewsSummary  {
      var totalCount: Int? = null
      var averageRating: Double? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // totalCount is read as an Int and averageRating as a Double, and both accept JSON null.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.lansafen.graphql.fragment.ProductCard.ReviewsSummary(
        totalCount = totalCount,
        averageRating = averageRating,
      )
    }


    
    /**
     * Writes both keys even when both values are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.ReviewsSummary
    )  {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
    }
  }

  /**
   * qty is a required double while isInStock may be null, so {"isInStock": true} with no qty fails
   * on qty!!.
   */
  object Stock : Adapter<com.lansafen.graphql.fragment.ProductCard.Stock> {
    val fieldNames: List<String> = listOf("isInStock", "qty")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Stock  {
      var isInStock: Boolean? = null
      var qty: Double? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter rejects null, so qty must be a number when present.
          1 -> qty = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The Stock object itself is optional on ProductCard, but once present it must carry qty.
      return com.lansafen.graphql.fragment.ProductCard.Stock(
        isInStock = isInStock,
        qty = qty!!,
      )
    }


    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Stock
    )  {
      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("qty")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
    }
  }

  /**
   * Holds only a nullable hasCustomOptions, so any object, even {}, decodes without error.
   */
  object Child : Adapter<com.lansafen.graphql.fragment.ProductCard.Child> {
    val fieldNames: List<String> = listOf("hasCustomOptions")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Child  {
      var hasCustomOptions: Boolean? = null

      // Any name other than hasCustomOptions leaves the branch table at once and ends the loop
      // through else.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> hasCustomOptions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.lansafen.graphql.fragment.ProductCard.Child(
        hasCustomOptions = hasCustomOptions,
      )
    }


    
    /**
     * Writes exactly one key, with null when the flag is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Child
    )  {
      writer.name("hasCustomOptions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCustomOptions)
    }
  }

  /**
   * valueIndex is required and kept as a string. label, isInStock and swatch are optional, and
   * swatch is either a nested Swatch object or null.
   */
  object Value : Adapter<com.lansafen.graphql.fragment.ProductCard.Value> {
    val fieldNames: List<String> = listOf("valueIndex", "label", "isInStock", "swatch")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Value  {
      var valueIndex: String? = null
      var label: String? = null
      var isInStock: Boolean? = null
      var swatch: com.lansafen.graphql.fragment.ProductCard.Swatch? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> valueIndex = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The swatch object is opened and closed by obj() around Swatch.fromJson, and nullable()
          // lets it be JSON null.
          3 -> swatch = Swatch.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A value without valueIndex throws here. Values are read inside a list, so this failure
      // also fails the enclosing Option.
      return com.lansafen.graphql.fragment.ProductCard.Value(
        valueIndex = valueIndex!!,
        label = label,
        isInStock = isInStock,
        swatch = swatch,
      )
    }


    
    /**
     * The value parameter is the model being written, not a Value field, so value.valueIndex reads
     * from that model.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Value
    )  {
      writer.name("valueIndex")
      StringAdapter.toJson(writer, customScalarAdapters, value.valueIndex)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("swatch")
      Swatch.obj().nullable().toJson(writer, customScalarAdapters, value.swatch)
    }
  }

  /**
   * Pairs a required id with a required list of Value objects. The list may be empty but never
   * null.
   */
  object Option : Adapter<com.lansafen.graphql.fragment.ProductCard.Option> {
    val fieldNames: List<String> = listOf("id", "values")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Option  {
      var id: String? = null
      var values: List<com.lansafen.graphql.fragment.ProductCard.Value>? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value.obj().list() reads an array of objects, each decoded by the Value adapter above.
          1 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields use !!, so an option missing either id or values fails the whole options list.
      return com.lansafen.graphql.fragment.ProductCard.Option(
        id = id!!,
        values = values!!,
      )
    }


    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Option
    )  {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("values")
      // Writes the array in list order, one object per Value, using the same obj().list() chain as
      // the read side.
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * type is required; value is an optional string.
   */
  object Swatch : Adapter<com.lansafen.graphql.fragment.ProductCard.Swatch> {
    val fieldNames: List<String> = listOf("type", "value")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Swatch  {
      var type: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // type uses the non-null StringAdapter, so null is rejected; value accepts null.
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A swatch object without type throws here, even though the swatch itself is optional on
      // Value.
      return com.lansafen.graphql.fragment.ProductCard.Swatch(
        type = type!!,
        value = value,
      )
    }


    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Swatch
    )  {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Every field is optional, so any JSON object decodes to a Label. images is a nullable array of
   * Image objects.
   */
  object Label : Adapter<com.lansafen.graphql.fragment.ProductCard.Label> {
    /**
     * Eleven names at positions 0 to 10, with images at position 10.
     */
    val fieldNames: List<String> = listOf("entityId", "text", "type", "percent", "isSale", "size", "rotated", "transparent", "priority", "badge", "images")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Label  {
      var entityId: Int? = null
      var text: String? = null
      var type: String? = null
      var percent: Double? = null
      var isSale: Boolean? = null
      var size: String? = null
      var rotated: Boolean? = null
      var transparent: Boolean? = null
      var priority: Int? = null
      var badge: Boolean? = null
      var images: List<com.lansafen.graphql.fragment.ProductCard.Image>? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> entityId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> percent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> isSale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> rotated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> transparent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> badge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // As with labels on ProductCard, the whole images array may be null, but each item must
          // be an Image object.
          10 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so a missing key never makes Label construction fail; it only leaves
      // that field null.
      return com.lansafen.graphql.fragment.ProductCard.Label(
        entityId = entityId,
        text = text,
        type = type,
        percent = percent,
        isSale = isSale,
        size = size,
        rotated = rotated,
        transparent = transparent,
        priority = priority,
        badge = badge,
        images = images,
      )
    }


    
    /**
     * Writes all eleven keys in fieldNames order, with null for every absent value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Label
    )  {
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
   * Holds a single optional string, so an empty object {} yields image null.
   */
  object Image : Adapter<com.lansafen.graphql.fragment.ProductCard.Image> {
    val fieldNames: List<String> = listOf("image")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lansafen.graphql.fragment.ProductCard.Image  {
      var image: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing is required, so this construction never throws on missing keys.
      return com.lansafen.graphql.fragment.ProductCard.Image(
        image = image,
      )
    }


    
    /**
     * Writes the one image key, with null when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lansafen.graphql.fragment.ProductCard.Image
    )  {
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
