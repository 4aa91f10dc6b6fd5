/*
 * Loads the shopping cart from the remote data source and wraps the outcome as a DomainResult.
 * Error and Cancelled pass their exception through unchanged, and only Success is mapped to the
 * app's cart model. Line prices are recomputed here for each line rather than copied.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.CartCouponCode
import com.lansafen.mobile.features.cart_manager.api.model.CartCouponType
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel
import com.lansafen.mobile.features.cart_manager.api.model.CartModel
import com.lansafen.mobile.features.cart_manager.api.model.CartTotalModel
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartCouponTypeRemote
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemRemote
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemote
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemoteDataSource

internal class CartRepositoryImpl(
    private val remoteDataSource: CartRemoteDataSource
) : CartRepository {

    /**
     * Each call makes one fetch, and none of the shown code keeps a cached result.
     */
    override suspend fun getCart(): DomainResult<CartModel> {
        // The when is exhaustive over the three NetworkResult cases, so a new case will not
        // compile until it is handled here.
        return when (val networkResult = remoteDataSource.fetchCart()) {
            is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
            is NetworkResult.Success -> DomainResult.Success(networkResult.data.toCartModel())
            is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
        }
    }

    /**
     * Coupon types collapse to two: only a remote VOUCHER maps to VOUCHER, and every other remote
     * type maps to OTHER. Totals are copied in their original order.
     */
    private fun CartRemote.toCartModel() = CartModel(
        items = items.map { it.toCartItemModel() },
        itemsQty = itemsQty,
        totals = totals.map { CartTotalModel(it.code, it.title, it.value) },
        couponCode = couponCode,
        leftForFreeShipment = leftForFreeShipment,
        paybackNumber = paybackNumber,
        paybackPoint = paybackPoint,
        paybackCoupons = paybackCoupons,
        paybackScrid = paybackScrid,
        usedCouponCodes = usedCouponCodes.map { coupon ->
            CartCouponCode(
                code = coupon.code,
                type = if (coupon.type == CartCouponTypeRemote.VOUCHER) CartCouponType.VOUCHER else CartCouponType.OTHER,
            )
        },
    )

    /**
     * Prices are those of the whole line: the row total less its discount, and the original price
     * of the line when it is higher.
     */
    private fun CartItemRemote.toCartItemModel(): CartItemModel {
        // Example: tax included, rowTotalInclTax 30.0 and discountAmount 5.0 give rowPrice 25.0. A
        // null discount counts as 0.0.
        val rowPrice = (if (isTaxIncluded) rowTotalInclTax else rowTotal) - (discountAmount ?: 0.0)
        // exPrice is originalPrice times qty, kept only when strictly above rowPrice. For example,
        // 12.0 × 3 = 36.0 > 25.0 gives exPrice 36.0. With a null originalPrice or a total that is
        // not higher, exPrice is null.
        return CartItemModel(
            id = itemId,
            productId = entityId,
            sku = sku,
            qty = qty.toInt(),
            name = name,
            availableQty = availableQty,
            exPrice = originalPrice?.times(qty)?.takeIf { it > rowPrice },
            currentPrice = rowPrice,
            imageUrl = imageUrl,
            brand = brand,
            content = content,
            applicationTypes = applicationTypes,
            normPrice = normPrice,
            isFreeItem = isFreeItem,
            isFreeItemActive = isFreeItemActive,
            hasOptions = hasOptions,
            categoryPath = categoryPath,
        )
    }
}
