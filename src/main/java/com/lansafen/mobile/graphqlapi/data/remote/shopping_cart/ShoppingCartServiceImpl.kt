/*
 * Carries out every cart operation as a GraphQL mutation through one ApolloClient. Each method
 * turns its arguments into the generated mutation's inputs and builds the call. It then pairs the
 * call with an ApolloResponseHandler around that mutation's own mapper and returns the result of
 * MutationDataSourceImpl.getRemoteData on Dispatchers.IO. Both Payback-code methods go through one
 * private helper, so they share a mutation and a mapper. No state changes between calls; only the
 * injected client and mappers are shared.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.AddAllToShoppingCartMutation
import com.lansafen.graphql.AddPaybackCodeMutation
import com.lansafen.graphql.AddPaybackCouponMutation
import com.lansafen.graphql.AddToShoppingCartMutation
import com.lansafen.graphql.ApplyCouponCodeMutation
import com.lansafen.graphql.CancelCouponByCodeMutation
import com.lansafen.graphql.RemoveFromShoppingCartMutation
import com.lansafen.graphql.RemovePaybackCodeMutation
import com.lansafen.graphql.RemovePaybackCouponMutation
import com.lansafen.graphql.UpdateCartItemMutation
import com.lansafen.graphql.type.AddToCartInput
import com.lansafen.graphql.type.ProductCustomOptionsInput
import com.lansafen.graphql.type.RemoveCartItemInput
import com.lansafen.graphql.type.WishlistProduct
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import kotlinx.coroutines.Dispatchers

/**
 * As a data class, its equality and hashCode come from the client and the ten mappers. Each mapper
 * serves exactly one mutation type.
 */
internal data class ShoppingCartServiceImpl(
    private val apolloClient: ApolloClient,
    private val addToCartResponseMapper: ApolloAddToCartResponseMapper,
    private val addAllToCartResponseMapper: ApolloAddAllToCartResponseMapper,
    private val removeFromCartResponseMapper: ApolloRemoveFromCartResponseMapper,
    private val updateCartItemResponseMapper: ApolloUpdateCartItemResponseMapper,
    private val applyCouponResponseMapper: ApolloApplyCouponResponseMapper,
    private val cancelCouponResponseMapper: ApolloCancelCouponResponseMapper,
    private val addPaybackCodeResponseMapper: ApolloAddPaybackCodeResponseMapper,
    private val removePaybackCodeResponseMapper: ApolloRemovePaybackCodeResponseMapper,
    private val addPaybackCouponResponseMapper: ApolloAddPaybackCouponResponseMapper,
    private val removePaybackCouponResponseMapper: ApolloRemovePaybackCouponResponseMapper
) : ShoppingCartService {

    override suspend fun addToCart(
        sku: String,
        quantity: Int,
        customType: String?,
        customId: Int?
    ): NetworkResult<Boolean> {
        // The quantity is widened from Int to Double for the input, so 3 is sent as 3.0.
        val input = AddToCartInput(
            sku = sku,
            qty = quantity.toDouble(),
            customOptions = Optional.presentIfNotNull(
                if (customType != null && customId != null) {
                    listOf(ProductCustomOptionsInput(id = customType, value = customId))
                } else null
            )
        )
        val mutation = AddToShoppingCartMutation(input)
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(addToCartResponseMapper)
        // The same three steps close every method here: build the Apollo call, wrap the mapper in
        // a handler, and let MutationDataSourceImpl produce the NetworkResult.
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun removeFromCart(itemUid: String): NetworkResult<Boolean> {
        // The caller's itemUid goes into the input's itemId field.
        val input = RemoveCartItemInput(itemId = itemUid)
        val mutation = RemoveFromShoppingCartMutation(input)
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(removeFromCartResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun updateCartItem(
        cartId: String,
        itemUid: String,
        quantity: Int,
        hasDiscount: Boolean
    ): NetworkResult<UpdateCartItemResponseRemote?> {
        // The arguments map across by position in meaning: itemUid is sent as sku and cartId as
        // lineItemId.
        val mutation = UpdateCartItemMutation(
            sku = itemUid,
            hasDiscount = Optional.presentIfNotNull(hasDiscount),
            qty = quantity,
            lineItemId = cartId
        )

        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(updateCartItemResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun addPaybackCode(pbUserId: String): NetworkResult<AddPaybackResponseRemote> {
        // The id goes into pbUserID, and pbCode keeps its default.
        return addPaybackCodeImpl(pbUserId = pbUserId)
    }

    override suspend fun addPaybackCardNumber(pbCardNumber: String): NetworkResult<AddPaybackResponseRemote> {
        // The card number goes into pbCode, and pbUserID keeps its default. So each call fills
        // exactly one of the two fields.
        return addPaybackCodeImpl(pbCode = pbCardNumber)
    }

    /**
     * The mutation takes no arguments; which Payback code it removes is not chosen here.
     */
    override suspend fun removePaybackCode(): NetworkResult<Boolean> {
        val mutation = RemovePaybackCodeMutation()
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(removePaybackCodeResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun applyCouponCode(couponCode: String): NetworkResult<Boolean> {
        // The coupon code is the mutation's only constructor argument and goes in unchanged.
        val mutation = ApplyCouponCodeMutation(
            couponCode
        )

        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(applyCouponResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun cancelCouponByCode(couponCode: String): NetworkResult<Boolean> {
        // Same shape as applyCouponCode, with the cancel mutation and its own mapper.
        val mutation = CancelCouponByCodeMutation(
            couponCode
        )

        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(cancelCouponResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun addPaybackCoupon(couponId: String): NetworkResult<AddPaybackCouponResponseRemote> {
        // The caller's couponId becomes the mutation's code argument.
        val mutation = AddPaybackCouponMutation(
            code = couponId
        )
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(addPaybackCouponResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun removePaybackCoupon(couponId: String): NetworkResult<Boolean> {
        // couponId is passed positionally as the mutation's single argument.
        val mutation = RemovePaybackCouponMutation(couponId)
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(removePaybackCouponResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    override suspend fun addAllToCart(products: List<WishlistProductRemote>): NetworkResult<AddAllToCartResponseRemote> {
        // The mapped list is never null, so it is always sent, even when products is empty, in
        // which case an empty list goes out.
        val productGroups = Optional.presentIfNotNull(
            products.map { product ->
                WishlistProduct(
                    product_id = Optional.presentIfNotNull(product.productId.toIntOrNull()),
                    qty = Optional.presentIfNotNull(product.qty.toFloat())
                )
            }
        )

        val mutation = AddAllToShoppingCartMutation(productGroups)
        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(addAllToCartResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }

    // A value that is not given is sent as an empty string
    private suspend fun addPaybackCodeImpl(
        pbCode: String = "",
        pbUserId: String = ""
    ): NetworkResult<AddPaybackResponseRemote> {
        // Both fields are always set, so the field the caller did not fill is sent as its default.
        val mutation = AddPaybackCodeMutation(
            pbCode = pbCode,
            pbUserID = pbUserId
        )

        val apolloResponse = apolloClient.mutation(mutation)
        val responseHandler = ApolloResponseHandler(addPaybackCodeResponseMapper)
        return MutationDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }
}
