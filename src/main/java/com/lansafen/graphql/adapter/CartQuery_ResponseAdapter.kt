/*
 * Converts the JSON response of the cart query into CartQuery's nested Kotlin types and back. Data
 * is the entry point: it reads the "cart" object through Cart, which passes its item, total and
 * used-coupon-code arrays to Item, Total and UsedCouponCode, and Item passes its item options to
 * ItemOption. Every fromJson keeps one local variable per field and fills it as keys arrive in any
 * order. It builds the result once selectName returns a number outside its branches. Every toJson
 * writes all fields in a fixed order, and none of the adapters holds mutable state.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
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
import com.lansafen.graphql.CartQuery

/**
 * These suppressions only change compiler warnings for everything inside the object; they have no
 * effect on behaviour.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
          "RemoveEmptyParenthesesFromAnnotationEntry", "LocalVariableName", "PropertyName",
          "RemoveRedundantQualifierName", "RedundantVisibilityModifier",
          "UNCHECKED_CAST")
/**
 * Holds one stateless adapter per response type. Because the object is internal, only code in the
 * same module can reach it.
 */
internal object CartQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level cart object, using Item, Total and UsedCouponCode for its
   * nested arrays.
   */
  public object Cart: Adapter<CartQuery.Cart> {
    public
        /**
         * A name's position in this list is the number selectName returns, so the when branches in
         * fromJson depend on this exact order. Inserting a name shifts every later branch. toJson
         * writes literal strings instead of reading this list, so renaming a field means changing
         * both places.
         */
        val RESPONSE_NAMES: List<String> = listOf("items", "itemsQty", "totals", "couponCode",
        "leftForFreeshipping", "paybackNumber", "paybackScrid", "paybackBasePoints", "paybackCoupons",
        "usedCouponCodes")

    /**
     * items, itemsQty, totals, paybackCoupons and usedCouponCodes are forced with !! below, so a
     * response missing any of them throws NullPointerException. The other five fields simply stay
     * null when they are absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Cart {
      var items: List<CartQuery.Item>? = null
      var itemsQty: Int? = null
      var totals: List<CartQuery.Total>? = null
      var couponCode: String? = null
      var leftForFreeshipping: Double? = null
      var paybackNumber: String? = null
      var paybackScrid: String? = null
      var paybackBasePoints: Int? = null
      var paybackCoupons: List<Any?>? = null
      var usedCouponCodes: List<CartQuery.UsedCouponCode>? = null

      // Each pass reads one key's value into its slot. If a key appears twice, the later value
      // overwrites the earlier one.
      while (true) {
        // For example, the key "totals" gives 2, and its array is then read element by element
        // through Total. Any result that is not between 0 and 9 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items =
              Item.obj().list().fromJson(reader, customScalarAdapters)
          1 -> itemsQty = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> totals =
              Total.obj().list().fromJson(reader, customScalarAdapters)
          3 -> couponCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> leftForFreeshipping = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> paybackNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> paybackScrid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> paybackBasePoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Elements are kept untyped as Any?, so callers must inspect each coupon themselves. The
          // list itself is still required by the !! below.
          8 -> paybackCoupons =
              NullableAnyAdapter.list().fromJson(reader, customScalarAdapters)
          9 -> usedCouponCodes =
              UsedCouponCode.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fields read through nullable adapters, or never forced, pass through here as null.
      return CartQuery.Cart(
        items = items!!,
        itemsQty = itemsQty!!,
        totals = totals!!,
        couponCode = couponCode,
        leftForFreeshipping = leftForFreeshipping,
        paybackNumber = paybackNumber,
        paybackScrid = paybackScrid,
        paybackBasePoints = paybackBasePoints,
        paybackCoupons = paybackCoupons!!,
        usedCouponCodes = usedCouponCodes!!
      )
    }

    /**
     * Writes only names and values, with no enclosing braces; the obj() wrapper used by Data
     * supplies them. Null optional fields are written as explicit JSON nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.Cart) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)

      writer.name("itemsQty")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemsQty)

      writer.name("totals")
      Total.obj().list().toJson(writer, customScalarAdapters, value.totals)

      writer.name("couponCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponCode)

      writer.name("leftForFreeshipping")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.leftForFreeshipping)

      writer.name("paybackNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paybackNumber)

      writer.name("paybackScrid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paybackScrid)

      writer.name("paybackBasePoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.paybackBasePoints)

      // Each untyped element is written back unchanged, matching how it was read in fromJson.
      writer.name("paybackCoupons")
      NullableAnyAdapter.list().toJson(writer, customScalarAdapters,
          value.paybackCoupons)

      writer.name("usedCouponCodes")
      UsedCouponCode.obj().list().toJson(writer, customScalarAdapters, value.usedCouponCodes)
    }
  }

  /**
   * Root adapter for the query's data, which contains only the cart.
   */
  public object Data: Adapter<CartQuery.Data> {
    public
        val RESPONSE_NAMES: List<String> = listOf("cart")

    /**
     * If the "cart" key never appears, cart stays null and the !! below throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Data {
      var cart: CartQuery.Cart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Cart so the nested JSON object is opened and closed around Cart's own
          // field loop.
          0 -> cart = Cart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CartQuery.Data(
        cart = cart!!
      )
    }

    /**
     * Mirrors fromJson, writing the single cart field through the same obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.Data) {
      writer.name("cart")
      Cart.obj().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  /**
   * Reads and writes one cart line, including its optional list of item options.
   */
  public object Item: Adapter<CartQuery.Item> {
    public
        /**
         * There are 22 names, which map to branches 0 through 21 in fromJson. For example,
         * "rowTotal" is at index 8.
         */
        val RESPONSE_NAMES: List<String> = listOf("itemId", "sku", "qty", "name", "availableQty",
        "price", "productType", "priceInclTax", "rowTotal", "rowTotalInclTax", "discountAmount",
        "thumbnailUrl", "cosBrand", "cosContent", "categoryPath", "applicationType", "normPrice",
        "originalPrice", "entityId", "freeItem", "isFreeItemActive", "itemOptions")

    /**
     * itemId, sku, qty, rowTotal and rowTotalInclTax use non-null adapters and are forced with !!,
     * so a missing one throws. qty and availableQty are Double here, while Cart.itemsQty is Int.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Item {
      var itemId: String? = null
      var sku: String? = null
      var qty: Double? = null
      var name: String? = null
      var availableQty: Double? = null
      var price: Double? = null
      var productType: String? = null
      var priceInclTax: Double? = null
      var rowTotal: Double? = null
      var rowTotalInclTax: Double? = null
      var discountAmount: Double? = null
      var thumbnailUrl: String? = null
      var cosBrand: String? = null
      var cosContent: String? = null
      var categoryPath: String? = null
      var applicationType: List<String?>? = null
      var normPrice: String? = null
      var originalPrice: Double? = null
      var entityId: String? = null
      var freeItem: Int? = null
      var isFreeItemActive: Boolean? = null
      var itemOptions: List<CartQuery.ItemOption>? = null

      // As in Cart, keys may arrive in any order, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> qty = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> availableQty = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> priceInclTax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> rowTotal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> rowTotalInclTax = DoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> discountAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> cosBrand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> cosContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> categoryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The array and each of its elements may be null. For example, ["a", null] becomes
          // listOf("a", null), and a JSON null becomes null.
          15 -> applicationType = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          16 -> normPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> freeItem = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          20 -> isFreeItemActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing itemOptions stays null, because this field is never forced below.
          21 -> itemOptions =
              ItemOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nullable fields that were absent from the JSON reach the constructor as null.
      return CartQuery.Item(
        itemId = itemId!!,
        sku = sku!!,
        qty = qty!!,
        name = name,
        availableQty = availableQty,
        price = price,
        productType = productType,
        priceInclTax = priceInclTax,
        rowTotal = rowTotal!!,
        rowTotalInclTax = rowTotalInclTax!!,
        discountAmount = discountAmount,
        thumbnailUrl = thumbnailUrl,
        cosBrand = cosBrand,
        cosContent = cosContent,
        categoryPath = categoryPath,
        applicationType = applicationType,
        normPrice = normPrice,
        originalPrice = originalPrice,
        entityId = entityId,
        freeItem = freeItem,
        isFreeItemActive = isFreeItemActive,
        itemOptions = itemOptions
      )
    }

    /**
     * Writes all 22 fields in the same order as RESPONSE_NAMES. The enclosing braces come from the
     * obj().list() wrapper in Cart.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.Item) {
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)

      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("qty")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("availableQty")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableQty)

      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)

      writer.name("priceInclTax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.priceInclTax)

      writer.name("rowTotal")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rowTotal)

      writer.name("rowTotalInclTax")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rowTotalInclTax)

      writer.name("discountAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountAmount)

      writer.name("thumbnailUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)

      writer.name("cosBrand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cosBrand)

      writer.name("cosContent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cosContent)

      writer.name("categoryPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryPath)

      writer.name("applicationType")
      NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.applicationType)

      writer.name("normPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.normPrice)

      writer.name("originalPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)

      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("freeItem")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeItem)

      writer.name("isFreeItemActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFreeItemActive)

      // A null itemOptions is written as JSON null; otherwise each option is written as an object
      // through ItemOption.
      writer.name("itemOptions")
      ItemOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.itemOptions)
    }
  }

  /**
   * Reads and writes one label/value pair attached to an item.
   */
  public object ItemOption: Adapter<CartQuery.ItemOption> {
    public
        val RESPONSE_NAMES: List<String> = listOf("label", "value")

    /**
     * Both fields are required. An option object missing either label or value throws
     * NullPointerException at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.ItemOption {
      var label: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local value is a String read from JSON; its name matches the field name, not toJson's
      // parameter.
      return CartQuery.ItemOption(
        label = label!!,
        value = value!!
      )
    }

    /**
     * value.value reads the option's own value field from the parameter that is also named value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.ItemOption) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes one cart total, made of a code, a title and a numeric value.
   */
  public object Total: Adapter<CartQuery.Total> {
    public
        val RESPONSE_NAMES: List<String> = listOf("code", "title", "value")

    /**
     * All three fields are required. value is read as a Double, so a JSON number such as 12
     * becomes 12.0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Total {
      var code: String? = null
      var title: String? = null
      var value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the three fields that is missing makes its !! throw NullPointerException.
      return CartQuery.Total(
        code = code!!,
        title = title!!,
        value = value!!
      )
    }

    /**
     * Writes code, title and value in that order, all through non-null adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.Total) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads and writes one applied coupon; both of its fields are optional.
   */
  public object UsedCouponCode: Adapter<CartQuery.UsedCouponCode> {
    public
        val RESPONSE_NAMES: List<String> = listOf("code", "type")

    /**
     * Nothing is forced here, so an empty object {} yields code = null and type = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.UsedCouponCode {
      var code: String? = null
      var type: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments make the argument order here independent of the order in which the values
      // were read.
      return CartQuery.UsedCouponCode(
        type = type,
        code = code
      )
    }

    /**
     * Writes code before type, and writes an absent value as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CartQuery.UsedCouponCode) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("type")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
