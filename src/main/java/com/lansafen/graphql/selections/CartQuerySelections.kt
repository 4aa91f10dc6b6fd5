/*
 * Describes, for the Apollo runtime, the response shape of the cart query: which fields each
 * object carries, with its GraphQL type and nullability. The lists are built leaf first (item
 * options, then items, totals and coupon codes), nested into cartFields, which is the only
 * selection under the root cart field in cartQuery. Kotlin initializes object properties top to
 * bottom, so each list must stay above any list that passes it to selections(). Moving a parent
 * above its child would hand it a null reference.
 */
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

object CartQuerySelections {
    /**
     * Each item option reads only label and value, and both are typed as non-null strings.
     */
    val itemOptionFields: List<CompiledField> = listOf(
        CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLString.type.notNull()).build()
    )
    /**
     * Per-item selection. Only itemId, sku, qty, rowTotal and rowTotalInclTax are wrapped in
     * notNull(), and every other field may come back null. applicationType uses list() without
     * notNull(), so both the list and its entries may be null. itemOptions nests itemOptionFields,
     * which is already initialized above.
     */
    val cartItemFields: List<CompiledField> = listOf(
        CompiledField.Builder("itemId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("sku", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("qty", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("availableQty", GraphQLFloat.type).build(),
        CompiledField.Builder("price", GraphQLFloat.type).build(),
        CompiledField.Builder("productType", GraphQLString.type).build(),
        CompiledField.Builder("priceInclTax", GraphQLFloat.type).build(),
        CompiledField.Builder("rowTotal", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("rowTotalInclTax", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("discountAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("thumbnailUrl", GraphQLString.type).build(),
        CompiledField.Builder("cosBrand", GraphQLString.type).build(),
        CompiledField.Builder("cosContent", GraphQLString.type).build(),
        CompiledField.Builder("categoryPath", GraphQLString.type).build(),
        CompiledField.Builder("applicationType", GraphQLString.type.list()).build(),
        CompiledField.Builder("normPrice", GraphQLString.type).build(),
        CompiledField.Builder("originalPrice", GraphQLFloat.type).build(),
        CompiledField.Builder("entityId", GraphQLString.type).build(),
        CompiledField.Builder("freeItem", GraphQLInt.type).build(),
        CompiledField.Builder("isFreeItemActive", GraphQLBoolean.type).build(),
        CompiledField.Builder("itemOptions", CartItemOption.type.list())
            .selections(itemOptionFields)
            .build()
    )
    /**
     * Each totals entry is a code, title and Float value, and all three are non-null.
     */
    val cartTotalFields: List<CompiledField> = listOf(
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLFloat.type.notNull()).build()
    )
    /**
     * Used coupon codes carry a nullable code string and a nullable Int type.
     */
    val couponCodeFields: List<CompiledField> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("type", GraphQLInt.type).build()
    )
    /**
     * Fields of the cart object itself. For items, totals, paybackCoupons and usedCouponCodes,
     * notNull() is applied after list(), so the list itself is non-null while its elements stay
     * nullable. A cart with nothing in it is therefore expected as an empty items list rather than
     * null.
     */
    val cartFields: List<CompiledField> = listOf(
        CompiledField.Builder("items", CartItem.type.list().notNull())
            .selections(cartItemFields)
            .build(),
        CompiledField.Builder("itemsQty", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("totals", CartTotal.type.list().notNull())
            .selections(cartTotalFields)
            .build(),
        CompiledField.Builder("couponCode", GraphQLString.type).build(),
        CompiledField.Builder("leftForFreeshipping", GraphQLFloat.type).build(),
        CompiledField.Builder("paybackNumber", GraphQLString.type).build(),
        CompiledField.Builder("paybackScrid", GraphQLString.type).build(),
        CompiledField.Builder("paybackBasePoints", GraphQLInt.type).build(),
        CompiledField.Builder("paybackCoupons", GraphQLString.type.list().notNull()).build(),
        CompiledField.Builder("usedCouponCodes", CouponCode.type.list().notNull())
            .selections(couponCodeFields)
            .build()
    )
    /**
     * Root selection: a single non-null cart field. No arguments or variables appear anywhere in
     * this tree.
     */
    val cartQuery: List<CompiledField> = listOf(
        CompiledField.Builder("cart", Cart.type.notNull())
            .selections(cartFields)
            .build()
    )
}
