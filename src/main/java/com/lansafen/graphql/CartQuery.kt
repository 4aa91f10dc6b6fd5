/*
 * Describes the full cart query, a single variable-free request that returns the cart's items with
 * their prices and options, plus totals, coupon data and payback data. The Apollo runtime sends
 * OPERATION_DOCUMENT together with name() and id(). The reply is parsed through
 * CartQuery_ResponseAdapter into the nested Data, Cart, Item, ItemOption, Total and UsedCouponCode
 * classes, whose fields follow the selection set written in the document.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.CartQuery_ResponseAdapter

class CartQuery : Query<CartQuery.Data> {
  override fun id(): String =
      "184579e239be787b864b1e34ce3727ef953e32a9bd86c6a20609a343d19205f8"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CartQuerySelections.cartQuery)
  .build()

  override fun adapter(): Adapter<Data> = CartQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val cart: Cart
  ) : Query.Data

  /**
   * The lists items, totals, paybackCoupons and usedCouponCodes and the count itemsQty are
   * non-null, while the coupon, free-shipping and payback values are nullable. paybackCoupons is
   * selected without subfields and its entries are typed Any?, so callers must cast them.
   */
  data class Cart(
    val items: List<Item>,
    val itemsQty: Int,
    val totals: List<Total>,
    val couponCode: String?,
    val leftForFreeshipping: Double?,
    val paybackNumber: String?,
    val paybackScrid: String?,
    val paybackBasePoints: Int?,
    val paybackCoupons: List<Any?>,
    val usedCouponCodes: List<UsedCouponCode>
  )

  /**
   * Only itemId, sku, qty, rowTotal and rowTotalInclTax are non-null. qty and availableQty are
   * Double, so quantities may be fractional. applicationType holds untyped entries, and
   * itemOptions is a nullable list of non-null label and value pairs.
   */
  data class Item(
    val itemId: String,
    val sku: String,
    val qty: Double,
    val name: String?,
    val availableQty: Double?,
    val price: Double?,
    val productType: String?,
    val priceInclTax: Double?,
    val rowTotal: Double,
    val rowTotalInclTax: Double,
    val discountAmount: Double?,
    val thumbnailUrl: String?,
    val cosBrand: String?,
    val cosContent: String?,
    val categoryPath: String?,
    val applicationType: List<Any?>?,
    val normPrice: String?,
    val originalPrice: Double?,
    val entityId: String?,
    val freeItem: Int?,
    val isFreeItemActive: Boolean?,
    val itemOptions: List<ItemOption>?
  )

  data class ItemOption(
    val label: String,
    val value: String
  )

  data class Total(
    val code: String,
    val title: String,
    val value: Double
  )

  /**
   * Both code and type are nullable, so an entry may carry either, both or neither.
   */
  data class UsedCouponCode(
    val code: String?,
    val type: Int?
  )

  override fun equals(other: Any?): Boolean = other != null && other::class == CartQuery::class

  override fun hashCode(): Int = CartQuery::class.hashCode()

  companion object {
    val OPERATION_NAME: String = "Cart"

    val OPERATION_DOCUMENT: String = "query Cart { cart { items { itemId sku qty name availableQty price productType priceInclTax rowTotal rowTotalInclTax discountAmount thumbnailUrl cosBrand cosContent categoryPath applicationType normPrice originalPrice entityId freeItem isFreeItemActive itemOptions { label value } } itemsQty totals { code title value } couponCode leftForFreeshipping paybackNumber paybackScrid paybackBasePoints paybackCoupons usedCouponCodes { code type } } }"
  }
}
