/*
 * Defines a GraphQL query for one order's details, returns and invoice status, pairing the query
 * text with Apollo adapters that encode its variables and decode the JSON reply. Apollo calls
 * serializeVariables to send the two variables, then reads the reply through adapter() into the
 * nested Data tree below. rootField() gives the same selection set in compiled form, built from
 * OrderDetailsQuerySelections. Every type below mirrors one selection in the query text, so a
 * field added to or removed from the text must be changed in both places together.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.OrderDetailsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.OrderDetailsQuery_VariablesAdapter

/**
 * The two variables feed different fields: id, a String sent as ID!, selects order and
 * orderShipments, while orderId, sent as Int!, selects the other four root fields.
 */
data class OrderDetailsQuery(val id: String, val orderId: Int) : Query<OrderDetailsQuery.Data> {
  override fun adapter(): ObjectAdapter<Data> {
    return ObjectAdapter(OrderDetailsQuery_ResponseAdapter.Data, false)
  }

  /**
   * Returns a fixed string that Apollo uses as this operation's id; it is not built from the
   * variables, so every instance returns the same value.
   */
  override fun id(): String {
    return "07a76a86c9359be117b6708a6626a7c7cf5a161cde25a0fca4f0f007aebe2690"
  }

  /**
   * The ${'$'} pieces put a literal dollar sign into the text, because a bare dollar in a Kotlin
   * string would start a template.
   */
  override fun document(): String =
      "query OrderDetails(${'$'}id: ID!, ${'$'}orderId: Int!) { order(id: ${'$'}id) { id referenceNo createdAt customerFirstname customerLastname orderCurrencyCode status billingAddress { company firstname lastname street postcode city countryId telephone region regionId } shippingAddress { company firstname lastname street postcode city countryId telephone region regionId } paymentMethodName shippingDescription items { itemId name sku rowTotal rowTotalInclTax qty } subtotal baseSubtotalInclTax shippingAmount baseShippingInclTax discountAmount taxAmount grandTotal } orderShipments(orderId: ${'$'}id) { items { customerId incrementId totalQty tracks { orderId createdAt trackNumber title carrierCode trackUrl } } } possibleReturnItems(orderId: ${'$'}orderId) { possibleRetourItems { orderItemId qty sku } } checkPossibleReturn(orderId: ${'$'}orderId) { success } getOrderInvoice(orderId: ${'$'}orderId) { hasInvoice } returnedOrderItems(orderId: ${'$'}orderId) { retours { orderId date items { retourId name } } } }"

  override fun name(): String = "OrderDetails"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.OrderDetailsQuerySelections.orderDetailsRootFields)
  .build()

  /**
   * Writes id and orderId as JSON through the variables adapter, passing this whole query object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderDetailsQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  /**
   * Each root field is nullable, so any one of the six sections can be missing while the others
   * still arrive.
   */
  data class Data(
    val order: Order?,
    val orderShipments: OrderShipments?,
    val possibleReturnItems: PossibleReturnItems?,
    val checkPossibleReturn: CheckPossibleReturn?,
    val getOrderInvoice: GetOrderInvoice?,
    val returnedOrderItems: ReturnedOrderItems?
  ) : Query.Data

  /**
   * The totals subtotal, shippingAmount, discountAmount, taxAmount and grandTotal are non-null
   * Doubles, but baseSubtotalInclTax and baseShippingInclTax may be null.
   */
  data class Order(
    val id: String,
    val referenceNo: String,
    val createdAt: String?,
    val customerFirstname: String?,
    val customerLastname: String?,
    val orderCurrencyCode: String?,
    val status: String,
    val billingAddress: BillingAddress?,
    val shippingAddress: ShippingAddress?,
    val paymentMethodName: String?,
    val shippingDescription: String?,
    val items: List<Item>,
    val subtotal: Double,
    val baseSubtotalInclTax: Double?,
    val shippingAmount: Double,
    val baseShippingInclTax: Double?,
    val discountAmount: Double,
    val taxAmount: Double,
    val grandTotal: Double
  )

  /**
   * street is a list of lines, not a single string.
   */
  data class BillingAddress(
    val company: String?,
    val firstname: String,
    val lastname: String,
    val street: List<String>,
    val postcode: String,
    val city: String,
    val countryId: String,
    val telephone: String?,
    val region: String?,
    val regionId: Int?
  )

  /**
   * Has the same fields as BillingAddress but is a separate type, so the two address types can't
   * be swapped for each other.
   */
  data class ShippingAddress(
    val company: String?,
    val firstname: String,
    val lastname: String,
    val street: List<String>,
    val postcode: String,
    val city: String,
    val countryId: String,
    val telephone: String?,
    val region: String?,
    val regionId: Int?
  )

  /**
   * qty is a Double, not an Int.
   */
  data class Item(
    val itemId: String,
    val name: String,
    val sku: String,
    val rowTotal: Double?,
    val rowTotalInclTax: Double?,
    val qty: Double
  )

  /**
   * Item1 and Item2 carry numbers so their names don't clash with Item, the type for order lines.
   */
  data class OrderShipments(
    val items: List<Item1>?
  )

  data class Item1(
    val customerId: Int?,
    val incrementId: String?,
    val totalQty: Double?,
    val tracks: List<Track>?
  )

  data class Track(
    val orderId: Int?,
    val createdAt: String?,
    val trackNumber: String?,
    val title: String?,
    val carrierCode: String?,
    val trackUrl: String?
  )

  /**
   * The selection in the query text is named possibleRetourItems, and this property keeps that
   * spelling.
   */
  data class PossibleReturnItems(
    val possibleRetourItems: List<PossibleRetourItem>?
  )

  data class PossibleRetourItem(
    val orderItemId: Int?,
    val qty: Double?,
    val sku: String?
  )

  data class CheckPossibleReturn(
    val success: Boolean?
  )

  data class GetOrderInvoice(
    val hasInvoice: Boolean?
  )

  data class ReturnedOrderItems(
    val retours: List<Retour>?
  )

  data class Retour(
    val orderId: Int?,
    val date: String?,
    val items: List<Item2>?
  )

  data class Item2(
    val retourId: Int?,
    val name: String?
  )

  /**
   * Kept empty.
   */
  companion object
}
