/*
 * User actions first mark the affected part of Content as busy, then call the ShoppingCartManager.
 * Most results come back as ShoppingCartEvents through observeCart. onCartEvent either reloads the
 * cart or resets the busy flags and shows a notification. Each successful load rebuilds the whole
 * Content with toViewState, which also clears every busy flag, because items, coupons and Payback
 * are created afresh. Payback calls instead return a Result that runPayback handles directly. All
 * local edits go through updateContent, which only acts while the screen shows Content.
 */
package com.lansafen.mobile.features.cart.impl.cart.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.cart.impl.cart.model.CartItem
import com.lansafen.mobile.features.cart.impl.cart.model.CartMavericksState
import com.lansafen.mobile.features.cart.impl.cart.model.CartSummaryItem
import com.lansafen.mobile.features.cart.impl.cart.model.CartViewState
import com.lansafen.mobile.features.cart.impl.cart.model.CouponItem
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.api.model.CartCouponType
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel
import com.lansafen.mobile.features.cart_manager.api.model.CartModel
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The cart screen's state: loads the cart through the ShoppingCartManager, changes and removes its
 * lines, applies and cancels coupons and handles the Payback number and coupons. Every change that
 * the shop accepts reloads the cart.
 */
internal class CartViewModel(
    initialState: CartMavericksState,
    private val cartManager: ShoppingCartManager,
    private val wishlistTaskManager: WishlistTaskManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val storeConfigurationProvider: StoreConfigurationProvider,
) : MavericksViewModel<CartMavericksState>(initialState) {

    /**
     * Collects cart events for the view model's whole lifetime. This is the only place load
     * results reach the state.
     */
    init {
        viewModelScope.launch {
            cartManager.observeCart().collect(::onCartEvent)
        }
    }

    /**
     * These getters read the store configuration on every access and keep no copy.
     */
    val maxSaleQuantity: Int
        get() = storeConfigurationProvider.getConfiguration().maxSaleQuantity

    val isPaybackEnabled: Boolean
        get() = storeConfigurationProvider.getConfiguration().isPaybackEnabled

    val estimatedDeliveryInDays: Int
        get() = storeConfigurationProvider.getConfiguration().shipmentConfiguration.estimatedDeliveryTimeInDays

    /**
     * isRefreshing is cleared by the GetCartSuccess or GetCartFailure that this refresh produces.
     */
    fun refresh() {
        setState { copy(isRefreshing = true) }
        cartManager.refreshCart()
    }

    /**
     * The busy flag is cleared only when the cart is rebuilt. The current isFreeItemActive is
     * passed so that only the quantity changes.
     */
    fun onChangeNumberPicker(item: CartItem, quantity: Int) {
        updateItem(item) { copy(isBeingUpdated = true) }
        viewModelScope.launch {
            cartManager.updateCartItem(item.data.id, item.data.sku, quantity, item.data.isFreeItemActive)
        }
    }

    fun onIsFreeItemActiveClicked(item: CartItem, isActive: Boolean) {
        updateItem(item) { copy(isBeingUpdated = true) }
        viewModelScope.launch {
            // Keeps the current quantity and changes only the free-item switch.
            cartManager.updateCartItem(item.data.id, item.data.sku, item.data.qty, isActive)
        }
    }

    fun deleteItem(item: CartItem) {
        updateItem(item) { copy(isBeingUpdated = true) }
        // Called directly, outside a coroutine. The outcome arrives as RemoveProductSuccess or
        // RemoveProductFailure, and both reload the cart.
        cartManager.removeFromCart(item.data.id, item.data.toProductModel())
    }

    fun addToWishlistAndDelete(item: CartItem) {
        val model = item.data
        // The wishlist task is only queued. The delete below does not wait for it.
        wishlistTaskManager.enqueueTask(
            WishlistTaskManager.Task.AddToWishlist(
                WishlistTaskManager.WishlistProduct(
                    id = model.productId,
                    sku = model.sku,
                    price = model.currentPrice,
                    name = model.name,
                    category = model.categoryPath,
                    brand = model.brand,
                ),
            ),
        )
        deleteItem(item)
    }

    /**
     * An empty code is not sent.
     */
    fun onCouponSubmit(code: String) {
        // Blank codes are ignored, and the code is trimmed before sending, so "  AB12 " is sent as
        // "AB12".
        if (code.isBlank()) return
        // The apply button shows progress through the coupons' error field. ApplyCouponFailure
        // resets it to Cta, and a reload builds a fresh CouponItem whose default is Cta.
        updateContent { copy(coupons = coupons.copy(error = ButtonState.Progress)) }
        viewModelScope.launch { cartManager.applyCoupon(code.trim()) }
    }

    fun onCouponDelete(coupon: CouponItem.CartCouponCode) {
        updateContent {
            // Coupons are matched by equality, so any entry equal to the one tapped is marked as
            // loading.
            copy(coupons = coupons.copy(items = coupons.items.map { if (it == coupon) it.copy(isLoading = true) else it }))
        }
        viewModelScope.launch { cartManager.cancelCouponByCode(coupon.couponCode) }
    }

    fun onPaybackNumberSubmit(number: String) {
        if (number.isBlank()) return
        // The number is trimmed, as coupon codes are.
        runPayback { cartManager.addPaybackNumber(number.trim()) }
    }

    fun onPaybackNumberRemove() = runPayback { cartManager.removePaybackNumber() }

    fun onPaybackCouponSubmit(code: String) {
        if (code.isBlank()) return
        // IN_PROGRESS is set before runPayback. A failure recalculates the state from the coupon
        // count, and a success reload rebuilds it.
        updateContent { copy(payback = payback.copy(state = PaybackItem.SubmitCouponCodeState.IN_PROGRESS)) }
        runPayback { cartManager.addPaybackCoupon(code.trim()) }
    }

    /**
     * Unlike the submit paths, the code is passed on untrimmed and without a blank check.
     */
    fun onPaybackCouponRemove(code: String) = runPayback { cartManager.removePaybackCoupon(code) }

    /**
     * Sets loading and clears the previous error, then runs the call. A failure shows a
     * notification and resets loading, error and button state in place. A success reloads the
     * cart, and the rebuilt PaybackItem defaults isLoading to false.
     */
    private fun runPayback(call: suspend () -> Result<Unit>) {
        updateContent { copy(payback = payback.copy(isLoading = true, error = "")) }
        viewModelScope.launch {
            call().onFailure { error ->
                val message = error.message ?: (error as? com.lansafen.mobile.common.utils.state.DataSourceException)?.errorMessage()
                if (message.isNullOrBlank()) {
                    inAppNotificationManager.pushDefaultErrorNotification()
                } else {
                    inAppNotificationManager.pushErrorNotification(message)
                }
                // The button state comes from the coupon count: 5 coupons give LIMIT_EXCEEDED and
                // 3 give ENABLED, which replaces IN_PROGRESS.
                updateContent { copy(payback = payback.copy(isLoading = false, error = message.orEmpty(), state = couponState(payback.coupons.size))) }
            }.onSuccess {
                cartManager.refreshCart()
            }
        }
    }

    private fun onCartEvent(event: ShoppingCartEvent) {
        when (event) {
            is ShoppingCartEvent.GetCartSuccess -> setState {
                copy(viewState = event.cart.toViewState(), isRefreshing = false)
            }
            is ShoppingCartEvent.GetCartFailure -> setState {
                // Content already on screen is kept when a reload fails. Every other state becomes
                // Error.
                copy(viewState = if (viewState is CartViewState.Content) viewState else CartViewState.Error, isRefreshing = false)
            }
            is ShoppingCartEvent.UpdateCartItemSuccess,
            is ShoppingCartEvent.UpdateCartItemFailure,
            is ShoppingCartEvent.RemoveProductSuccess,
            is ShoppingCartEvent.AddProductSuccess,
            is ShoppingCartEvent.AddAllToCartSuccess,
            is ShoppingCartEvent.ApplyCouponSuccess,
            is ShoppingCartEvent.CancelCouponSuccess,
                -> cartManager.refreshCart()
            is ShoppingCartEvent.RemoveProductFailure -> {
                inAppNotificationManager.pushDefaultErrorNotification()
                cartManager.refreshCart()
            }
            is ShoppingCartEvent.ApplyCouponFailure -> {
                // A null exception or a blank message falls back to the default notification.
                showFailure(event.exception?.errorMessage())
                updateContent { copy(coupons = coupons.copy(error = ButtonState.Cta)) }
            }
            is ShoppingCartEvent.CancelCouponFailure -> {
                showFailure(event.exception?.errorMessage())
                // Clears the loading flag on every coupon, not only on the one being cancelled.
                updateContent { copy(coupons = coupons.copy(items = coupons.items.map { it.copy(isLoading = false) })) }
            }
            else -> Unit
        }
    }

    private fun showFailure(message: String?) {
        if (message.isNullOrBlank()) {
            inAppNotificationManager.pushDefaultErrorNotification()
        } else {
            inAppNotificationManager.pushErrorNotification(message)
        }
    }

    /**
     * Lines are matched by their cart item id.
     */
    private fun updateItem(item: CartItem, change: CartItem.() -> CartItem) = updateContent {
        copy(items = items.map { if (it.data.id == item.data.id) it.change() else it })
    }

    /**
     * Outside Content this returns the state unchanged, so actions during loading leave it as it
     * is.
     */
    private fun updateContent(change: CartViewState.Content.() -> CartViewState.Content) = setState {
        val content = viewState as? CartViewState.Content
        if (content == null) this else copy(viewState = content.change())
    }

    private fun CartModel.toViewState(): CartViewState {
        // A cart without items is Empty, even if coupon or Payback data came with it.
        if (items.isEmpty()) return CartViewState.Empty
        // Every Payback coupon in the loaded cart is shown as activated.
        val paybackCoupons = paybackCoupons.map { PaybackItem.PaybackCoupon(it, isActivated = true) }
        val couponCodes = usedCouponCodes.map {
            CouponItem.CartCouponCode(
                name = it.code,
                type = if (it.type == CartCouponType.VOUCHER) {
                    CouponItem.CartCouponCode.CouponCodeType.VOUCHER
                } else {
                    CouponItem.CartCouponCode.CouponCodeType.OTHERS
                },
            )
        }.ifEmpty {
            // Used only when usedCouponCodes is empty: a non-empty couponCode becomes a single
            // OTHERS entry, and an empty one gives no entry.
            listOfNotNull(
                couponCode.takeIf { it.isNotEmpty() }
                    ?.let { CouponItem.CartCouponCode(it, CouponItem.CartCouponCode.CouponCodeType.OTHERS) },
            )
        }
        // Only the total codes subtotal, discount and grand_total keep their own type, and any
        // other code, such as a shipping total, becomes TAX. totalPrice is null when no
        // grand_total exists. hasCredit is true for any positive points.
        return CartViewState.Content(
            items = items.map { CartItem(it, shouldShowAddToWishlist = !it.isFreeItem, isBeingUpdated = false, isDeleted = false) },
            itemsCount = itemsQty,
            summary = totals.map { total ->
                CartSummaryItem(
                    type = when (total.code) {
                        "subtotal" -> CartSummaryItem.Type.SUBTOTAL
                        "discount" -> CartSummaryItem.Type.DISCOUNT
                        "grand_total" -> CartSummaryItem.Type.GRAND_TOTAL
                        else -> CartSummaryItem.Type.TAX
                    },
                    title = total.title,
                    value = total.value,
                )
            },
            totalPrice = totals.firstOrNull { it.code == "grand_total" }?.value,
            leftForFreeShipment = leftForFreeShipment,
            coupons = CouponItem(items = couponCodes),
            payback = PaybackItem(
                state = couponState(paybackCoupons.size),
                number = paybackNumber,
                points = paybackPoint,
                hasCredit = paybackPoint > 0,
                coupons = paybackCoupons,
            ),
        )
    }

    /**
     * The limit is reached at the maximum itself: 5 coupons already give LIMIT_EXCEEDED.
     */
    private fun couponState(couponsCount: Int) = if (couponsCount >= MAX_PAYBACK_COUPONS) {
        PaybackItem.SubmitCouponCodeState.LIMIT_EXCEEDED
    } else {
        PaybackItem.SubmitCouponCodeState.ENABLED
    }

    /**
     * Builds the product details handed to removeFromCart.
     */
    private fun CartItemModel.toProductModel() = ShoppingCartManager.ShoppingCartProductModel(
        sku = sku,
        price = currentPrice,
        name = name,
        category = categoryPath,
        brand = brand,
    )

    /**
     * Mavericks asks this factory for the view model, and create resolves the instance from Koin
     * by class.
     */
    companion object : MavericksViewModelFactory<CartViewModel, CartMavericksState> {
        /**
         * The number of Payback coupons a cart takes (see cart_payback_coupon_limit_exceeded_hint).
         */
        const val MAX_PAYBACK_COUPONS = 5

        override fun create(
            viewModelContext: ViewModelContext,
            state: CartMavericksState,
        ): CartViewModel = KoinJavaComponent.get(CartViewModel::class.java)
    }
}
