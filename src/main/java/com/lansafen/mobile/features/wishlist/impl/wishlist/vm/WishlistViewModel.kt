/*
 * Runs a wishlist screen's state on top of Mavericks. User actions (add one or all items to the
 * cart, remove an item, refresh, toggle in-stock alerts) first set the affected button or view to
 * a progress state. They then hand the work to the cart, wishlist-task or in-stock-subscription
 * manager. The three suspend subscribe functions must be collected by the caller: they turn each
 * manager's result events back into Success, Cta, Disabled, deleted or error states. Most edits go
 * through updateWishlistContent, which only touches a Content view state. pendingTask carries a
 * task that failed for lack of authentication until onAuthenticationSuccess enqueues it again.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.cart_manager.api.model.WishlistProduct
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import com.lansafen.mobile.features.wishlist.impl.R
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Every dependency is passed in through the constructor, and the companion factory takes the
 * finished instance from Koin.
 */
internal class WishlistViewModel(
    initialState: WishlistMavericksState,
    private val wishlistManager: WishlistTaskManager,
    private val cartManager: ShoppingCartManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val inStockSubscriptionManager: InStockSubscriptionManager,
    private val analytics: Analytics
) :
    MavericksViewModel<WishlistMavericksState>(initialState) {

    /**
     * Built with the default Channel() constructor, so it is a rendezvous channel: trySend
     * delivers only when a collector is suspended waiting, and otherwise returns a failed result
     * that is not checked here.
     */
    private val eventChannel: Channel<WishlistOverviewEvent> = Channel()
    /**
     * receiveAsFlow hands each event to a single collector, so with two collectors an event
     * reaches only one of them.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Written only by the Unauthenticated failure branch, then read and cleared by
     * onAuthenticationSuccess.
     */
    private var pendingTask: WishlistTaskManager.Task? = null

    /**
     * Does nothing unless the view shows Content. Example: one deleted item, one out-of-stock item
     * and one in-stock item priced 12.5 send only the last one to the cart. If every non-deleted
     * item is unavailable, only an error notification is pushed; if no non-deleted item remains,
     * nothing happens.
     */
    fun addAllToShoppingCart() {
        withState { state ->
            val contentState = state.viewState as? WishlistViewState.Content ?: return@withState

            val activeProducts = contentState.wishlist
                .filter { !it.isDeleted }
                .map { it.data }

            val availableItems = activeProducts
                .filter { it.isInStock && it.currentPrice > 0.0 }
                .map { it.toWishlistProduct() }

            if (availableItems.isNotEmpty()) {
                // The Progress state stays until subscribeForCartManager sees an AddAllToCart
                // success or failure event and resets the button.
                val newContentState = contentState.copy(addAllButtonState = ButtonState.Progress)
                setState { copy(viewState = newContentState) }

                // The outcome comes back through cartManager.observeCart, not as a return value
                // here.
                viewModelScope.launch {
                    cartManager.addAllToCart(availableItems)
                }
            } else if (activeProducts.isNotEmpty()) {
                inAppNotificationManager.pushErrorNotification(R.string.wishlist_unavailable_cant_add_product)
            }
        }
    }

    /**
     * A null brand becomes an empty string, and the current price is what the cart receives.
     */
    private fun ProductInWishlist.toWishlistProduct() = WishlistProduct(productId = id, sku = sku, price = currentPrice, name = name, brand = brand.orEmpty())
    /**
     * Positional arguments, with an empty string passed in the fourth place.
     */
    private fun ProductInWishlist.toWishlistProductModel() = ShoppingCartManager.ShoppingCartProductModel(
        sku,
        currentPrice,
        name,
        "",
        brand.orEmpty()
    )

    /**
     * Quantity is fixed at 1. The button is matched by SKU, so the AddProductSuccess or
     * AddProductFailure event carrying that SKU later resets it.
     */
    fun addToCart(listItem: WishlistItem) {
        val sku = listItem.data.sku
        // Only the first list entry with this SKU gets the Progress state, because setState uses
        // firstOrNull.
        updateWishlistContent { setState(sku, ButtonState.Progress) }

        cartManager.addToCart(1, listItem.data.toWishlistProductModel())
    }

    /**
     * The entry stays in the list, flagged as being updated, until the task's success marks it
     * deleted or its failure restores it.
     */
    fun deleteItem(listItem: WishlistItem) {
        updateWishlistContent { replaceItem(listItem, isBeingUpdated = true, removeFromWishlistButtonState = ButtonState.Progress) }

        val data = listItem.data
        // The category is sent as an empty string, and a null brand as an empty string.
        val product = WishlistTaskManager.WishlistProduct(id = data.id, sku = data.sku, price = data.currentPrice, name = data.name, category = "", brand = data.brand.orEmpty())
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RemoveFromWishlist(product))
    }

    /**
     * A pending refresh failed while unauthenticated, and that branch left the view on
     * Empty(false), so Loading is shown before it runs again. With no pending task, this only
     * leaves pendingTask null.
     */
    fun onAuthenticationSuccess() {
        if (pendingTask == WishlistTaskManager.Task.RefreshWishlist) {
            setState { copy(viewState = WishlistViewState.Loading) }
        }
        // The task is enqueued again at most once, since the field is cleared right after.
        pendingTask?.let(wishlistManager::enqueueTask)
        pendingTask = null
    }

    /**
     * The refreshing flag is only set on Content, but the refresh task is enqueued from any view
     * state.
     */
    fun refreshList() {
        updateWishlistContent { copy(isRefreshing = true) }
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
    }

    fun refreshWishlistAfterError() {
        // The view stays on the error screen while the retry runs, and only the refresh button
        // shows progress until a TaskSuccess or TaskFailure event replaces the view.
        setState { copy(viewState = WishlistViewState.Error(reason = WishlistViewState.Error.Reason.GENERAL, refreshButtonState = ButtonState.Progress)) }
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
    }

    /**
     * Suspends for as long as the cart flow emits, so callers launch it in their own coroutine.
     */
    suspend fun subscribeForCartManager() {
        cartManager.observeCart().collect { event ->
            when (event) {
                is ShoppingCartEvent.AddAllToCartSuccess -> {
                    // show the success state for one second before resetting the button
                    if (event.isCompleteSuccess || event.errors.isNotEmpty()) {
                        // Launched separately so the one-second delay does not hold up the
                        // collection of later cart events.
                        viewModelScope.launch {
                            updateWishlistContent { copy(addAllButtonState = ButtonState.Success) }
                            delay(1000)
                            updateWishlistContent { copy(addAllButtonState = ButtonState.Cta) }
                        }
                    } else {
                        // Reached when the result is neither a complete success nor carries
                        // errors: the button returns to Cta at once, with no Success phase.
                        updateWishlistContent { copy(addAllButtonState = ButtonState.Cta) }
                    }
                }
                is ShoppingCartEvent.AddAllToCartFailure -> {
                    // On failure the button resets straight to Cta, without a notification from
                    // this class.
                    updateWishlistContent { copy(addAllButtonState = ButtonState.Cta) }
                }
                is ShoppingCartEvent.AddProductSuccess -> {
                    val sku = event.productSku
                    // Each success event gets its own coroutine and one-second timer for its SKU,
                    // so the collector can keep receiving.
                    viewModelScope.launch {
                        updateWishlistContent { setState(sku, ButtonState.Success) }

                        delay(1000)

                        updateWishlistContent { setState(sku, ButtonState.Cta) }
                    }
                }
                is ShoppingCartEvent.AddProductFailure -> {
                    val sku = event.productSku
                    viewModelScope.launch {
                        // A failed single add only resets that SKU's button to Cta.
                        updateWishlistContent { setState(sku, ButtonState.Cta) }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Suspends while the wishlist task events flow, mapping task results onto the view state.
     */
    suspend fun subscribeForWishlist() {
        wishlistManager.observeEvents().collect { event ->
            when (event) {
                is WishlistTaskEvent.TaskSuccess -> {
                    when (val task = event.task) {
                        WishlistTaskManager.Task.RefreshWishlist -> {
                            // The list from getPendingTasks serves as the refreshed products; when
                            // it is empty the view becomes Empty(true), whatever was shown before.
                            val wishlist = wishlistManager.getPendingTasks()
                            withState { state ->
                                val viewState = if (wishlist.isEmpty()) {
                                    WishlistViewState.Empty(true)
                                } else {
                                    when (val viewState = state.viewState) {
                                        is WishlistViewState.Content -> {
                                            // With Content already shown, the current list is
                                            // updated in two passes through findAndReplace,
                                            // matching by product id. The first pass flags entries
                                            // whose id is missing from the fetched list, and the
                                            // second replaces entries with the fetched product
                                            // data.
                                            var newContent = viewState.wishlist

                                            // items no longer in the wishlist are kept, marked as deleted
                                            wishlist.map { it.id }
                                                .let { productIds -> newContent.filter { it.data.id !in productIds } }
                                                .map { it.data }.forEach { currentProduct ->
                                                    val addToCartButtonState = if (currentProduct.isInStock && currentProduct.currentPrice > 0.0) ButtonState.Cta else ButtonState.Disabled
                                                    // The subscribe option is offered only for
                                                    // out-of-stock products and only while the
                                                    // subscription manager reports an authenticated
                                                    // user.
                                                    val showAddInStockSubscription = !currentProduct.isInStock && inStockSubscriptionManager.isAuthenticated()
                                                    val inStockSubscriptionEnabled = inStockSubscriptionManager.isSubscribed(currentProduct.sku)

                                                    newContent = newContent.findAndReplace(
                                                        { it.data.id == currentProduct.id },
                                                        WishlistItem(
                                                            currentProduct, addToCartButtonState, ButtonState.Cta,
                                                            InStockSubscriptionData(showAddInStockSubscription, isInStockSubscriptionEnabled = inStockSubscriptionEnabled),
                                                            false,
                                                            true
                                                        )
                                                    )
                                                }

                                            // The fetched entries are rebuilt with both update and
                                            // deleted flags false. Add-to-cart is Cta only when in
                                            // stock and priced above zero, so an in-stock item
                                            // priced 0.0 gets Disabled.
                                            wishlist.forEach { product ->
                                                val addToCartButtonState = if (product.isInStock && product.currentPrice > 0.0) ButtonState.Cta else ButtonState.Disabled
                                                val showAddInStockSubscription = !product.isInStock && inStockSubscriptionManager.isAuthenticated()
                                                val inStockSubscriptionEnabled = inStockSubscriptionManager.isSubscribed(product.sku)
                                                newContent = newContent.findAndReplace(
                                                    { it.data.id == product.id },
                                                    WishlistItem(
                                                        product, addToCartButtonState, ButtonState.Cta,
                                                        InStockSubscriptionData(showAddInStockSubscription, isInStockSubscriptionEnabled = inStockSubscriptionEnabled),
                                                        false,
                                                        false
                                                    )
                                                )
                                            }

                                            // Deleted entries stay visible but are not counted.
                                            // Example: five shown, two gone from the fetched list,
                                            // count 3.
                                            val count = newContent.filter { !it.isDeleted }.size
                                            // Add-all is enabled when at least one fetched product
                                            // is in stock with a positive price.
                                            val isAnyAvailable = wishlist.any { it.isInStock && it.currentPrice > 0.0 }
                                            val addAllButtonState = if (isAnyAvailable) ButtonState.Cta else ButtonState.Disabled

                                            WishlistViewState.Content(newContent, count, false, addAllButtonState)
                                        }
                                        else -> {
                                            // From Loading, Error or Empty, the list is built
                                            // fresh from the fetched products, none flagged
                                            // deleted.
                                            val items = wishlist.map { product ->
                                                val addToCartButtonState = if (product.isInStock && product.currentPrice > 0.0) ButtonState.Cta else ButtonState.Disabled
                                                val showAddInStockSubscription = !product.isInStock && inStockSubscriptionManager.isAuthenticated()
                                                val inStockSubscriptionEnabled = inStockSubscriptionManager.isSubscribed(product.sku)
                                                WishlistItem(
                                                    product, addToCartButtonState, ButtonState.Cta,
                                                    InStockSubscriptionData(showAddInStockSubscription, isInStockSubscriptionEnabled = inStockSubscriptionEnabled),
                                                    false,
                                                    false
                                                )
                                            }
                                            val count = items.size
                                            val isAnyAvailable = wishlist.any { it.isInStock && it.currentPrice > 0.0 }
                                            val addAllButtonState = if (isAnyAvailable) ButtonState.Cta else ButtonState.Disabled
                                            WishlistViewState.Content(items, count, false, addAllButtonState)
                                        }
                                    }
                                }
                                // The new view state is computed from the withState snapshot and
                                // then set whole.
                                setState { copy(viewState = viewState) }
                            }
                        }
                        is WishlistTaskManager.Task.RemoveFromWishlist -> {
                            // first needs an entry with this id still in the list and throws
                            // NoSuchElementException otherwise.
                            val productId = task.product.id
                            updateWishlistContent {

                                val item = wishlist.first { it.data.id == productId }.let {
                                    it.copy(
                                        isBeingUpdated = false,
                                        isDeleted = true
                                    )
                                }

                                // replaceItem recounts, so the deleted entry stops counting while
                                // staying in the list.
                                replaceItem(item)
                            }
                        }
                        is WishlistTaskManager.Task.AddToWishlist -> Unit
                    }
                }
                is WishlistTaskEvent.TaskCanceled -> Unit
                is WishlistTaskEvent.TaskFailure -> {
                    when (val reason = event.reason) {
                        is WishlistTaskEvent.TaskFailure.Reason.Unauthenticated -> {
                            // The failed task is kept for onAuthenticationSuccess, and the view
                            // falls back to Empty(false).
                            pendingTask = event.task
                            setState { copy(viewState = WishlistViewState.Empty(false)) }
                            // Only non-refresh tasks ask the screen to authenticate; a refresh
                            // without a session just leaves the empty view.
                            if (event.task != WishlistTaskManager.Task.RefreshWishlist) {
                                eventChannel.trySend(WishlistOverviewEvent.AuthenticationRequired(WishlistOverviewEvent.AuthenticationRequired.Reason.AUTHENTICATE))
                            }
                        }
                        is WishlistTaskEvent.TaskFailure.Reason.Error -> {
                            when (val task = event.task) {
                                is WishlistTaskManager.Task.RefreshWishlist -> {
                                    // Network errors give the NETWORK error screen with no
                                    // notification; any other exception also pushes the default
                                    // error notification and uses GENERAL.
                                    val viewState = when (reason.exception) {
                                        is DataSourceException.Network -> {
                                            WishlistViewState.Error(WishlistViewState.Error.Reason.NETWORK, ButtonState.Cta)
                                        }
                                        else -> {
                                            inAppNotificationManager.pushDefaultErrorNotification()
                                            WishlistViewState.Error(WishlistViewState.Error.Reason.GENERAL, ButtonState.Cta)
                                        }
                                    }
                                    setState { copy(viewState = viewState) }
                                }
                                is WishlistTaskManager.Task.RemoveFromWishlist -> {
                                    // The removal failed, so the entry is restored: no longer
                                    // updating, not deleted, remove button back to Cta.
                                    val productId = task.product.id

                                    updateWishlistContent {
                                        val currentContent = wishlist.first { it.data.id == productId }

                                        replaceItem(currentContent, isBeingUpdated = false, isDeleted = false, removeFromWishlistButtonState = ButtonState.Cta)
                                    }
                                }
                                is WishlistTaskManager.Task.AddToWishlist -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends while subscription events flow. Successes show Success for one second before Cta,
     * failures and set updates go straight to Cta, and a list update triggers a full wishlist
     * refresh.
     */
    suspend fun subscribeToInStockSubscriptionEvents() {
        inStockSubscriptionManager.observeSubscriptions().collect { event ->
            when (event) {
                is InStockSubscriptionEvent.AddInStockSubscriptionSuccess -> {
                    val sku = event.sku
                    withState {
                        // A coroutine per event keeps the one-second delay off the collector.
                        viewModelScope.launch {
                            updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Success) }

                            delay(1000L)

                            updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Cta) }
                        }
                    }
                }
                is InStockSubscriptionEvent.RemoveInStockSubscriptionSuccess -> {
                    val sku = event.sku
                    withState {
                        viewModelScope.launch {
                            updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Success) }

                            delay(1000L)

                            updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Cta) }
                        }
                    }
                }
                is InStockSubscriptionEvent.RemoveInStockSubscriptionFailure -> {
                    val sku = event.sku
                    // Each reset re-reads the manager's subscription flag inside
                    // setInStockSubscriptionState, so the entry reflects the manager's current
                    // answer.
                    updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Cta) }
                }
                is InStockSubscriptionEvent.AddInStockSubscriptionFailure -> {
                    val sku = event.sku
                    updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Cta) }
                }
                is InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetSuccess -> {
                    val sku = event.sku
                    updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Cta) }
                }
                is InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess -> {
                    // refreshList enqueues a RefreshWishlist task, whose success rebuilds every
                    // entry's subscription data.
                    refreshList()
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows progress first, then adds or removes based on the manager's current subscription for
     * this SKU. The outcome arrives later as an InStockSubscriptionEvent.
     */
    fun toggleInStockSubscription(listItem: WishlistItem) {
        val sku = listItem.data.sku

        updateWishlistContent { setInStockSubscriptionState(sku, ButtonState.Progress) }

        val isSubscribed = inStockSubscriptionManager.isSubscribed(sku)
        when {
            isSubscribed -> {
                inStockSubscriptionManager.removeSubscription(sku)
            }
            !isSubscribed -> {
                inStockSubscriptionManager.addSubscription(sku)
            }
        }
    }

    /**
     * Changes only the add-to-cart button of the first entry whose SKU matches; with no match the
     * content comes back unchanged.
     */
    private fun WishlistViewState.Content.setState(
        sku: String,
        buttonState: ButtonState
    ): WishlistViewState.Content {
        return wishlist.firstOrNull { it.data.sku == sku }?.let { product ->
            replaceItem(product, addToCartButtonState = buttonState)
        } ?: this
    }

    /**
     * Rebuilds the entry's subscription data from the manager each time: shown only for
     * out-of-stock items with an authenticated user, enabled by isSubscribed. The button state is
     * taken from the argument.
     */
    fun WishlistViewState.Content.setInStockSubscriptionState(
        sku: String,
        buttonState: ButtonState
    ): WishlistViewState.Content {
        return this
            .wishlist
            .firstOrNull { it.data.sku == sku }
            ?.let { product ->
                val showAddInStockSubscription =
                    !product.data.isInStock && inStockSubscriptionManager.isAuthenticated()
                val inStockSubscriptionEnabled =
                    inStockSubscriptionManager.isSubscribed(product.data.sku)
                replaceItem(
                    listItem = product,
                    inStockSubscription = InStockSubscriptionData(
                        showAddInStockSubscription = showAddInStockSubscription,
                        inStockSubscriptionButtonState = buttonState,
                        isInStockSubscriptionEnabled = inStockSubscriptionEnabled
                    )
                )
            } ?: this
    }

    /**
     * Runs inside the setState reducer, so the change applies to the latest state, not a stale
     * snapshot. For any non-Content view it is a no-op, so a delayed reset that fires after the
     * view switched to Error changes nothing.
     */
    private fun updateWishlistContent(function: WishlistViewState.Content.() -> WishlistViewState.Content) {
        setState {
            val viewState = this.viewState
            val newContent = if (viewState is WishlistViewState.Content) viewState.function() else viewState
            copy(viewState = newContent)
        }
    }

    /**
     * Every field defaults to the entry's current value, so callers name only what changes. The
     * lookup is by product id, and with no match the content is returned unchanged.
     */
    private fun WishlistViewState.Content.replaceItem(
        listItem: WishlistItem,
        isBeingUpdated: Boolean = listItem.isBeingUpdated,
        isDeleted: Boolean = listItem.isDeleted,
        addToCartButtonState: ButtonState = listItem.addToCartBtnState,
        inStockSubscription: InStockSubscriptionData = listItem.inStockSubscription,
        removeFromWishlistButtonState: ButtonState = listItem.removeFromWishlistBtnState

    ) = wishlist.firstOrNull { it.data.id == listItem.data.id }?.let {
        // The rebuilt entry keeps the product data of the list's own entry, not that of the passed
        // item, and the count excludes deleted entries.
        val newContent = wishlist.replaceEqual(it, WishlistItem(it.data, addToCartButtonState, removeFromWishlistButtonState, inStockSubscription, isBeingUpdated, isDeleted))
        copy(
            wishlist = newContent,
            count = newContent.filter { item -> !item.isDeleted }.size
        )
    } ?: this

    companion object : MavericksViewModelFactory<WishlistViewModel, WishlistMavericksState> {

        /**
         * The instance comes from the Koin container, with its dependencies resolved there.
         */
        override fun create(viewModelContext: ViewModelContext, state: WishlistMavericksState): WishlistViewModel {
            return KoinJavaComponent.get(WishlistViewModel::class.java)
        }
    }
}
