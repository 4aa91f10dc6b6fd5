package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Cart
import com.lansafen.graphql.type.CartItem
import com.lansafen.graphql.type.CartItemOption
import com.lansafen.graphql.type.CartTotal
import com.lansafen.graphql.type.CouponCode
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.google.common.base.CompiledFieldHelpers

/**
 * Response shape of the cart query. Each list is declared above the parent that nests it, because
 * object properties initialize top to bottom.
 */
object CartQuerySelections {
    /**
     * Both label and value are non-null, so every option returned carries both strings.
     */
    val itemOptionFields: List<CompiledField> = listOf(
        CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLString.type.notNull()).build()
    )
    /**
     * Only itemId, sku, qty, rowTotal and rowTotalInclTax are marked non-null, and every other
     * item field may be null. qty and availableQty are floats, not ints. applicationType is a
     * nullable list whose elements may also be null.
     */
    val cartItemFields: List<CompiledField> = listOf(
        CompiledField.Builder("itemId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("sku", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("qty", GraphQLFloat.type.notNull()).build(),
        CompiledFieldHelpers.field("name", GraphQLString.type),
        CompiledFieldHelpers.field("availableQty", GraphQLFloat.type),
        CompiledFieldHelpers.field("price", GraphQLFloat.type),
        CompiledFieldHelpers.field("productType", GraphQLString.type),
        CompiledFieldHelpers.field("priceInclTax", GraphQLFloat.type),
        CompiledField.Builder("rowTotal", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("rowTotalInclTax", GraphQLFloat.type.notNull()).build(),
        CompiledFieldHelpers.field("discountAmount", GraphQLFloat.type),
        CompiledFieldHelpers.field("thumbnailUrl", GraphQLString.type),
        CompiledFieldHelpers.field("cosBrand", GraphQLString.type),
        CompiledFieldHelpers.field("cosContent", GraphQLString.type),
        CompiledFieldHelpers.field("categoryPath", GraphQLString.type),
        CompiledField.Builder("applicationType", GraphQLString.type.list()).build(),
        CompiledFieldHelpers.field("normPrice", GraphQLString.type),
        CompiledFieldHelpers.field("originalPrice", GraphQLFloat.type),
        CompiledFieldHelpers.field("entityId", GraphQLString.type),
        CompiledField.Builder("freeItem", GraphQLInt.type).build(),
        CompiledField.Builder("isFreeItemActive", GraphQLBoolean.type).build(),
        CompiledField.Builder("itemOptions", CartItemOption.type.list())
            .selections(itemOptionFields)
            .build()
    )
    /**
     * Each total is a code, title and value triple, all non-null, with the value as a float.
     */
    val cartTotalFields: List<CompiledField> = listOf(
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLFloat.type.notNull()).build()
    )
    /**
     * Both fields are nullable, so a used coupon entry may lack its code, its type or both.
     */
    val couponCodeFields: List<CompiledField> = listOf(
        CompiledFieldHelpers.field("code", GraphQLString.type),
        CompiledFieldHelpers.field("type", GraphQLInt.type)
    )
    /**
     * paybackCoupons and usedCouponCodes are non-null lists, so they are never null even when
     * empty, though their elements stay nullable. couponCode is a single nullable string kept
     * apart from usedCouponCodes.
     */
    val cartFields: List<CompiledField> = listOf(
        CompiledField.Builder("items", CompiledFieldHelpers.notNullList(CartItem.type))
            .selections(cartItemFields)
            .build(),
        CompiledField.Builder("itemsQty", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("totals", CompiledFieldHelpers.notNullList(CartTotal.type))
            .selections(cartTotalFields)
            .build(),
        CompiledFieldHelpers.field("couponCode", GraphQLString.type),
        CompiledFieldHelpers.field("leftForFreeshipping", GraphQLFloat.type),
        CompiledFieldHelpers.field("paybackNumber", GraphQLString.type),
        CompiledFieldHelpers.field("paybackScrid", GraphQLString.type),
        CompiledFieldHelpers.field("paybackBasePoints", GraphQLInt.type),
        CompiledField.Builder("paybackCoupons", GraphQLString.type.list().notNull()).build(),
        CompiledField.Builder("usedCouponCodes", CouponCode.type.list().notNull())
            .selections(couponCodeFields)
            .build()
    )
    /**
     * Root selection. cart is typed non-null, unlike most nested objects in these queries.
     */
    val cartQuery: List<CompiledField> = listOf(
        CompiledField.Builder("cart", Cart.type.notNull())
            .selections(cartFields)
            .build()
    )
}
