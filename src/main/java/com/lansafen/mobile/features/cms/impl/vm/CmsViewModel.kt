/*
 * Drives a CMS page screen by loading the page through one of two repositories, chosen by remote
 * configuration, mapping the result into view items, and publishing Loading, Content or Error
 * through Mavericks state. The init block starts the first load and three collectors on
 * viewModelScope. A restored network connection reloads the page, a seen-products update swaps the
 * last-seen widget in place, and an unauthenticated in-stock subscription becomes a one-shot
 * authentication event. Every load goes through loadCMSPage, which keeps a single job, so error
 * retries, pull-to-refresh and reconnects each replace any earlier load. Wishlist failures are
 * handled only while some caller collects subscribeForWishlist.
 */
package com.lansafen.mobile.features.cms.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarouselItem
import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.state.map
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.cms.impl.model.CmsContentItem
import com.lansafen.mobile.features.cms.impl.model.CmsPageContent
import com.lansafen.mobile.features.cms.impl.model.CmsViewEvent
import com.lansafen.mobile.features.cms.impl.model.CmsViewMavericksState
import com.lansafen.mobile.features.cms.impl.model.CmsViewState
import com.lansafen.mobile.features.cms.impl.model.ContentfulItem
import com.lansafen.mobile.features.cms.impl.model.ImageData
import com.lansafen.mobile.features.cms.impl.model.LayoutType
import com.lansafen.mobile.features.cms.impl.repository.CmsPageContentRepository
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsEvent
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.product_card.helper.toProductCardItem
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import com.lansafen.mobile.repositories.api.CmsPageContentRepositoryNew
import com.lansafen.mobile.repositories.api.model.ContentfulItemRepository
import com.lansafen.mobile.repositories.api.model.LayoutTypeRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * The constructor parameters after initialState are collaborators; the companion factory resolves
 * the whole object from Koin, passing only the page id from the state.
 */
internal class CmsViewModel(
    initialState: CmsViewMavericksState,
    private val cmsPageContentRepository: CmsPageContentRepository,
    private val cmsPageContentRepositoryNew: CmsPageContentRepositoryNew,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    private val wishlistManager: WishlistTaskManager,
    private val seenProductsManager: SeenProductsManager,
    private val inStockSubscriptionManager: InStockSubscriptionManager,
    private val analyticsManager: Analytics,
) : MavericksViewModel<CmsViewMavericksState>(initialState = initialState) {

    /**
     * A rendezvous channel with no buffer, so trySend succeeds only if a collector of events is
     * waiting at that moment; otherwise the event is dropped rather than queued.
     */
    private val _events = Channel<CmsViewEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so two collectors split the events
     * instead of each seeing all of them.
     */
    val events: Flow<CmsViewEvent> = _events.receiveAsFlow()

    /**
     * Set from an unauthenticated wishlist failure in subscribeForWishlist; it holds the task
     * whose failure raised the authentication request.
     */
    private var pendingWishlistTask: WishlistTaskManager.Task? = null
    /**
     * Holds the SKU of the in-stock subscription that failed for lack of authentication, set just
     * before the matching event is sent.
     */
    private var pendingInStockSubscription: String? = null
    /**
     * Holds the current load so the next call to loadCMSPage can cancel it; null until the first
     * load starts.
     */
    private var loadJob: Job? = null

    init {
        // The search flag is read from the A/B test configuration here and again on each
        // reconnect, so a changed configuration takes effect on the next reload.
        setState {
            copy(
                content = CmsViewState.Loading,
                isSearchEnabled = remoteConfigurationProvider.getAbTestConfiguration().isSearchOnCmsFeatureEnabled
            )
        }

        // Starts the first load right away, without waiting for a connectivity event.
        loadCMSPage()

        // Each ConnectionAvailable resets the content to Loading and reloads; other network events
        // leave the state unchanged.
        viewModelScope.launch {
            networkConnectivityObserver.networkStatus.collect { event ->
                if (event == NetworkStatusEvent.ConnectionAvailable) {
                    setState {
                        copy(
                            content = CmsViewState.Loading,
                            isSearchEnabled = remoteConfigurationProvider.getAbTestConfiguration().isSearchOnCmsFeatureEnabled
                        )
                    }
                    loadCMSPage()
                }
            }
        }

        // Collects for the lifetime of the view model and reacts only to SeenProductsUpdated.
        viewModelScope.launch {
            seenProductsManager.getSeenProductsFlow().collect { event ->
                when (event) {
                    is SeenProductsEvent.SeenProductsUpdated -> {
                        // The widget is rebuilt from the manager's current list and not from the
                        // event, so it always shows the latest seen products at the time of the
                        // update.
                        val item = CmsContentItem.LastSeenProductWidget(seenProductsManager.getSeenProducts().map { it.toProductCardItem() }.toImmutableList())
                        setState {
                            // Only loaded content is patched; during Loading or Error the update
                            // is ignored, and the next successful load reads the seen products
                            // itself.
                            val newContent = when (val oldContent = content) {
                                is CmsViewState.Content -> {
                                    oldContent.copy(items = oldContent.items.findAndReplace(
                                        predicate = { it is CmsContentItem.LastSeenProductWidget },
                                        newValue = item
                                    ))
                                }
                                else -> oldContent
                            }
                            copy(content = newContent)
                        }
                    }
                    else -> {}
                }
            }
        }

        // Other subscription events are ignored here; only the unauthenticated case leads to a UI
        // event.
        viewModelScope.launch {
            inStockSubscriptionManager.observeSubscriptions().collect { event ->
                when (event) {
                    is InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent -> {
                        // The SKU is stored before the event is sent, so it is already in place
                        // when the UI reacts to the authentication request.
                        pendingInStockSubscription = event.sku
                        _events.trySend(
                            CmsViewEvent.AuthenticationRequired(
                                reason = CmsViewEvent.AuthenticationRequired.Reason.ADD_IN_STOCK_SUBSCRIPTION
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reads the remote configuration on every call, so both the preview mode and the choice of
     * repository can change between loads.
     */
    private fun loadCMSPage() {
        val remoteConfig = remoteConfigurationProvider.getRemoteConfiguration()
        // The preview token is sent only when preview mode is on; otherwise both repositories
        // receive null.
        val previewToken = if (remoteConfig.isCmsPreviewModeEnabled) {
            remoteConfig.cmsPreviewToken
        } else {
            null
        }
        // A new load cancels the one still in flight, so only the newest load sets the final state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // awaitState returns only after earlier queued setState reducers have run, so the page
            // id comes from the settled state.
            val pageId = awaitState().pageId

            // Only the new repository returns repository models that still need mapping to the CMS model.
            val result =
                if (!remoteConfigurationProvider.getRemoteConfiguration().isPdpVersionTwoEnabled) {
                    // Legacy path, which already returns the CMS model and needs no mapping.
                    cmsPageContentRepository.getCmsPageContent(
                        id = pageId,
                        previewSecurityKey = previewToken
                    )
                } else {
                    // map runs its block only on success; an error or cancellation result passes
                    // through unchanged into the when below.
                    cmsPageContentRepositoryNew.getPageContent(
                        pageId = pageId,
                        previewToken = previewToken
                    ).map {
                        // Maps field by field into the CMS model, keeping the title, meta title,
                        // banners and product cards as they are.
                        CmsPageContent(
                            title = it.title,
                            metaTitle = it.metaTitle,
                            banners = it.banners,
                            content = it.content.map { contentfulItem ->
                                when (contentfulItem) {
                                    is ContentfulItemRepository.Category -> ContentfulItem.Category(
                                        categoryLabel = contentfulItem.categoryLabel,
                                        targetLabel = contentfulItem.targetLabel,
                                        target = contentfulItem.target,
                                        items = contentfulItem.items.map { item ->
                                            ContentfulItem.Category.Item(
                                                imageUrl = item.imageUrl,
                                                name = item.name,
                                                target = item.target
                                            )
                                        }
                                    )
                                    is ContentfulItemRepository.Module -> ContentfulItem.Module(
                                        headline = contentfulItem.headline,
                                        subTitle = contentfulItem.subTitle,
                                        image = contentfulItem.image?.let { image ->
                                            ImageData(
                                                url = image.url,
                                                width = image.width,
                                                height = image.height
                                            )
                                        },
                                        descriptionBody = contentfulItem.descriptionBody,
                                        ctaLabel = contentfulItem.ctaLabel,
                                        ctaTarget = contentfulItem.ctaTarget,
                                        backgroundColorHex = contentfulItem.backgroundColorHex,
                                        carouselLabel = contentfulItem.carouselLabel,
                                        carouselCtaLabel = contentfulItem.carouselCtaLabel,
                                        carouselCtaTarget = contentfulItem.carouselCtaTarget,
                                        productCards = contentfulItem.productCards,
                                        layoutType = contentfulItem.layoutType?.let { layoutType ->
                                            when (layoutType) {
                                                // This when has no else branch, so a new repository
                                                // layout type stops compilation until it is mapped
                                                // here.
                                                LayoutTypeRepository.COLUMN -> LayoutType.COLUMN
                                                LayoutTypeRepository.GRID_2C -> LayoutType.GRID_2C
                                                LayoutTypeRepository.CAROUSEL -> LayoutType.CAROUSEL
                                            }
                                        }
                                    )
                                    is ContentfulItemRepository.LastSeenProductAppWidget -> ContentfulItem.LastSeenProductAppWidget
                                    // A null entry stays in the mapped list; the mapNotNull over
                                    // the content on success drops it.
                                    null -> null
                                }
                            }
                        )
                    }
                }

            // Each branch ends the load; Error and Success also clear isRefreshing, so the
            // pull-to-refresh indicator stops in both cases.
            when (result) {
                is DomainResult.Error -> {
                    val exception = result.exception
                    ABLogger.errorWithThrowable(
                        message = "Failed to load Cms Page Content.",
                        throwable = exception
                    )
                    // Network failures get the fallback notification and the NETWORK reason; any
                    // other exception gets the default notification and UNKNOWN.
                    val errorReason = if (exception is DataSourceException.Network) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                        CmsViewState.Error.Reason.NETWORK
                    } else {
                        inAppNotificationManager.pushDefaultErrorNotification()
                        CmsViewState.Error.Reason.UNKNOWN
                    }
                    // The error state sets the action button back to Cta, which replaces the
                    // Progress state set by refreshCmsPageAfterError.
                    setState {
                        copy(
                            content = CmsViewState.Error(
                                reason = errorReason,
                                actionButtonState = ButtonState.Cta
                            ),
                            isRefreshing = false
                        )
                    }
                }
                is DomainResult.Success -> {
                    val data = result.data
                    // The title falls back to metaTitle only when title is null; for example,
                    // title null with metaTitle "Sale" gives "Sale", while an empty title is kept
                    // as it is.
                    val viewState = CmsViewState.Content(
                        title = data.title ?: data.metaTitle,
                        banners = data.banners,
                        items = data.content.mapNotNull { item ->
                            when (item) {
                                is ContentfulItem.Category -> CmsContentItem.Category(
                                    categoryLabel = item.categoryLabel,
                                    targetLabel = item.targetLabel,
                                    target = item.target,
                                    items = item.items.map {
                                        // Each category entry becomes a small carousel item with
                                        // the same image URL, name and target.
                                        SmallCarouselItem(
                                            imageUrl = it.imageUrl,
                                            name = it.name,
                                            target = it.target
                                        )
                                    }.toImmutableList()
                                )
                                is ContentfulItem.LastSeenProductAppWidget -> {
                                    // The widget is filled from the seen products held by the
                                    // manager at load time; later changes arrive through the
                                    // collector in init.
                                    CmsContentItem.LastSeenProductWidget(seenProductsManager.getSeenProducts().map { it.toProductCardItem() }.toImmutableList())
                                }
                                is ContentfulItem.Module -> {
                                    // Missing product cards give an empty list, so the module
                                    // always has a non-null list of products.
                                    val products = item.productCards?.map { it.toProductCardItem() } ?: emptyList()
                                    CmsContentItem.Module(
                                        title = item.headline,
                                        subtitle = item.subTitle,
                                        imageData = item.image,
                                        description = item.descriptionBody,
                                        ctaText = item.ctaLabel,
                                        ctaTarget = item.ctaTarget,
                                        backgroundColor = item.backgroundColorHex,
                                        listTitle = item.carouselLabel,
                                        listSubtitle = item.carouselCtaLabel,
                                        listTarget = item.carouselCtaTarget,
                                        products = products.toImmutableList(),
                                        layoutType = item.layoutType
                                    )
                                }
                                null -> null
                            }
                        }
                    )
                    // The content replaces whatever was shown, including an earlier Content, in
                    // one setState.
                    setState {
                        copy(
                            content = viewState,
                            isRefreshing = false
                        )
                    }
                }
                is DomainResult.Cancelled -> {
                    // A cancelled result changes no state, so the state set by whichever load
                    // replaced it is left in place.
                    ABLogger.debug("Cancelled request load data")
                }
            }
        }
    }

    /**
     * Keeps the Error state but switches its button to Progress while the reload runs; the result
     * of the load then overwrites it.
     */
    fun refreshCmsPageAfterError() {
        setState { copy(content = CmsViewState.Error(reason = CmsViewState.Error.Reason.UNKNOWN, actionButtonState = ButtonState.Progress)) }
        loadCMSPage()
    }

    /**
     * The pull event is tracked before loading, and the Content stays visible while isRefreshing
     * is true.
     */
    fun refreshCmsPageOnPull(screenName: String) {
        analyticsManager.trackEvent(AnalyticsEvent.PullToRefreshEvent(screenName))
        setState { copy(isRefreshing = true) }
        loadCMSPage()
    }

    /**
     * Suspends for as long as the wishlist flow runs, so the caller must launch it in a scope tied
     * to the screen; nothing here starts it.
     */
    suspend fun subscribeForWishlist() {
        wishlistManager.observeEvents().collect { event ->
            when (event) {
                is WishlistTaskEvent.TaskFailure -> {
                    val task = event.task
                    val reason = event.reason
                    // Only unauthenticated failures count, and never those of RefreshWishlist, so
                    // a background refresh never asks the user to sign in.
                    if (task != WishlistTaskManager.Task.RefreshWishlist && reason is WishlistTaskEvent.TaskFailure.Reason.Unauthenticated) {
                        pendingWishlistTask = task
                        _events.trySend(
                            CmsViewEvent.AuthenticationRequired(
                                reason = CmsViewEvent.AuthenticationRequired.Reason.ADD_TO_WISHLIST
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    companion object :
        MavericksViewModelFactory<CmsViewModel, CmsViewMavericksState> {
        /**
         * Mavericks calls this to build the view model; Koin receives state.pageId as its
         * parameter and supplies the rest of the dependencies.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: CmsViewMavericksState
        ): CmsViewModel = KoinJavaComponent.get(CmsViewModel::class.java, parameters = { parametersOf(state.pageId) })
    }
}
