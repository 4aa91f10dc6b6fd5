/*
 * Drives a Mavericks product details screen: loading a product, choosing among its child variants
 * and swatch options, and reacting to wishlist, cart, in-stock subscription and connectivity
 * events. Loading starts in init and on refreshes through loadProductDetails, and its result comes
 * back through handleProductDetailsLoaded or onProductDetailsLoadFailure. Methods share mutable
 * fields such as selectedChild, selectedCustomOption, productOptions and storeConfiguration with
 * the reducer objects that receive this view model. Each screen content change goes through
 * updateProductDetailsContent or setState with such a reducer. storeConfiguration is set before
 * the request is launched, and selectedChild is set once a product has loaded; methods that read
 * these lateinit fields before then throw.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import kotlinx.coroutines.delay
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import com.lansafen.mobile.features.product_details.impl.details.repositories.ProductDetailsRepository
import com.lansafen.mobile.features.product_details.impl.recommendation.repositories.ProductRecommendationRepository
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsPageRepository
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.remote_config.model.PresaleProductDeliveryInfo
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.StoreConfiguration
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.repositories.api.ProductRecommendationRepositoryNew
import com.lansafen.mobile.repositories.api.ProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import com.lansafen.mobile.common.utils.collections.findAndReplace
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * All collaborators arrive through the constructor. The companion factory resolves them from Koin
 * rather than building them here.
 */
internal class ProductDetailsViewModel(
    initialState: ProductDetailsMavericksState,
    internal val productDetailsRepository: ProductDetailsRepository,
    internal val productRepositoryWithDatabase: ProductsRepository,
    internal val productReviewsPageRepository: ProductReviewsPageRepository,
    internal val storeConfigurationProvider: StoreConfigurationProvider,
    internal val wishlistManager: WishlistTaskManager,
    internal val shoppingCartManager: ShoppingCartManager,
    internal val seenProductsManager: SeenProductsManager,
    internal val inAppNotificationManager: InAppNotificationManager,
    internal val networkConnectivityObserver: NetworkConnectivityObserver,
    internal val consentProvider: ConsentProvider,
    internal val analytics: Analytics,
    internal val remoteConfigurationProvider: RemoteConfigurationProvider,
    internal val inStockSubscriptionManager: InStockSubscriptionManager,
    internal val productRecommendationRepository: ProductRecommendationRepository,
    internal val productRecommendationRepositoryNew: ProductRecommendationRepositoryNew
): MavericksViewModel<ProductDetailsMavericksState>(initialState) {

    /**
     * A default Channel is a rendezvous channel, so a send suspends until a collector of
     * actionFlow takes the value. receiveAsFlow hands each action to only one collector.
     */
    internal val actionChannel = Channel<ProductDetailsViewModelAction>()
    val actionFlow = actionChannel.receiveAsFlow()

    /**
     * Jobs kept so that a new request can cancel or skip an earlier one of the same kind.
     */
    internal var stateJob: Job? = null
    internal var recommendationJob: Job? = null
    internal var topReviewsJob: Job? = null
    internal var refreshingJob: Job? = null

    /**
     * refreshProductDetailsAfterError returns early while this is still empty.
     */
    var productUrl = ""
        internal set

    /**
     * Both lateinit fields are set by loadProductDetails before the details request starts.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var storeConfiguration: StoreConfiguration
    internal lateinit var locale: Locale

    internal var presaleProduct: PresaleProductDeliveryInfo.Product? = null

    /**
     * parentProduct is the loaded product as a whole. selectedChild is the variant currently
     * shown, or the parent itself when the product has no children.
     */
    internal lateinit var parentProduct: ProductDetails
    internal lateinit var selectedChild: ProductDetails
    /**
     * Maps each option to its swatches and each swatch to the matching child; a swatch with no
     * matching child maps to null.
     */
    internal lateinit var productOptions: Map<ProductOption, Map<Swatch, ProductDetails?>>
    internal var selectedCustomOption: ProductDetailsContentItem.CustomOption? = null
    internal var selectedSwatch: Swatch? = null

    internal var isInWishlist = false

    /**
     * The last task sent to the wishlist manager from onWishlistToggleChanged.
     */
    internal var wishlistTask: WishlistTaskManager.Task? = null

    /**
     * selectOptionState carries the current recommendation state into the rebuilt content, so
     * changing a swatch does not reset the recommendations.
     */
    internal var recommendationState: ProductRecommendationState = ProductRecommendationState.Loading
    /**
     * Starts as Loading; loadProductTopReviews turns an Error back into Loading before retrying.
     */
    internal var userReviewsState: UserReviewsState = UserReviewsState.Loading

    /**
     * Each subscription is a suspend function, so each gets its own coroutine and they run side by
     * side. loadProductDetails runs synchronously between them: it sets the loading state and
     * store configuration before the later subscriptions are launched.
     */
    init {
        viewModelScope.launch {
            subscribeToNetworkState()
        }

        loadProductDetails(false)

        viewModelScope.launch {
            subscribeForWishlist()
        }

        viewModelScope.launch {
            subscribeForShoppingCart()
        }

        viewModelScope.launch {
            subscribeToSeenProductEvents()
        }

        viewModelScope.launch {
            subscribeToInStockSubscriptionEvents()
        }
    }

    /**
     * A null value is passed on as-is to the reducer, which receives this view model so it can
     * read the current selection.
     */
    fun onCustomOptionValueSelected(productCustomOption: ProductCustomOption, value: ProductCustomOption.Value?) = updateProductDetailsContent {
        selectCustomOptionValueState(productCustomOption, value)
    }

    fun onDismissFullScreenPreview(thumbnailUrl: String) = updateProductDetailsContent {
        dismissFullScreenPreviewState(thumbnailUrl)
    }

    /**
     * The progress state is set first, and the cart request follows with a quantity of 1. The
     * price includes the custom option value, so an effective price of 20.0 with a selected value
     * priced 5.0 sends 25.0.
     */
    fun addToShoppingCart() {
        updateProductDetailsContent { addToShoppingCartState() }

        val sku = selectedChild.sku
        // The option id is sent as a string and is null when no custom option is selected.
        val customOptionId = selectedCustomOption?.customOption?.optionId?.toString()
        val customOptionValueId = selectedCustomOption?.selectedValue?.optionTypeId
        val price = getFinalPrice()
        shoppingCartManager.addToCart(
            1,
            ShoppingCartManager.ShoppingCartProductModel(
                sku,
                price,
                selectedChild.name,
                selectedChild.categoryPath,
                selectedChild.brand,
                customOptionId,
                customOptionValueId
            )
        )
    }

    /**
     * Adds the selected child to the wishlist or removes it, and shows the new state at once; the
     * wishlist events then confirm it.
     */
    fun onWishlistToggleChanged(isChecked: Boolean) {
        // Built from the selected child, not the parent, so each variant has its own wishlist
        // entry with its final price.
        val product = WishlistTaskManager.WishlistProduct(
            selectedChild.id,
            selectedChild.sku,
            getFinalPrice(),
            selectedChild.name,
            selectedChild.categoryPath,
            selectedChild.brand
        )
        val task = if (isChecked) {
            WishlistTaskManager.Task.AddToWishlist(product)
        } else {
            WishlistTaskManager.Task.RemoveFromWishlist(product)
        }
        // Stored before enqueueing so the task is already recorded when the manager reports on it.
        wishlistTask = task
        wishlistManager.enqueueTask(task)
        updateIsInWishlistState(isChecked)
    }

    fun onProductMediaCarouselItemClicked(thumbnailUrl: String) = updateProductDetailsContent {
        onProductMediaCarouselItemClickedState(thumbnailUrl)
    }

    /**
     * The refresh is tracked before loading, and loadProductDetails(true) then sets the loading
     * state on top of the pull-refresh state.
     */
    fun refreshProductDetailsOnPull(screenName: String) {
        val event = AnalyticsEvent.PullToRefreshEvent(screenName)
        analytics.trackEvent(event)
        setState { refreshProductDetailsOnPullState() }
        loadProductDetails(true)
    }

    fun resetSelectedItemUrl() = updateProductDetailsContent {
        resetSelectedItemUrlState()
    }

    /**
     * Without a product url there is nothing to reload, so the state is left untouched.
     */
    fun refreshProductDetailsAfterError() {
        if (productUrl.isEmpty()) {
            return
        }

        setState { refreshProductDetailsAfterErrorState() }
        loadProductDetails(true)
    }

    /**
     * A reset still running is cancelled first, so only the latest reset job updates the
     * refreshing state.
     */
    fun resetRefreshing() {
        if (true == refreshingJob?.isActive) {
            refreshingJob?.cancel()
        }
        refreshingJob = viewModelScope.launch {
            resetRefreshingJob()
        }
    }

    /**
     * The lookup is null when the option is unknown or no child carries that swatch. In that case
     * only an error notification is pushed, and the selection, reviews and state stay as they
     * were.
     */
    fun onOptionSelected(option: ProductOption, selectedSwatch: Swatch) {
        val child = productOptions[option]?.get(selectedSwatch)
        if (null != child) {
            // The swatch and child are set before the reducer runs because selectOptionState and
            // trackProductView read them.
            this.selectedSwatch = selectedSwatch
            selectChildProduct(child)
            // Reviews follow the child, so they are reloaded for the new child id.
            loadProductTopReviews(selectedChild.id)
        } else {
            inAppNotificationManager.pushDefaultErrorNotification()
            return
        }

        updateProductDetailsContent {
            selectOptionState(option, selectedSwatch)
        }

        trackProductView()
    }

    /**
     * The button state is flipped first. The manager is then asked whether the sku is subscribed
     * right now, and the opposite call is made.
     */
    fun toggleInStockSubscription() {
        updateProductDetailsContent {
            toggleInStockSubscriptionState()
        }

        val isSubscribedOnEvent = inStockSubscriptionManager.isSubscribed(selectedChild.sku)
        if (isSubscribedOnEvent) {
            inStockSubscriptionManager.removeSubscription(selectedChild.sku)
        } else {
            inStockSubscriptionManager.addSubscription(selectedChild.sku)
        }
    }

    // The subscription is offered only for products that are out of stock
    internal fun shouldShowInStockSubscription(): Boolean =
        !selectedChild.isInStock && consentProvider.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS)

    /**
     * Refreshing is reset in both branches. Only network failures get the fallback notification
     * and network failure state; every other DataSourceException gets the default ones.
     */
    internal fun onProductDetailsLoadFailure(e: DataSourceException) {
        ABLogger.debugWithException("Failed to load product details.", e)

        resetRefreshing()

        if (e is DataSourceException.Network) {
            inAppNotificationManager.pushFallbackErrorNotification()
            setState { onProductDetailsLoadFailureNetworkState() }
        } else {
            inAppNotificationManager.pushDefaultErrorNotification()
            setState { onProductDetailsLoadFailureOtherState() }
        }
    }

    /**
     * On a refresh the same child is kept when its id is still among the children; otherwise the
     * loaded product itself is used. On the first load the first child is taken, or the product
     * itself when it has none.
     */
    internal fun handleProductDetailsLoaded(value: ProductDetails) {
        if (::selectedChild.isInitialized) {
            selectChildProduct(
                value.products.firstOrNull { it.id == selectedChild.id } ?: value
            )
        } else {
            selectChildProduct(
                value.products.firstOrNull() ?: value
            )
        }
        parentProduct = value
        // A child matches a swatch when one of its configurations has the option's attrCode and
        // the swatch's index as its value. For example, option "color" with swatch index 3 maps to
        // the first child that has configuration (color, 3).
        productOptions = value.options.associateWith { option ->
            option.swatches.associateWith { swatch ->
                value.products.firstOrNull {
                    it.configurations.any { configuration ->
                        configuration.attributeCode == option.attrCode && configuration.value == swatch.index
                    }
                }
            }
        }

        // refresh wishlist status
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RefreshWishlist)

        // storeConfiguration was set by loadProductDetails before this result could arrive.
        val shipmentConfiguration = storeConfiguration.shipmentConfiguration
        // Payback is shown only when both the store and the selected child allow it.
        val isPaybackAvailable = if (storeConfiguration.isPaybackEnabled) { selectedChild.isPaybackEnabled } else { false }
        val storeCode = storeConfiguration.storeCode
        val inAppContentBlockPdpId = remoteConfigurationProvider.getRemoteConfiguration().inAppContentBlockPdpId
        setState(
            SetContentStateLambda(
                viewModel = this,
                shipmentConfiguration = shipmentConfiguration,
                paybackEnabled = isPaybackAvailable,
                storeCode = storeCode,
                inAppContentBlockText = inAppContentBlockPdpId
            )
        )
        // Refreshing is reset only after the content is set, so the spinner stays until the new
        // content is in place.
        resetRefreshing()

        loadProductTopReviews(selectedChild.id)

        // Recommendations are keyed by the parent sku and loaded at most once at a time; a refresh
        // while a load is active does not start a second one.
        val parentSku = parentProduct.sku
        if (recommendationJob?.isActive != true) {
            recommendationJob = viewModelScope.launch {
                loadProductRecommendation(parentSku)
            }
        }

        trackProductView()
    }

    internal fun loadProductTopReviews(productId: String) {
        // A request still running is cancelled, so only the reviews of the latest product id are
        // requested.
        if (topReviewsJob?.isActive == true) {
            topReviewsJob?.cancel()
        }
        // Only an Error state is switched back to loading in the UI. Other states keep showing
        // their current reviews until the new result arrives.
        if (userReviewsState is UserReviewsState.Error) {
            userReviewsState = UserReviewsState.Loading
            updateProductDetailsContent(SetLoadingReviews)
        }
        topReviewsJob = viewModelScope.launch {
            loadProductTopReviewsRequest(productId, 5)
        }
    }

    /**
     * The custom option is taken from the child as passed, and selectedChild is then replaced by a
     * copy.
     */
    private fun selectChildProduct(childProduct: ProductDetails) {
        selectedCustomOption = productCustomOptionContentItems(childProduct).firstOrNull()
        selectedChild = childProduct

        // Without YouTube consent the child's media list loses every video item. All other media
        // and fields are kept by copy.
        if (!consentProvider.isServiceEnabled(ConsentService.YOUTUBE_SERVICE)) {
            selectedChild = selectedChild.run {
                copy(
                    media = media.mapNotNull { postItem ->
                        if (postItem is ProductMedia.Video) {
                            null
                        } else {
                            postItem
                        }
                    }
                )
            }
        }
    }

    /**
     * The loading state is set first. The store configuration is read again on every load, so a
     * refresh picks up a changed store or locale.
     */
    internal fun loadProductDetails(isRefresh: Boolean) {
        withState { setState(SetLoadingState) }

        storeConfiguration = storeConfigurationProvider.getConfiguration()

        // Store locales use underscores, and forLanguageTag expects hyphens: "de_DE" becomes
        // "de-DE".
        locale = Locale.forLanguageTag(storeConfiguration.activeLocale.replace('_', '-'))

        // The request runs on Dispatchers.Default, so its result handlers are reached off the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) {
            loadProductDetailsRequest(isRefresh)
        }
    }

    private suspend fun loadProductDetailsRequest(isRefresh: Boolean) {
        loadProductDetailsContent(isRefresh)
    }

    /**
     * The variant is null until a swatch has been chosen, for example right after the first load.
     */
    fun trackProductView() {
        val productTotal = getFinalPrice()

        val product = AnalyticsProductItem(
            name = selectedChild.name,
            sku = selectedChild.sku,
            price = getFinalPrice(),
            brand = selectedChild.brand,
            variant = selectedSwatch?.label,
            category = selectedChild.categoryPath
        )

        AnalyticsEvent.ProductViewEvent(
            totalValue = productTotal,
            item = product
        ).also { event ->
            analytics.trackEvent(event)
        }
    }

    fun updateInStockSubscriptionState(buttonState: ButtonState, isSubscribed: Boolean) = updateProductDetailsContent(
        UpdateInStockSubscriptionState(this, buttonState, isSubscribed)
    )

    fun updateIsInWishlistState(isInWishlist: Boolean) = updateProductDetailsContent(UpdateIsInWishlistState(isInWishlist))

    /**
     * The final price of the selected child, with the price of the selected custom option value
     * added when there is one.
     */
    internal fun getFinalPrice(): Double =
        effectivePrice(selectedChild) + (selectedCustomOption?.selectedValue?.price ?: 0.0)

    /**
     * Reads the current state with withState and hands it, with the content update, to
     * UpdateProductDetailsContent.
     */
    internal fun updateProductDetailsContent(update: ProductDetailsState.Content.() -> ProductDetailsState.Content) = withState {
        UpdateProductDetailsContent(this, update).invoke(it)
    }

    /**
     * Lets the split reducers of this view model set the whole state.
     */
    internal fun setViewState(reducer: ProductDetailsMavericksState.() -> ProductDetailsMavericksState) = setState(reducer)

    /**
     * These wrappers only hand the receiver state to the matching reducer object. Those that need
     * selection data receive this view model.
     */
    private fun ProductDetailsState.Content.selectCustomOptionValueState(option: ProductCustomOption, value: ProductCustomOption.Value?) =
        CustomOptionValueSelectedUpdate(this@ProductDetailsViewModel, option, value).invoke(this)

    private fun ProductDetailsState.Content.dismissFullScreenPreviewState(thumbnailUrl: String) =
        DismissFullScreenPreviewUpdate(thumbnailUrl).invoke(this)

    private fun ProductDetailsState.Content.addToShoppingCartState() = ShowAddToCartProgress.invoke(this)

    private fun ProductDetailsState.Content.onProductMediaCarouselItemClickedState(thumbnailUrl: String) =
        MediaCarouselClickUpdate(thumbnailUrl).invoke(this)

    private fun ProductDetailsState.Content.resetSelectedItemUrlState() = ResetSelectedItemUrlUpdate.invoke(this)

    private fun ProductDetailsState.Content.toggleInStockSubscriptionState() = ToggleInStockSubscription.invoke(this)

    private fun ProductDetailsMavericksState.refreshProductDetailsOnPullState() = RefreshOnPullUpdate.invoke(this)

    private fun ProductDetailsMavericksState.refreshProductDetailsAfterErrorState() = RefreshAfterErrorUpdate.invoke(this)

    private fun ProductDetailsMavericksState.onProductDetailsLoadFailureNetworkState() = NetworkFailureUpdate.invoke(this)

    private fun ProductDetailsMavericksState.onProductDetailsLoadFailureOtherState() = GeneralFailureUpdate.invoke(this)

    /**
     * The swatches are rebuilt with the chosen one, and the sections that follow the selected
     * child are rebuilt from it; full-screen mode is turned off.
     */
    private fun ProductDetailsState.Content.selectOptionState(option: ProductOption, swatch: Swatch): ProductDetailsState.Content {
        // Builds fresh content from a new state for the same productUrl, so every section follows
        // the new selectedChild. The in-app block id is taken from the current content instead of
        // being read again from remote config.
        val rebuilt = SetContentStateLambda(
            viewModel = this@ProductDetailsViewModel,
            shipmentConfiguration = storeConfiguration.shipmentConfiguration,
            paybackEnabled = storeConfiguration.isPaybackEnabled && selectedChild.isPaybackEnabled,
            storeCode = storeConfiguration.storeCode,
            inAppContentBlockText = inAppBlockItem?.id
        ).invoke(ProductDetailsMavericksState(productUrl)).viewState as ProductDetailsState.Content
        // Current additional items are kept, with only the item matching this option replaced by
        // the new swatch choice. Recommendations and seen products are carried over, and the
        // wishlist flag is read from the manager for the new child.
        return rebuilt.copy(
            additionalItems = additionalItems.findAndReplace(
                OptionMatchPredicate(option),
                ProductDetailsContentItem.Option(option = option, selectedSwatch = swatch)
            ).toImmutableList(),
            recommendationState = recommendationState,
            seenProductsItem = seenProductsItem,
            checkout = rebuilt.checkout.copy(isInWishlist = wishlistManager.containsProduct(selectedChild.id))
        )
    }

    /**
     * Mavericks calls create to build the view model. It is resolved from Koin with the initial
     * state's productSku as its parameter.
     */
    companion object : MavericksViewModelFactory<ProductDetailsViewModel, ProductDetailsMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ProductDetailsMavericksState
        ): ProductDetailsViewModel =
            KoinJavaComponent.get(ProductDetailsViewModel::class.java, parameters = { parametersOf(state.productSku) })
    }
}
