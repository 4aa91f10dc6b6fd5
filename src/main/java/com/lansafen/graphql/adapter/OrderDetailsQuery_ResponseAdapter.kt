/*
 * Converts the JSON response of the order-details query into OrderDetailsQuery model objects and
 * writes those objects back as JSON, with one adapter per selected object type. Data is the entry
 * point: it reads six top-level fields and hands each nested object to its adapter through
 * ObjectAdapter, so Order leads on to BillingAddress, ShippingAddress and Item, OrderShipments to
 * Item1 and Track, PossibleReturnItems to PossibleRetourItem, and ReturnedOrderItems to Retour and
 * Item2. Every fromJson gathers values into local nullable variables in a loop driven by
 * selectName over that adapter's RESPONSE_NAMES, then builds the model once the object ends,
 * asserting non-null only for fields the model requires. Every toJson writes the same names in
 * list order and leaves the enclosing braces to whoever called it. The adapters keep no mutable
 * state between calls; each read holds its values in locals.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.OrderDetailsQuery

/**
 * Groups the adapters as stateless singletons, so one instance of each serves every parse and
 * every nested call refers to its sibling by plain name (Order, Item1 and so on).
 */
public object OrderDetailsQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level data object; all six of its fields are nullable in the model,
   * so a response that omits any of them still parses and yields null there.
   */
  public object Data : Adapter<OrderDetailsQuery.Data> {
    /**
     * The position of each name is the case number fromJson matches on, for example "order" at 0
     * and "returnedOrderItems" at 5; inserting or reordering a name without renumbering the when
     * branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("order", "orderShipments",
        "possibleReturnItems", "checkPossibleReturn", "getOrderInvoice", "returnedOrderItems")

    /**
     * Fills the six locals in whatever order the keys arrive in the JSON, then builds Data in one
     * step; the reader must already be positioned inside the object, because no beginObject call
     * happens here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Data {
      // Each local starts as null, so a key that never shows up in the response simply stays null
      // in the result.
      var order: OrderDetailsQuery.Order? = null
      var orderShipments: OrderDetailsQuery.OrderShipments? = null
      var possibleReturnItems: OrderDetailsQuery.PossibleReturnItems? = null
      var checkPossibleReturn: OrderDetailsQuery.CheckPossibleReturn? = null
      var getOrderInvoice: OrderDetailsQuery.GetOrderInvoice? = null
      var returnedOrderItems: OrderDetailsQuery.ReturnedOrderItems? = null
      // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no more
      // keys; that value falls into the else branch, and the break there is the only way out of
      // the loop.
      while(true) {
        // If the same key appears twice, the later value overwrites the earlier one, because each
        // branch only assigns its local.
        when (reader.selectName(RESPONSE_NAMES)) {
          // ObjectAdapter consumes the braces of the nested object, so Order.fromJson sees only
          // its keys; nullable() turns a JSON null into a Kotlin null without calling Order at
          // all.
          0 -> order = ObjectAdapter(Order,
              false).nullable().fromJson(reader, customScalarAdapters)
          1 -> orderShipments = ObjectAdapter(OrderShipments,
              false).nullable().fromJson(reader, customScalarAdapters)
          2 -> possibleReturnItems = ObjectAdapter(PossibleReturnItems,
              false).nullable().fromJson(reader, customScalarAdapters)
          3 -> checkPossibleReturn = ObjectAdapter(CheckPossibleReturn,
              false).nullable().fromJson(reader, customScalarAdapters)
          4 -> getOrderInvoice = ObjectAdapter(GetOrderInvoice,
              false).nullable().fromJson(reader, customScalarAdapters)
          5 -> returnedOrderItems = ObjectAdapter(ReturnedOrderItems,
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No non-null assertions are needed here, unlike the nested adapters below, since every Data
      // field accepts null.
      return OrderDetailsQuery.Data(
        order = order,
        orderShipments = orderShipments,
        possibleReturnItems = possibleReturnItems,
        checkPossibleReturn = checkPossibleReturn,
        getOrderInvoice = getOrderInvoice,
        returnedOrderItems = returnedOrderItems
      )
    }

    /**
     * Writes the six fields in the fixed RESPONSE_NAMES order, whatever order they were read in;
     * the caller has to open and close the surrounding JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Data,
    ) {
      // Each value must follow its name, because JsonWriter expects a name before every value
      // inside an object.
      writer.name("order")
      // When value.order is null, nullable() writes an explicit JSON null rather than dropping the
      // key, so the output always contains all six names.
      ObjectAdapter(Order,
          false).nullable().toJson(writer, customScalarAdapters, value.order)
      writer.name("orderShipments")
      ObjectAdapter(OrderShipments,
          false).nullable().toJson(writer, customScalarAdapters, value.orderShipments)
      writer.name("possibleReturnItems")
      ObjectAdapter(PossibleReturnItems,
          false).nullable().toJson(writer, customScalarAdapters, value.possibleReturnItems)
      writer.name("checkPossibleReturn")
      ObjectAdapter(CheckPossibleReturn,
          false).nullable().toJson(writer, customScalarAdapters, value.checkPossibleReturn)
      writer.name("getOrderInvoice")
      ObjectAdapter(GetOrderInvoice,
          false).nullable().toJson(writer, customScalarAdapters, value.getOrderInvoice)
      writer.name("returnedOrderItems")
      ObjectAdapter(ReturnedOrderItems,
          false).nullable().toJson(writer, customScalarAdapters, value.returnedOrderItems)
    }
  }

  /**
   * Reads one order; nine of its nineteen fields are required (id, referenceNo, status, items and
   * five amounts) and the rest may be null or absent.
   */
  public object Order : Adapter<OrderDetailsQuery.Order> {
    /**
     * Nineteen names at indices 0 to 18, which must stay aligned with the when branches in
     * fromJson; for example "items" at 11 is read by case 11.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "referenceNo", "createdAt",
        "customerFirstname", "customerLastname", "orderCurrencyCode", "status", "billingAddress",
        "shippingAddress", "paymentMethodName", "shippingDescription", "items", "subtotal",
        "baseSubtotalInclTax", "shippingAmount", "baseShippingInclTax", "discountAmount",
        "taxAmount", "grandTotal")

    /**
     * Collects all nineteen fields in one pass and checks the required ones only at the end, so a
     * missing required key is reported after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Order {
      // Required fields are still declared nullable here, because they stay null until their key
      // is seen; the !! at construction enforces their presence.
      var id: String? = null
      var referenceNo: String? = null
      var createdAt: String? = null
      var customerFirstname: String? = null
      var customerLastname: String? = null
      var orderCurrencyCode: String? = null
      var status: String? = null
      var billingAddress: OrderDetailsQuery.BillingAddress? = null
      var shippingAddress: OrderDetailsQuery.ShippingAddress? = null
      var paymentMethodName: String? = null
      var shippingDescription: String? = null
      var items: List<OrderDetailsQuery.Item>? = null
      var subtotal: Double? = null
      var baseSubtotalInclTax: Double? = null
      var shippingAmount: Double? = null
      var baseShippingInclTax: Double? = null
      var discountAmount: Double? = null
      var taxAmount: Double? = null
      var grandTotal: Double? = null
      // Same loop as in Data: unknown keys are skipped and -1 from selectName ends the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used for required text fields and does not accept a JSON null, so a
          // null id fails at this point rather than at construction.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> referenceNo = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts both a string and a JSON null, leaving createdAt null in
          // the second case; the value stays a plain string with no date parsing.
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> customerFirstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> customerLastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> orderCurrencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          // Billing and shipping addresses may each be null; when present, the nested object must
          // satisfy that address adapter's own required fields, or the whole order fails.
          7 -> billingAddress = ObjectAdapter(BillingAddress,
              false).nullable().fromJson(reader, customScalarAdapters)
          8 -> shippingAddress = ObjectAdapter(ShippingAddress,
              false).nullable().fromJson(reader, customScalarAdapters)
          9 -> paymentMethodName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> shippingDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and runs Item on each element; with no nullable() around it,
          // a null array or a null element is rejected, while an empty array gives an empty list.
          11 -> items = ObjectAdapter(Item,
              false).list().fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads any JSON number as a Double, so an integer amount such as 25
          // becomes 25.0; a null here is rejected, unlike the InclTax fields read with
          // NullableDoubleAdapter.
          12 -> subtotal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> baseSubtotalInclTax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> shippingAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> baseShippingInclTax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          16 -> discountAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> taxAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> grandTotal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException for any required field whose key never appeared, for
      // example a response without "grandTotal", so the whole order fails instead of producing a
      // partial object.
      return OrderDetailsQuery.Order(
        id = id!!,
        referenceNo = referenceNo!!,
        createdAt = createdAt,
        customerFirstname = customerFirstname,
        customerLastname = customerLastname,
        orderCurrencyCode = orderCurrencyCode,
        status = status!!,
        billingAddress = billingAddress,
        shippingAddress = shippingAddress,
        paymentMethodName = paymentMethodName,
        shippingDescription = shippingDescription,
        items = items!!,
        subtotal = subtotal!!,
        baseSubtotalInclTax = baseSubtotalInclTax,
        shippingAmount = shippingAmount!!,
        baseShippingInclTax = baseShippingInclTax,
        discountAmount = discountAmount!!,
        taxAmount = taxAmount!!,
        grandTotal = grandTotal!!
      )
    }

    /**
     * Writes all nineteen fields in RESPONSE_NAMES order, with explicit nulls for optional fields
     * that are null; required ones go through the non-null adapters, matching the model's types.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Order,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("referenceNo")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceNo)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("customerFirstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerFirstname)
      writer.name("customerLastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerLastname)
      writer.name("orderCurrencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCurrencyCode)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("billingAddress")
      ObjectAdapter(BillingAddress,
          false).nullable().toJson(writer, customScalarAdapters, value.billingAddress)
      writer.name("shippingAddress")
      ObjectAdapter(ShippingAddress,
          false).nullable().toJson(writer, customScalarAdapters, value.shippingAddress)
      writer.name("paymentMethodName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodName)
      writer.name("shippingDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shippingDescription)
      writer.name("items")
      // Writes the items as a JSON array, with each element wrapped in its own object braces by
      // ObjectAdapter.
      ObjectAdapter(Item,
          false).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("subtotal")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.subtotal)
      writer.name("baseSubtotalInclTax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseSubtotalInclTax)
      writer.name("shippingAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.shippingAmount)
      writer.name("baseShippingInclTax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseShippingInclTax)
      writer.name("discountAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.discountAmount)
      writer.name("taxAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.taxAmount)
      writer.name("grandTotal")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.grandTotal)
    }
  }

  /**
   * Reads a billing address: firstname, lastname, street, postcode, city and countryId are
   * required, while company, telephone, region and regionId may be null.
   */
  public object BillingAddress : Adapter<OrderDetailsQuery.BillingAddress> {
    private val RESPONSE_NAMES: List<String> = listOf("company", "firstname", "lastname", "street",
        "postcode", "city", "countryId", "telephone", "region", "regionId")

    /**
     * Same collect-then-build pattern as Order, with six !! checks at the end for the required
     * fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.BillingAddress {
      var company: String? = null
      var firstname: String? = null
      var lastname: String? = null
      // street holds several lines as a list of strings rather than one joined string.
      var street: List<String>? = null
      var postcode: String? = null
      var city: String? = null
      var countryId: String? = null
      var telephone: String? = null
      var region: String? = null
      var regionId: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.list() expects a JSON array of non-null strings; ["Main St 1", "Floor
          // 2"] gives a two-element list, and a null anywhere in the array is rejected.
          3 -> street = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> postcode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> countryId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // regionId is read as an Int, while region is kept as separate optional text; the two
          // are independent and either may be null.
          9 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction fails with a NullPointerException if any of the six required address fields
      // never appeared in the object.
      return OrderDetailsQuery.BillingAddress(
        company = company,
        firstname = firstname!!,
        lastname = lastname!!,
        street = street!!,
        postcode = postcode!!,
        city = city!!,
        countryId = countryId!!,
        telephone = telephone,
        region = region,
        regionId = regionId
      )
    }

    /**
     * Writes the ten address fields in list order, as a JSON array for street and explicit nulls
     * for empty optional fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.BillingAddress,
    ) {
      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
      writer.name("firstname")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("street")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.street)
      writer.name("postcode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("regionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    }
  }

  /**
   * Mirrors BillingAddress field for field but produces the separate ShippingAddress type, so a
   * change to one adapter does not carry over to the other and both must be edited together to
   * stay aligned.
   */
  public object ShippingAddress : Adapter<OrderDetailsQuery.ShippingAddress> {
    private val RESPONSE_NAMES: List<String> = listOf("company", "firstname", "lastname", "street",
        "postcode", "city", "countryId", "telephone", "region", "regionId")

    /**
     * Reads the same ten keys with the same required and optional split as
     * BillingAddress.fromJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.ShippingAddress {
      var company: String? = null
      var firstname: String? = null
      var lastname: String? = null
      var street: List<String>? = null
      var postcode: String? = null
      var city: String? = null
      var countryId: String? = null
      var telephone: String? = null
      var region: String? = null
      var regionId: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> postcode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> countryId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same six fields are asserted non-null here as in BillingAddress.
      return OrderDetailsQuery.ShippingAddress(
        company = company,
        firstname = firstname!!,
        lastname = lastname!!,
        street = street!!,
        postcode = postcode!!,
        city = city!!,
        countryId = countryId!!,
        telephone = telephone,
        region = region,
        regionId = regionId
      )
    }

    /**
     * Output order and null handling match BillingAddress.toJson exactly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.ShippingAddress,
    ) {
      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
      writer.name("firstname")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("street")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.street)
      writer.name("postcode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryId)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("regionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    }
  }

  /**
   * Reads one ordered line: itemId, name, sku and qty are required, while the two row totals may
   * be null.
   */
  public object Item : Adapter<OrderDetailsQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("itemId", "name", "sku", "rowTotal",
        "rowTotalInclTax", "qty")

    /**
     * Collects the six fields and asserts the four required ones at construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Item {
      var itemId: String? = null
      var name: String? = null
      var sku: String? = null
      var rowTotal: Double? = null
      var rowTotalInclTax: Double? = null
      var qty: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          // The row totals use NullableDoubleAdapter, so a JSON null leaves them null instead of
          // failing the item.
          3 -> rowTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> rowTotalInclTax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // qty is a Double, not an Int, so a JSON quantity of 2 is stored as 2.0 and fractional
          // quantities are accepted.
          5 -> qty = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing itemId, name, sku or qty throws here, which also fails the Order that is reading
      // this item in its list.
      return OrderDetailsQuery.Item(
        itemId = itemId!!,
        name = name!!,
        sku = sku!!,
        rowTotal = rowTotal,
        rowTotalInclTax = rowTotalInclTax,
        qty = qty!!
      )
    }

    /**
     * Writes the six item fields in list order, with explicit nulls for absent row totals.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Item,
    ) {
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("rowTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rowTotal)
      writer.name("rowTotalInclTax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rowTotalInclTax)
      writer.name("qty")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
    }
  }

  /**
   * Wraps the shipments of the order; its only field is a list that may itself be null.
   */
  public object OrderShipments : Adapter<OrderDetailsQuery.OrderShipments> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * A shipments object without an "items" key produces OrderShipments with items set to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.OrderShipments {
      var items: List<OrderDetailsQuery.Item1>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() makes the array optional but not its elements: "items": null gives
          // null, while "items": [null] is rejected because each element must be an object.
          0 -> items = ObjectAdapter(Item1,
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.OrderShipments(
        items = items
      )
    }

    /**
     * Writes the items array, or an explicit null when value.items is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.OrderShipments,
    ) {
      writer.name("items")
      ObjectAdapter(Item1,
          false).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads one shipment; all four fields are optional, so an object with none of the known keys
   * still yields an Item1 with every field null.
   */
  public object Item1 : Adapter<OrderDetailsQuery.Item1> {
    private val RESPONSE_NAMES: List<String> = listOf("customerId", "incrementId", "totalQty",
        "tracks")

    /**
     * No !! at construction, so this adapter only fails on values of the wrong JSON type, never on
     * absent keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Item1 {
      var customerId: Int? = null
      var incrementId: String? = null
      var totalQty: Double? = null
      var tracks: List<OrderDetailsQuery.Track>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> incrementId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // totalQty is a nullable Double, unlike the required qty on Item.
          2 -> totalQty = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The tracks array may be null, but each element present must be a non-null object
          // handed to Track.
          3 -> tracks = ObjectAdapter(Track,
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.Item1(
        customerId = customerId,
        incrementId = incrementId,
        totalQty = totalQty,
        tracks = tracks
      )
    }

    /**
     * Writes the four shipment fields in list order, with the tracks array written through the
     * same nested list adapter used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Item1,
    ) {
      writer.name("customerId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.customerId)
      writer.name("incrementId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.incrementId)
      writer.name("totalQty")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalQty)
      writer.name("tracks")
      ObjectAdapter(Track,
          false).list().nullable().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  /**
   * Reads one tracking entry of a shipment; all six fields are nullable, so a partial entry still
   * parses.
   */
  public object Track : Adapter<OrderDetailsQuery.Track> {
    private val RESPONSE_NAMES: List<String> = listOf("orderId", "createdAt", "trackNumber", "title",
        "carrierCode", "trackUrl")

    /**
     * Every value is read with a nullable adapter and passed through unchanged; createdAt and
     * trackUrl stay strings with no parsing or validation.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Track {
      var orderId: Int? = null
      var createdAt: String? = null
      var trackNumber: String? = null
      var title: String? = null
      var carrierCode: String? = null
      var trackUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> trackNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> carrierCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> trackUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is asserted here, so an empty JSON object becomes a Track whose fields are all
      // null.
      return OrderDetailsQuery.Track(
        orderId = orderId,
        createdAt = createdAt,
        trackNumber = trackNumber,
        title = title,
        carrierCode = carrierCode,
        trackUrl = trackUrl
      )
    }

    /**
     * Writes the six tracking fields in list order, with explicit nulls for any that are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Track,
    ) {
      writer.name("orderId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("trackNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackNumber)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("carrierCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.carrierCode)
      writer.name("trackUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackUrl)
    }
  }

  /**
   * Wraps the list of items that can be returned; the JSON key is "possibleRetourItems", spelled
   * as listed, and a key spelled any other way would be skipped by selectName.
   */
  public object PossibleReturnItems : Adapter<OrderDetailsQuery.PossibleReturnItems> {
    private val RESPONSE_NAMES: List<String> = listOf("possibleRetourItems")

    /**
     * Without the key, or with a JSON null for it, possibleRetourItems ends up null rather than an
     * empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.PossibleReturnItems {
      var possibleRetourItems: List<OrderDetailsQuery.PossibleRetourItem>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with shipments, the array may be null but its elements may not.
          0 -> possibleRetourItems = ObjectAdapter(PossibleRetourItem,
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.PossibleReturnItems(
        possibleRetourItems = possibleRetourItems
      )
    }

    /**
     * Writes the list under the same "possibleRetourItems" name it was read from.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.PossibleReturnItems,
    ) {
      writer.name("possibleRetourItems")
      ObjectAdapter(PossibleRetourItem,
          false).list().nullable().toJson(writer, customScalarAdapters, value.possibleRetourItems)
    }
  }

  /**
   * Reads one returnable item; orderItemId, qty and sku are all nullable, and qty is a Double as
   * on Item.
   */
  public object PossibleRetourItem : Adapter<OrderDetailsQuery.PossibleRetourItem> {
    private val RESPONSE_NAMES: List<String> = listOf("orderItemId", "qty", "sku")

    /**
     * Reads up to three keys and builds the item without any non-null checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.PossibleRetourItem {
      var orderItemId: Int? = null
      var qty: Double? = null
      var sku: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderItemId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> qty = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No assertions, so an empty object gives a PossibleRetourItem with all three fields null.
      return OrderDetailsQuery.PossibleRetourItem(
        orderItemId = orderItemId,
        qty = qty,
        sku = sku
      )
    }

    /**
     * Writes the three fields in list order, with explicit nulls for absent values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.PossibleRetourItem,
    ) {
      writer.name("orderItemId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderItemId)
      writer.name("qty")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }

  /**
   * Wraps one nullable Boolean; a missing key and a JSON null both leave success null, so a caller
   * can tell an unknown result apart from false.
   */
  public object CheckPossibleReturn : Adapter<OrderDetailsQuery.CheckPossibleReturn> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.CheckPossibleReturn {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or null; a string such as "true" is not a
          // boolean and is rejected.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.CheckPossibleReturn(
        success = success
      )
    }

    /**
     * Writes success as true, false or an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.CheckPossibleReturn,
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Same single-Boolean shape as CheckPossibleReturn, with hasInvoice null whenever the key is
   * absent or null.
   */
  public object GetOrderInvoice : Adapter<OrderDetailsQuery.GetOrderInvoice> {
    private val RESPONSE_NAMES: List<String> = listOf("hasInvoice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.GetOrderInvoice {
      var hasInvoice: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result is three-valued: true, false or null, and null is kept as is rather than
          // turned into false.
          0 -> hasInvoice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.GetOrderInvoice(
        hasInvoice = hasInvoice
      )
    }

    /**
     * Writes hasInvoice as true, false or an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.GetOrderInvoice,
    ) {
      writer.name("hasInvoice")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasInvoice)
    }
  }

  /**
   * Wraps the returns already recorded for the order under the JSON key "retours"; the list itself
   * may be null.
   */
  public object ReturnedOrderItems : Adapter<OrderDetailsQuery.ReturnedOrderItems> {
    private val RESPONSE_NAMES: List<String> = listOf("retours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.ReturnedOrderItems {
      var retours: List<OrderDetailsQuery.Retour>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "retours": [] gives an empty list, "retours": null gives null, and a null element
          // inside the array is rejected.
          0 -> retours = ObjectAdapter(Retour,
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.ReturnedOrderItems(
        retours = retours
      )
    }

    /**
     * Writes the retours array, or an explicit null when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.ReturnedOrderItems,
    ) {
      writer.name("retours")
      ObjectAdapter(Retour,
          false).list().nullable().toJson(writer, customScalarAdapters, value.retours)
    }
  }

  /**
   * Reads one return: an orderId, a date kept as an unparsed string, and its own list of Item2
   * entries, all of them optional.
   */
  public object Retour : Adapter<OrderDetailsQuery.Retour> {
    private val RESPONSE_NAMES: List<String> = listOf("orderId", "date", "items")

    /**
     * Collects three optional fields and builds the Retour without any checks, so partial objects
     * are accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Retour {
      var orderId: Int? = null
      var date: String? = null
      var items: List<OrderDetailsQuery.Item2>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The items list may be null, but each element present must be an object read by Item2.
          2 -> items = ObjectAdapter(Item2,
              false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderDetailsQuery.Retour(
        orderId = orderId,
        date = date,
        items = items
      )
    }

    /**
     * Writes the three return fields in list order, with the items array nested through the same
     * adapter used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Retour,
    ) {
      writer.name("orderId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("items")
      ObjectAdapter(Item2,
          false).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads one returned line with only an optional retourId and an optional name; both stay null
   * when absent.
   */
  public object Item2 : Adapter<OrderDetailsQuery.Item2> {
    private val RESPONSE_NAMES: List<String> = listOf("retourId", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderDetailsQuery.Item2 {
      var retourId: Int? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // retourId is read as an Int; a JSON null leaves it null.
          0 -> retourId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No assertions, so an empty object becomes an Item2 with both fields null.
      return OrderDetailsQuery.Item2(
        retourId = retourId,
        name = name
      )
    }

    /**
     * Writes retourId and name in list order, with explicit nulls when they are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderDetailsQuery.Item2,
    ) {
      writer.name("retourId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.retourId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
