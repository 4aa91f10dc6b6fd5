/*
 * Converts the JSON response of ProductDetailsQuery into its Kotlin classes and back, with one
 * adapter object for each level of the selection. Parsing starts at Data, which passes the
 * optional product to Product. Product branches out to Option, and through it to Value and Swatch,
 * and to Child, and through it to Configuration. Product and Child are wrapped in obj(true), which
 * buffers their JSON object so that they can rewind and read it a second time for the ProductBase
 * fragment. Writing follows the same tree: each object writes its own keys first and then the
 * fragment's keys into the same object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.ProductDetailsQuery
import com.lansafen.graphql.fragment.ProductBaseImpl_ResponseAdapter

/**
 * The nested adapters hold only constant key lists, so each one can be shared across any number of
 * parse and write calls.
 */
public object ProductDetailsQuery_ResponseAdapter {
  public object Data : Adapter<ProductDetailsQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the numbers in the when
     * branches below must follow the same order.
     */
    public val RESPONSE_KEYS: List<String> = listOf(
        "product"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailsQuery.Data {
      var product: ProductDetailsQuery.Product? = null
      // Goes through the keys in whatever order the server sent them. selectName skips keys that
      // are not in the list and returns -1 when the object ends, and the else branch turns that
      // into a break.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // obj(true) buffers the product object so that Product.fromJson can rewind it.
          // nullable() turns a JSON null into a null product instead of calling Product at all.
          0 -> product = Product.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the product key is absent, product stays null and Data is still built; there is no !!
      // check here, unlike the required fields further down.
      return ProductDetailsQuery.Data(
        product = product
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Data,
    ) {
      // Only the inner key and value pairs are written here; the obj() wrapper or the caller opens
      // and closes the surrounding object.
      writer.name("product")
      // Uses the same obj(true).nullable() chain as fromJson, so a null product is written as JSON
      // null.
      Product.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  public object Product : Adapter<ProductDetailsQuery.Product> {
    /**
     * The ProductBase fragment's keys are not in this list, so the first pass skips them and they
     * are read only after the rewind.
     */
    public val RESPONSE_KEYS: List<String> = listOf(
        "__typename", "options", "children"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Product {
      // Each field starts as null, so a key that the response leaves out can be caught by the !!
      // checks when the Product is built.
      var __typename: String? = null
      var options: List<ProductDetailsQuery.Option>? = null
      var children: List<ProductDetailsQuery.Child>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Option.obj() is not buffered because Option has no fragment to read again; list() runs
          // it on every element of the array.
          1 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
          // Every child object is buffered with obj(true) because Child.fromJson also rewinds for
          // its own fragment.
          2 -> children = Child.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // Second pass over the same buffered object. The fragment adapter reads the keys it knows
      // from the start of the object, which works only because Data wrapped Product in obj(true).
      val productBase = ProductBaseImpl_ResponseAdapter.ProductBase.fromJson(reader, customScalarAdapters)
      // !! throws NullPointerException when __typename, options or children is missing, and that
      // fails the whole parse. For example, {"__typename":"T","options":[]} ends the loop with
      // children == null and throws here.
      return ProductDetailsQuery.Product(
        __typename = __typename!!,
        options = options!!,
        children = children!!,
        productBase = productBase,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Product,
    ) {
      // Keys are written in the fixed order of RESPONSE_KEYS, whatever order they were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("options")
      Option.obj().list().toJson(writer, customScalarAdapters, value.options)

      writer.name("children")
      Child.obj(true).list().toJson(writer, customScalarAdapters,
          value.children)

      // No writer.name comes first: the fragment adapter writes its keys straight into this
      // object, so productBase is flattened back beside __typename, options and children.
      ProductBaseImpl_ResponseAdapter.ProductBase.toJson(writer, customScalarAdapters,
          value.productBase)
    }
  }

  public object Option : Adapter<ProductDetailsQuery.Option> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "id", "attributeId", "attributeCode", "label", "productId", "values"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Option {
      var id: String? = null
      var attributeId: String? = null
      var attributeCode: String? = null
      var label: String? = null
      var productId: String? = null
      var values: List<ProductDetailsQuery.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // id, attributeId and productId use StringAdapter and must be non-null strings.
          // attributeCode and label use NullableStringAdapter and accept JSON null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributeId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> attributeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The values list itself is required, but each Value element may carry null fields of
          // its own.
          5 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields get !!, while attributeCode and label pass through as null when they
      // are missing or null.
      return ProductDetailsQuery.Option(
        id = id!!,
        attributeId = attributeId!!,
        attributeCode = attributeCode,
        label = label,
        productId = productId!!,
        values = values!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Option,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("attributeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.attributeId)

      writer.name("attributeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)

      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  public object Value : Adapter<ProductDetailsQuery.Value> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "label", "valueIndex", "isInStock", "swatch"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Value {
      var label: String? = null
      var valueIndex: String? = null
      var isInStock: Boolean? = null
      var swatch: ProductDetailsQuery.Swatch? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> valueIndex = StringAdapter.fromJson(reader, customScalarAdapters)
          // isInStock stays null when the server sends null or leaves it out, so callers see three
          // states rather than two.
          2 -> isInStock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A null swatch gives null; when the swatch is present it is parsed with Swatch.obj(),
          // without buffering.
          3 -> swatch = Swatch.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only valueIndex is required, and !! throws if it is absent; label, isInStock and swatch
      // may all be null.
      return ProductDetailsQuery.Value(
        label = label,
        valueIndex = valueIndex!!,
        isInStock = isInStock,
        swatch = swatch
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Value,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("valueIndex")
      StringAdapter.toJson(writer, customScalarAdapters, value.valueIndex)

      writer.name("isInStock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)

      writer.name("swatch")
      Swatch.obj().nullable().toJson(writer, customScalarAdapters, value.swatch)
    }
  }

  public object Swatch : Adapter<ProductDetailsQuery.Swatch> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "type", "value"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Swatch {
      var type: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type is required while value may be null: {"type":"x","value":null} gives Swatch(type =
      // "x", value = null).
      return ProductDetailsQuery.Swatch(
        type = type!!,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Swatch,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Child : Adapter<ProductDetailsQuery.Child> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "__typename", "configurations"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Child {
      var __typename: String? = null
      var configurations: List<ProductDetailsQuery.Configuration>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // configurations can be null as a whole. A JSON null gives null, and an array is read
          // one element at a time with Configuration.obj().
          1 -> configurations =
              Configuration.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // Reads the ProductBase fragment from the start of the child object. The rewind above
      // depends on Product.fromJson having wrapped Child in obj(true).
      val productBase = ProductBaseImpl_ResponseAdapter.ProductBase.fromJson(reader, customScalarAdapters)
      // Only __typename is forced with !!; configurations may stay null.
      return ProductDetailsQuery.Child(
        __typename = __typename!!,
        configurations = configurations,
        productBase = productBase,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Child,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("configurations")
      // Writes JSON null when configurations is null, which matches what fromJson accepts.
      Configuration.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.configurations)

      // As in Product, the fragment's keys go into the child object itself, after __typename and
      // configurations.
      ProductBaseImpl_ResponseAdapter.ProductBase.toJson(writer, customScalarAdapters,
          value.productBase)
    }
  }

  public object Configuration : Adapter<ProductDetailsQuery.Configuration> {
    public val RESPONSE_KEYS: List<String> = listOf(
        "value", "attributeCode"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailsQuery.Configuration {
      var value: String? = null
      var attributeCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so even an empty object {} builds a Configuration with value =
      // null and attributeCode = null.
      return ProductDetailsQuery.Configuration(
        value = value,
        attributeCode = attributeCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductDetailsQuery.Configuration,
    ) {
      // Both keys are written even when their values are null, so the output always contains value
      // and attributeCode.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("attributeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
    }
  }
}
