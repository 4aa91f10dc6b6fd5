/*
 * Drives the add-to-cart, wishlist and in-stock subscription buttons of one product card, keeping
 * the product data and a view state in Mavericks state. User actions call the cart, wishlist or
 * subscription manager and first set the matching button to Progress or to an optimistic value.
 * Results return through three suspend subscribe functions that collect each manager's event
 * stream and keep only events for this card's sku or id. The caller must launch those functions
 * for results to reach the card, and each suspends in collect until its flow ends or its coroutine
 * is canceled. The companion builds the view model through Koin and derives the first state from
 * the ViewModelContext args.
 */
package com.lansafen.mobile.features.product_card.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * The managers are shared across cards, so every handler checks the event's sku or id against this
 * card before touching state.
 */
class ProductCardViewModel(
    initialState: ProductCardMavericksState,
    private val wishlistManager: WishlistTaskManager,
    private val shoppingCartManager: ShoppingCartManager,
    private val inStockSubscriptionManager: InStockSubscriptionManager
) : MavericksViewModel<ProductCardMavericksState>(initialState) {

    /**
     * The quantity is always 1. The button leaves Progress only when subscribeForShoppingCart sees
     * an add success or failure event for this sku.
     */
    fun onAddToShoppingCartClicked() {
        updateAddToShoppingCartBtn(ButtonState.Progress)
        withState { state ->
            shoppingCartManager.addToCart(
                quantity = 1,
                product =
                ShoppingCartManager.ShoppingCartProductModel(
                    sku = state.productCardData.sku,
                    price = state.productCardData.price,
                    name = state.productCardData.name,
                    category = state.productCardData.categoryName,
                    brand = state.productCardData.brandName
                )
            )
        }
    }

    /**
     * Only add success and add failure events for this card's sku change state, and every other
     * cart event is ignored.
     */
    suspend fun subscribeForShoppingCart() {
        shoppingCartManager.observeCart().collect { event ->
            when (event) {
                is ShoppingCartEvent.AddProductSuccess -> withState { state ->
                    if (state.productCardData.sku == event.productSku) {
                        // A separate coroutine runs the one-second Success phase, so the delay
                        // does not hold up collection of later cart events.
                        viewModelScope.launch {
                            // Show the success state briefly before returning to the call to action
                            updateAddToShoppingCartBtn(ButtonState.Success)
                            delay(1000)
                            updateAddToShoppingCartBtn(ButtonState.Cta)
                        }
                    }
                }

                is ShoppingCartEvent.AddProductFailure -> withState { state ->
                    if (state.productCardData.sku == event.productSku) {
                        // A failure goes straight back to Cta with no Success phase.
                        updateAddToShoppingCartBtn(ButtonState.Cta)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Add and remove tasks are matched by product id rather than sku. A refresh task re-reads
     * membership on every card, whatever product it concerns.
     */
    suspend fun subscribeForWishlist() {
        wishlistManager.observeEvents().collect { event ->
            when (val task = event.task) {
                is WishlistTaskManager.Task.AddToWishlist -> {
                    withState { state ->
                        if (task.product.id == state.productCardData.id) {
                            proceedWishlistEvent(event)
                        }
                    }
                }

                is WishlistTaskManager.Task.RemoveFromWishlist -> {
                    withState { state ->
                        if (task.product.id == state.productCardData.id) {
                            proceedWishlistEvent(event)
                        }
                    }
                }

                is WishlistTaskManager.Task.RefreshWishlist -> {
                    updateInWishlistState()
                }
            }
        }
    }

    /**
     * On success the flag follows the task kind: add gives true and remove gives false. On cancel
     * or failure the flag is re-read from the manager, which undoes the optimistic value set by
     * toggleProductInWishlist.
     */
    private fun proceedWishlistEvent(event: WishlistTaskEvent) {
        when (event) {
            is WishlistTaskEvent.TaskSuccess -> {
                withState { state ->
                    when (event.task) {
                        is WishlistTaskManager.Task.AddToWishlist -> {
                            updateIsInWishlistState(true)
                        }

                        is WishlistTaskManager.Task.RemoveFromWishlist -> {
                            updateIsInWishlistState(false)
                        }

                        is WishlistTaskManager.Task.RefreshWishlist -> {}
                    }
                }
            }

            is WishlistTaskEvent.TaskCanceled,
            is WishlistTaskEvent.TaskFailure -> {
                updateInWishlistState()
            }
        }
    }

    /**
     * Add and remove successes concern one sku. List and set updates and all failures make every
     * card recheck its own status.
     */
    suspend fun subscribeToInStockSubscriptionEvents() {
        inStockSubscriptionManager.observeSubscriptions().collect { event ->
            when (event) {
                is InStockSubscriptionEvent.AddInStockSubscriptionSuccess -> {
                    // Passes the event sku, and updateInStockSubscription drops it unless it
                    // equals this card's sku.
                    updateInStockSubscription(productId = event.sku)
                }

                is InStockSubscriptionEvent.RemoveInStockSubscriptionSuccess -> {
                    updateInStockSubscription(productId = event.sku)
                }

                is InStockSubscriptionEvent.AddInStockSubscriptionFailure,
                is InStockSubscriptionEvent.RemoveInStockSubscriptionFailure,
                is InStockSubscriptionEvent.UpdateInStockSubscriptionListFailure,
                is InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetFailure,
                is InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess,
                is InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetSuccess -> {
                    withState { state ->
                        val currentSubscriptionStatus =
                            inStockSubscriptionManager.isSubscribed(state.productCardData.sku)
                        // Every card re-reads its own status and updates when it differs, or when
                        // its button still waits in Progress (a failed add or remove leaves the
                        // status unchanged). Other cards keep their current button state.
                        if (currentSubscriptionStatus != state.viewState.inStockSubscription.isInStockSubscriptionEnabled ||
                            state.viewState.inStockSubscription.inStockSubscriptionButtonState == ButtonState.Progress
                        ) {
                            updateInStockSubscriptionState(
                                ButtonState.Cta,
                                isSubscribed = currentSubscriptionStatus
                            )
                        }
                    }
                }

                is InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent -> {
                    // For this card's sku, the button returns to Cta with the manager's current
                    // status, and the visibility flag is recomputed from isAuthenticated inside
                    // updateInStockSubscriptionState.
                    withState { state ->
                        val productData = state.productCardData
                        if (productData.sku == event.sku) {
                            updateInStockSubscriptionState(
                                ButtonState.Cta,
                                isSubscribed = inStockSubscriptionManager.isSubscribed(productData.sku)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The direction of the toggle comes from the manager's isSubscribed, not from the view state.
     * Progress is set before the request, and the resulting event later brings the button back to
     * Cta.
     */
    fun toggleInStockSubscription() = withState { state ->
        val productData = state.productCardData
        val isSubscribed = inStockSubscriptionManager.isSubscribed(productData.sku)
        updateInStockSubscriptionState(ButtonState.Progress, isSubscribed = isSubscribed)
        if (isSubscribed) {
            inStockSubscriptionManager.removeSubscription(sku = productData.sku)
        } else {
            inStockSubscriptionManager.addSubscription(sku = productData.sku)
        }
    }

    /**
     * The argument is the wanted new membership: true enqueues an add task and false enqueues a
     * remove task for this product.
     */
    fun toggleProductInWishlist(isInWishlist: Boolean) = withState { state ->
        val productData = state.productCardData
        if (isInWishlist) {
            wishlistManager.enqueueTask(
                WishlistTaskManager.Task.AddToWishlist(
                    WishlistTaskManager.WishlistProduct(
                        id = productData.id,
                        sku = productData.sku,
                        price = productData.price,
                        name = productData.name,
                        category = productData.categoryName,
                        brand = productData.brandName
                    )
                )
            )
        } else {
            wishlistManager.enqueueTask(
                WishlistTaskManager.Task.RemoveFromWishlist(
                    WishlistTaskManager.WishlistProduct(
                        id = productData.id,
                        sku = productData.sku,
                        price = productData.price,
                        name = productData.name,
                        category = productData.categoryName,
                        brand = productData.brandName
                    )
                )
            )
        }
        // The value is applied as soon as the task is enqueued, before any result arrives. A later
        // cancel or failure event reverts it through updateInWishlistState.
        updateIsInWishlistState(isInWishlist)
    }

    /**
     * Membership is looked up by product id, not sku.
     */
    fun updateInWishlistState() = withState { state ->
        val isInWishlist = wishlistManager.containsProduct(state.productCardData.id)
        updateIsInWishlistState(isInWishlist)
    }

    /**
     * This also resets the cart button from stock and price, so any wishlist update replaces a
     * Progress or Success cart state. For example, an in-stock product with price 0 gets Disabled.
     */
    private fun updateIsInWishlistState(isInWishlist: Boolean) {
        withState {
            setState {
                copy(
                    viewState = viewState.copy(
                        isInWishlist = isInWishlist,
                        addToProductCartButtonState = if (productCardData.isInStock && productCardData.price > 0) ButtonState.Cta else ButtonState.Disabled
                    )
                )
            }
        }
    }

    /**
     * Only the cart button state changes, and isInWishlist is carried over as it was.
     */
    private fun updateAddToShoppingCartBtn(buttonState: ButtonState) {
        withState {
            setState {
                copy(
                    viewState = viewState.copy(
                        isInWishlist = viewState.isInWishlist,
                        addToProductCartButtonState = buttonState
                    )
                )
            }
        }
    }

    /**
     * Status is read once, before the launch, so both phases show the same value. For example,
     * after an add success the button shows Success with true for 1000 ms and then Cta with true.
     */
    private fun updateInStockSubscription(productId: String) = withState { state ->
        if (productId == state.productCardData.sku) {
            val isSubscribed = inStockSubscriptionManager.isSubscribed(productId)
            viewModelScope.launch {
                // Show the success state briefly before returning to the call to action
                updateInStockSubscriptionState(state = ButtonState.Success, isSubscribed)
                delay(1000)
                updateInStockSubscriptionState(state = ButtonState.Cta, isSubscribed = isSubscribed)
            }
        }
    }

    /**
     * The subscription button stays visible only while the product is out of stock and the user is
     * authenticated. This is recomputed on every call, so a sign-out hides it at the next update.
     */
    private fun updateInStockSubscriptionState(state: ButtonState, isSubscribed: Boolean) =
        withState { currentState ->
            setState {
                val showAddInStockSubscription =
                    !productCardData.isInStock && inStockSubscriptionManager.isAuthenticated()
                val inStockSubscriptionData = viewState.inStockSubscription.copy(
                    showAddInStockSubscription = showAddInStockSubscription,
                    inStockSubscriptionButtonState = state,
                    isInStockSubscriptionEnabled = isSubscribed
                )
                // Fields other than viewState come from the withState snapshot, while viewState is
                // built from the setState receiver.
                currentState.copy(
                    viewState = viewState.copy(inStockSubscription = inStockSubscriptionData)
                )
            }
        }

    /**
     * Koin creates the view model and receives the Mavericks state as a parameter. The two lazily
     * injected managers serve only initialState.
     */
    companion object : MavericksViewModelFactory<ProductCardViewModel, ProductCardMavericksState> {

        private val wishlistManager: WishlistTaskManager by KoinJavaComponent.inject(WishlistTaskManager::class.java)
        private val inStockSubscriptionManager: InStockSubscriptionManager by KoinJavaComponent.inject(
            InStockSubscriptionManager::class.java
        )

        override fun create(
            viewModelContext: ViewModelContext,
            state: ProductCardMavericksState
        ): ProductCardViewModel {
            return KoinJavaComponent.get<ProductCardViewModel>(
                ProductCardViewModel::class.java,
                parameters = { parametersOf(state) }
            )
        }

        override fun initialState(viewModelContext: ViewModelContext): ProductCardMavericksState {
            // The fragment arguments must hold a ProductCardData, or the cast fails.
            val productData = viewModelContext.args<ProductCardData>()

            // The wishlist and cart buttons share one rule: either is unavailable when the product
            // has options or custom options.
            val isWishlistButtonAvailable =
                !productData.hasOptions && !productData.hasCustomOptions
            val isCartButtonAvailable = !productData.hasOptions && !productData.hasCustomOptions
            // Both conditions must hold for Cta: an out-of-stock product or a price of 0 or below
            // gives Disabled.
            val productAddingState = if (productData.isInStock && productData.price > 0)
                ButtonState.Cta else ButtonState.Disabled
            val isInWishlist = wishlistManager.containsProduct(productData.id)
            // The subscription offer appears only for out-of-stock products with an authenticated
            // user. The current status is read from the manager by sku.
            val showAddInStockSubscription = !productData.isInStock && inStockSubscriptionManager.isAuthenticated()
            val inStockSubscriptionData = InStockSubscriptionData(
                showAddInStockSubscription = showAddInStockSubscription,
                isInStockSubscriptionEnabled = inStockSubscriptionManager.isSubscribed(productData.sku)
            )

            return ProductCardMavericksState(
                productCardData = productData,
                viewState = ProductCardState(
                    isAddToCartAvailable = isCartButtonAvailable,
                    isAddToWishlistAvailable = isWishlistButtonAvailable,
                    addToProductCartButtonState = productAddingState,
                    isInWishlist = isInWishlist,
                    inStockSubscription = inStockSubscriptionData
                )
            )
        }
    }
}
