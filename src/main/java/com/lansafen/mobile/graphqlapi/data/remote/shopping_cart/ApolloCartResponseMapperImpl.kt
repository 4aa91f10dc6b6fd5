/*
 * Converts the cart query result into a CartRemote, replacing missing server values with fixed
 * defaults so that only paybackScrid, originalPrice and discountAmount can remain null. The
 * mapping works inside the cart object and builds the items, totals and used coupon lists from
 * their matching query lists.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.CartQuery
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

class ApolloCartResponseMapperImpl : ApolloCartResponseMapper {
    override fun map(data: CartQuery.Data): CartRemote {
        // Inside this block, fields such as couponCode and totals are read from data.cart. A
        // missing free-shipping remainder becomes 0.0, missing base points become 0, and a missing
        // couponCode or paybackNumber becomes an empty string.
        return with(data.cart) {
            // Null entries are dropped from the payback coupon list by filterIsInstance and from
            // the used coupon list by mapNotNull, so both lists hold only present values. A coupon
            // with a null code keeps an empty code string.
            CartRemote(
                items = items.map { item ->
                    with(item) {
                        // Missing text fields become empty strings, and a null availableQty
                        // becomes 0 after toInt. isFreeItem is true only when freeItem equals 1,
                        // so 0 or null gives false. isFreeItemActive needs an explicit true.
                        // hasOptions needs at least one entry in itemOptions. The thumbnail gets
                        // the https scheme before any empty-string default is applied.
                        CartItemRemote(
                            itemId = itemId,
                            sku = sku,
                            qty = qty,
                            name = name.orEmpty(),
                            availableQty = availableQty?.toInt() ?: 0,
                            productType = productType.orEmpty(),
                            rowTotal = rowTotal,
                            rowTotalInclTax = rowTotalInclTax,
                            discountAmount = discountAmount,
                            imageUrl = thumbnailUrl.addHttpsScheme().orEmpty(),
                            brand = cosBrand.orEmpty(),
                            content = cosContent.orEmpty(),
                            applicationTypes = applicationType.orEmpty().filterIsInstance<String>(),
                            originalPrice = originalPrice,
                            normPrice = normPrice.orEmpty(),
                            entityId = entityId.orEmpty(),
                            isFreeItem = freeItem == 1,
                            isFreeItemActive = isFreeItemActive == true,
                            hasOptions = !itemOptions.isNullOrEmpty(),
                            categoryPath = categoryPath.orEmpty()
                        )
                    }
                },
                itemsQty = itemsQty,
                totals = totals.map { total ->
                    CartTotalsRemote(
                        code = total.code,
                        title = total.title,
                        value = total.value,
                    )
                },
                couponCode = couponCode.orEmpty(),
                leftForFreeShipment = leftForFreeshipping ?: 0.0,
                paybackNumber = paybackNumber.orEmpty(),
                paybackPoint = paybackBasePoints ?: 0,
                paybackCoupons = paybackCoupons.filterIsInstance<String>(),
                paybackScrid = paybackScrid,
                usedCouponCodes = usedCouponCodes.mapNotNull { usedCouponCode ->
                    usedCouponCode?.let { coupon ->
                        CartCouponCodeRemote(
                            code = coupon.code.orEmpty(),
                            // type 2 is a voucher, anything else counts as another coupon kind
                            type = if (coupon.type == 2) CartCouponTypeRemote.VOUCHER else CartCouponTypeRemote.OTHER
                        )
                    }
                }
            )
        }
    }
}
