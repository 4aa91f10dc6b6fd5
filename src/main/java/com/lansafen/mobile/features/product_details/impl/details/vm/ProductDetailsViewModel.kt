package com.lansafen.mobile.features.product_details.impl.details.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.collections.mapIfNotNull
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataResult
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.showGeneralError
import com.lansafen.mobile.features.in_app_notification.api.showNoConnectionError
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
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * Drives the product details screen. It loads the product, tracks the selected child, swatch and
 * custom option, and keeps wishlist, cart, reviews, recommendations and stock subscription in
 * step.
 */
internal class ProductDetailsViewModel(
    initialState: ProductDetailsMavericksState,
    private val productDetailsRepository: ProductDetailsRepository,
    private val productRepositoryWithDatabase: ProductsRepository,
    private val productReviewsPageRepository: ProductReviewsPageRepository,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val wishlistManager: WishlistTaskManager,
    private val shoppingCartManager: ShoppingCartManager,
    private val seenProductsManager: SeenProductsManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val consentProvider: ConsentProvider,
    private val analytics: Analytics,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    private val inStockSubscriptionManager: InStockSubscriptionManager,
    private val productRecommendationRepository: ProductRecommendationRepository,
    private val productRecommendationRepositoryNew: ProductRecommendationRepositoryNew
): MavericksViewModel<ProductDetailsMavericksState>(initialState) {

    /**
     * The channel has no buffer, so a send waits until a collector takes the action. Each action
     * reaches only one collector.
     */
    private val actionChannel = Channel<ProductDetailsViewModelAction>()
    val actionFlow = actionChannel.receiveAsFlow()

    private var stateJob: Job? = null
    private var recommendationJob: Job? = null
    private var topReviewsJob: Job? = null
    private var refreshingJob: Job? = null

    var productUrl = ""
        private set

    private lateinit var storeConfiguration: StoreConfiguration
    private lateinit var locale: Locale

    private var presaleProduct: PresaleProductDeliveryInfo.Product? = null

    private lateinit var parentProduct: ProductDetails
    private lateinit var selectedChild: ProductDetails
    private lateinit var productOptions: Map<ProductOption, Map<Swatch, ProductDetails?>>
    private var selectedCustomOption: ProductDetailsContentItem.CustomOption? = null
    private var selectedSwatch: Swatch? = null

    private var isInWishlist = false

    private var wishlistTask: WishlistTaskManager.Task? = null

    private var recommendationState: ProductRecommendationState = ProductRecommendationState.Loading
    private var userReviewsState: UserReviewsState = UserReviewsState.Loading

    /**
     * The network subscription is started before the first load. The other subscriptions follow
     * it.
     */
    init {
        viewModelScope.launch {
            subscribeToNetworkState(this)
        }

        loadProductDetails(false)

        viewModelScope.launch {
            subscribeForWishlist(this)
        }

        viewModelScope.launch {
            subscribeForShoppingCart(this)
        }

        viewModelScope.launch {
            subscribeToSeenProductEvents(this)
        }

        viewModelScope.launch {
            subscribeToInStockSubscriptionEvents(this)
        }
    }

    fun onCustomOptionValueSelected(productCustomOption: ProductCustomOption, value: ProductCustomOption.Value) = updateProductDetailsContent {
        selectCustomOptionValueState(productCustomOption, value)
    }

    fun onDismissFullScreenPreview(thumbnailUrl: String) = updateProductDetailsContent {
        dismissFullScreenPreviewState(thumbnailUrl)
    }

    fun addToShoppingCart() {
        updateProductDetailsContent { addToShoppingCartState() }

        val sku = selectedChild.sku
        // Both ids stay null when the product has no custom option.
        val customOptionId = selectedCustomOption?.option?.id?.toString()
        val customOptionValueId = selectedCustomOption?.selectedValue?.valueId
        val price = selectedChild.getFinalPrice()
        // Each call adds exactly one unit of the selected child.
        shoppingCartManager.addProduct(
            1,
            ShoppingCartManager.ShoppingCartProductModel(
                sku,
                price,
                selectedChild.name,
                selectedChild.size,
                selectedChild.currency,
                customOptionId,
                customOptionValueId
            )
        )
    }

    fun onProductMediaCarouselItemClicked(thumbnailUrl: String) = updateProductDetailsContent {
        onProductMediaCarouselItemClickedState(thumbnailUrl)
    }

    fun refreshProductDetailsOnPull(screenName: String) {
        val event = AnalyticsEvent.PullToRefreshEvent(screenName)
        analytics.trackEvent(event)
        setState { refreshProductDetailsOnPullState() }
        loadProductDetails(true)
    }

    fun resetSelectedItemUrl() = updateProductDetailsContent {
        resetSelectedItemUrlState()
    }

    fun refreshProductDetailsAfterError() {
        // There is nothing to reload without a URL. productUrl starts empty.
        if (productUrl.isEmpty()) {
            return
        }

        setState { refreshProductDetailsAfterErrorState() }
        loadProductDetails(true)
    }

    fun resetRefreshing() {
        // Any earlier reset is cancelled first so only one reset job runs at a time.
        if (true == refreshingJob?.isActive) {
            refreshingJob?.cancel()
        }
        refreshingJob = viewModelScope.launch {
            resetRefreshingJob(this)
        }
    }

    fun onOptionSelected(option: ProductOption, selectedSwatch: Swatch) {
        // When no child matches the chosen swatch, a general error is shown and selection, state
        // and tracking stay unchanged.
        val child = productOptions[option]?.get(selectedSwatch)
        if (null != child) {
            this.selectedSwatch = selectedSwatch
            selectChildProduct(child)
            loadProductTopReviews(selectedChild.id)
        } else {
            inAppNotificationManager.showGeneralError()
            return
        }

        updateProductDetailsContent {
            selectOptionState(option, selectedSwatch)
        }

        trackProductView()
    }

    fun toggleInStockSubscription() {
        updateProductDetailsContent {
            toggleInStockSubscriptionState()
        }

        // The choice to subscribe or unsubscribe follows the manager's current record for the
        // selected child's sku, not the state toggled above.
        val isSubscribedOnEvent = inStockSubscriptionManager.isSubscribed(selectedChild.sku)
        if (isSubscribedOnEvent) {
            inStockSubscriptionManager.unsubscribe(selectedChild.sku)
        } else {
            inStockSubscriptionManager.subscribe(selectedChild.sku)
        }
    }

    // The subscription is offered only for products that are out of stock
    private fun shouldShowInStockSubscription(): Boolean =
        !selectedChild.isInStock && inStockSubscriptionManager.isEnabled()

    private fun onProductDetailsLoadFailure(e: DataSourceException) {
        ABLogger.debug("Failed to load product details.", e)

        // Refreshing is reset on failure as well as on success, so a failed pull does not leave it
        // pending.
        resetRefreshing()

        // Network errors get the no-connection message and state. Every other error gets the
        // general one.
        if (e is DataSourceException.Network) {
            inAppNotificationManager.showNoConnectionError()
            setState { onProductDetailsLoadFailureNetworkState() }
        } else {
            inAppNotificationManager.showGeneralError()
            setState { onProductDetailsLoadFailureOtherState() }
        }
    }

    private fun handleProductDetailsLoaded(value: ProductDetails) {
        // On a reload a child is already selected, so the same child is looked up by id in the new
        // data to keep the user's choice. On the first load the first child is taken, or the
        // product itself when it has no children.
        if (::selectedChild.isInitialized) {
            selectChildProduct(
                value.children.firstOrNull { it.id == selectedChild.id } ?: value
            )
        } else {
            selectChildProduct(
                value.children.firstOrNull() ?: value
            )
        }
        parentProduct = value
        // Each option maps every swatch to the first child whose configurations match both the
        // option's attribute code and the swatch value. Swatches with no matching child map to
        // null, which onOptionSelected treats as an error.
        productOptions = value.options.associateWith { option ->
            option.swatches.associateWith { swatch ->
                value.children.firstOrNull {
                    it.configurations.any { configuration ->
                        configuration.attributeCode == option.attributeCode && configuration.value == swatch.value
                    }
                }
            }
        }

        // refresh wishlist status
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RefreshWishlist)

        val shipmentConfiguration = storeConfiguration.shipmentConfiguration
        // Payback applies only when the store enables it and the selected child is eligible.
        val isPaybackAvailable = if (storeConfiguration.isPaybackEnabled) { selectedChild.isPaybackEligible } else { false }
        val storeCode = storeConfiguration.storeCode
        val inAppContentBlockPdpId = remoteConfigurationProvider.getRemoteConfiguration().inAppContentBlockPdpId
        setState {
            setContentStateValue(
                shipmentConfiguration = shipmentConfiguration,
                contentBlockflag = inAppContentBlockPdpId,
                contentBlockStoreCode = storeCode,
                contentBlockPagePayback = isPaybackAvailable
            )
        }
        resetRefreshing()

        loadProductTopReviews(selectedChild.id)

        val parentSku = parentProduct.sku
        // Recommendations depend on the parent sku and are requested at most once at a time. A
        // reload while the request is still running starts no second one.
        if (recommendationJob?.isActive != true) {
            recommendationJob = viewModelScope.launch {
                loadProductRecommendation(parentSku)
            }
        }

        trackProductView()
    }

    private fun loadProductTopReviews(productId: String) {
        // A request still running blocks a new one, even for another product id, so that id's
        // reviews are not requested.
        if (topReviewsJob?.isActive == true) {
            return
        }
        // The loading state is shown again only after an error; otherwise the current reviews stay
        // visible while the new ones load.
        if (userReviewsState is UserReviewsState.Error) {
            updateProductDetailsContent { loadProductTopReviewsLoadingState() }
        }
        topReviewsJob = viewModelScope.launch {
            loadProductTopReviewsRequest(productId, 5)
        }
    }

    private fun selectChildProduct(childProduct: ProductDetails) {
        // The first custom option is preselected, and the price of its selected value is copied
        // into the child so the shown and added price include it.
        selectedCustomOption = childProduct.getCustomOptions().firstOrNull()
        val selectedValue = selectedCustomOption?.selectedValue
        selectedChild = if (selectedValue != null) {
            childProduct.copy(customOptionPrice = selectedValue.price)
        } else {
            childProduct
        }

        // Without consent for the YouTube service, every Video entry is mapped to null in the
        // media list so no video is offered.
        if (!consentProvider.isConsentGiven(ConsentService.YOUTUBE_SERVICE)) {
            selectedChild = selectedChild.run {
                copy(
                    media = media.mapIfNotNull { postItem ->
                        if (postItem is Video) {
                            null
                        } else {
                            postItem
                        }
                    }
                )
            }
        }
    }

    private fun loadProductDetails(isRefresh: Boolean) {
        // The loading state is set before the configuration is read and the request starts.
        withState { setState { loadProductDetailsLoadingState() } }

        // Store configuration and locale are read again on every load, so a refresh picks up a
        // changed store or language.
        storeConfiguration = storeConfigurationProvider.getStoreConfiguration()

        locale = Locale.forLanguageTag(storeConfiguration.languageTag)

        // The request starts off the main thread, but the result flow is collected in
        // viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            loadProductDetailsRequest(isRefresh)
        }
    }

    private suspend fun loadProductDetailsRequest(isRefresh: Boolean) {
        // Once a child is selected, reloads use the child's urlKey and always force a refresh,
        // whatever isRefresh says. Only the first load uses productUrl and honours isRefresh.
        if (::selectedChild.isInitialized) {
            productDetailsRepository.getProductDetails(
                customerGroup = storeConfiguration.customerGroup,
                identifier = selectedChild.urlKey,
                forceRefresh = true
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> handleProductDetailsLoaded(result.value)
                    is DataResult.Error -> onProductDetailsLoadFailure(result.error)
                }
            }.launchIn(viewModelScope)
        } else {
            productDetailsRepository.getProductDetails(
                customerGroup = storeConfiguration.customerGroup,
                identifier = productUrl,
                forceRefresh = isRefresh
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> handleProductDetailsLoaded(result.value)
                    is DataResult.Error -> onProductDetailsLoadFailure(result.error)
                }
            }.launchIn(viewModelScope)
        }
    }

    fun trackProductView() {
        // The total equals the price of the single item viewed. For example, a child priced 12.50
        // gives a total of 12.50.
        val productTotal = selectedChild.getFinalPrice()

        // The color stays null until the user has picked a swatch.
        val product = AnalyticsProductItem(
            parentSku = selectedChild.name,
            id = selectedChild.sku,
            price = selectedChild.getFinalPrice(),
            currency = selectedChild.currency,
            color = selectedSwatch?.label,
            size = selectedChild.size
        )

        AnalyticsEvent.ProductViewEvent(
            totalValue = productTotal,
            item = product
        ).also { event ->
            analytics.trackEvent(event)
        }
    }

    fun updateInStockSubscriptionState(buttonState: ButtonState, showBottomSheet: Boolean) = updateProductDetailsContent {
        updateInStockSubscriptionStateValue(
            buttonState = buttonState,
            showBottomSheet = showBottomSheet,
            showInStockSubscription = shouldShowInStockSubscription()
        )
    }

    fun updateIsInWishlistState(isInWishlist: Boolean) = updateProductDetailsContent {
        updateIsInWishlistStateValue(isInWishlist)
    }

    /**
     * Applies the given change to the content part of the current state.
     */
    private fun updateProductDetailsContent(update: ProductDetailsMavericksState.() -> ProductDetailsMavericksState) = withState {
        setState { updateProductDetailsContentValue(update) }
    }

    /**
     * The view model and its dependencies are resolved through Koin, with the product sku from the
     * state as the parameter.
     */
    companion object : MavericksViewModelFactory<ProductDetailsViewModel, ProductDetailsMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ProductDetailsMavericksState
        ): ProductDetailsViewModel =
            KoinJavaComponent.get(ProductDetailsViewModel::class.java, parameters = { parametersOf(state.productSku) })
    }
}
