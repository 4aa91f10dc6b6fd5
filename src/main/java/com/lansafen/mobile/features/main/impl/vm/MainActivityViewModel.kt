/*
 * Runs the main activity's screen: it holds the bottom tab bar state (which tab is selected and
 * the badge counts on the Wishlist and Cart tabs) plus store settings read once from the store
 * configuration. The init block builds that state, starts collectors for wishlist, cart and
 * network events, and starts several managers. Later UI calls handle deep links, a one-time store
 * notice, analytics on navigation changes, remote config refresh and a full restart. Navigation
 * requests go to the activity as MainActivityEvent values through a conflated channel.
 */
package com.lansafen.mobile.features.main.impl.vm

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import coil.Coil
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.R
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.ui.extensions.getFirstStaticSegment
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.deep_link_manager.api.DeepLinkManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotificationStyle
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.util.UUID

/**
 * seenProductsManager and inStockSubscriptionManager are plain constructor parameters, not
 * properties, so only the init block can use them.
 */
class MainActivityViewModel(
    initialState: MainActivityMavericksState,

    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val wishlistManager: WishlistTaskManager,
    private val cartManager: ShoppingCartManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val inAppNotificationManager: InAppNotificationManager,
    private val analyticsManager: Analytics,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    private val deepLinkManager: DeepLinkManager,
    private val appConfigComponent: AppConfigComponent,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val database: Database,
    seenProductsManager: SeenProductsManager,
    inStockSubscriptionManager: InStockSubscriptionManager,
) : MavericksViewModel<MainActivityMavericksState>(initialState) {

    /**
     * CONFLATED keeps only the newest event that has not yet been received, so trySend never
     * suspends. If OpenDeepLink and then OpenSelectStoreTab are sent before the activity collects,
     * only OpenSelectStoreTab arrives.
     */
    private val eventChannel = Channel<MainActivityEvent>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to a single collector, so a second collector would split the
     * events instead of also receiving them.
     */
    val events = eventChannel.receiveAsFlow()

    init {
        // Five tabs start with Home selected and every badge at zero; onDestinationChanged
        // recomputes the selection later.
        val tabs = listOf(
            MainTab(
                screen = MainScreen.Home,
                isSelected = true,
                badgeCounter = 0,
                isDebugMenuHolder = false
            ),
            MainTab(
                screen = MainScreen.Search,
                isSelected = false,
                badgeCounter = 0,
                isDebugMenuHolder = false
            ),
            MainTab(
                screen = MainScreen.Cart,
                isSelected = false,
                badgeCounter = 0,
                isDebugMenuHolder = false
            ),
            MainTab(
                screen = MainScreen.Wishlist,
                isSelected = false,
                badgeCounter = 0,
                isDebugMenuHolder = false
            ),
            MainTab(
                screen = MainScreen.Account,
                isSelected = false,
                badgeCounter = 0,
                isDebugMenuHolder = false
            ),
        )
        // This builds a new state instead of copying initialState, so every field not named here
        // takes its default in MainActivityMavericksState.
        setState {
            MainActivityMavericksState(
                mainTabs = tabs,
                languageTag = storeConfigurationProvider.getConfiguration().activeLocale,
                currencyCode = storeConfigurationProvider.getConfiguration().currencyCode,
                isProductSoldOutEnabled = storeConfigurationProvider.getConfiguration().isProductSoldOutEnabled,
                productSoldOutText = storeConfigurationProvider.getConfiguration().productSoldOutText,
            )
        }

        // Only results of RefreshWishlist tasks change the badge; events for other wishlist tasks
        // are ignored.
        viewModelScope.launch {
            wishlistManager.observeEvents().collect { event ->
                if (event.task == WishlistTaskManager.Task.RefreshWishlist) {
                    when (event) {
                        is WishlistTaskEvent.TaskSuccess -> {
                            // The badge is the number of pending wishlist tasks when the event
                            // arrives, not data from the event. With three pending tasks the
                            // Wishlist tab shows 3.
                            val wishlistItemsCount = wishlistManager.getPendingTasks().size
                            setState {
                                copy(
                                    mainTabs = mainTabs.map { tab ->
                                        if (tab.screen == MainScreen.Wishlist) tab.copy(
                                            badgeCounter = wishlistItemsCount
                                        ) else tab
                                    }
                                )
                            }
                        }
                        is WishlistTaskEvent.TaskFailure -> {
                            // Only the Unauthenticated failure reason refreshes the badge; any
                            // other failure reason leaves the old count.
                            if (event.reason == WishlistTaskEvent.TaskFailure.Reason.Unauthenticated) {
                                val wishlistItemsCount = wishlistManager.getPendingTasks().size
                                setState {
                                    copy(
                                        mainTabs = mainTabs.map { tab ->
                                            if (tab.screen == MainScreen.Wishlist) tab.copy(
                                                badgeCounter = wishlistItemsCount
                                            ) else tab
                                        }
                                    )
                                }
                            }
                        }
                        // A cancelled refresh leaves the badge unchanged.
                        is WishlistTaskEvent.TaskCanceled -> Unit
                    }
                }
            }
        }
        // This is the initial refresh whose success or failure the collector above turns into the
        // Wishlist badge.
        wishlistManager.enqueueTask(WishlistTaskManager.Task.RefreshWishlist)

        viewModelScope.launch {
            // The Cart badge copies event.itemsCount directly; every other cart event type is
            // ignored.
            cartManager.observeCart().collect { event ->
                if (event is ShoppingCartEvent.CartItemsCountUpdated) {
                    setState {
                        copy(
                            mainTabs = mainTabs.map { tab ->
                                if (tab.screen == MainScreen.Cart) tab.copy(badgeCounter = event.itemsCount) else tab
                            }
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // ConnectionLost pushes a no-internet error notification each time it is emitted;
            // ConnectionAvailable removes nothing.
            networkConnectivityObserver.networkStatus.collect {
                when (it) {
                    NetworkStatusEvent.ConnectionAvailable -> {
                        // No operation
                    }
                    NetworkStatusEvent.ConnectionLost -> {
                        inAppNotificationManager.pushErrorNotification(R.string.error_noInternetConnection)
                    }
                }
            }
        }
        // The cart is cleared each time this view model is created, after the collectors are
        // launched. Seen products are then loaded and in-stock subscriptions refreshed.
        cartManager.clearCart()
        seenProductsManager.loadSeenProductsList()
        inStockSubscriptionManager.refresh()
    }

    /**
     * Checks for a pending link synchronously so that no coroutine is launched when none exists.
     */
    fun checkForDeeplink() {
        if (!deepLinkManager.hasPendingLink()) return
        viewModelScope.launch {
            // If consumePendingLink returns null, nothing is cleared and no event is sent.
            // Otherwise the pending link is cleared before navigation is requested.
            deepLinkManager.consumePendingLink()?.let { deeplinkData ->
                deepLinkManager.clearPendingLink()
                // A payback user id in the link is stored on the cart before the deep link screen
                // opens.
                deeplinkData.paybackUserId?.let(cartManager::setPaybackNumber)
                eventChannel.trySend(MainActivityEvent.OpenDeepLink(deeplinkData))
            }
        }
    }

    /**
     * Shows the auto-selected-store warning at most once, using a shared preferences flag. Nothing
     * happens when there is no active store.
     */
    fun pushSelectStoreNotification() {
        appConfigComponent.getAppConfig().activeStore?.let { activeStore ->
            if (sharedPreferencesManager.getBoolean(SELECT_STORE_NOTIFICATION_SHOWN_KEY)) return@let
            // If the store was picked manually, the flag stays unset, so a later call could still
            // show the notice for an auto-selected store.
            if (activeStore.isAutoSelected) {
                inAppNotificationManager.push(
                    InAppNotification(
                        style = InAppNotificationStyle.WARNING,
                        messageCreator = { context ->
                            var storeName = activeStore.code
                            when (storeName.lowercase()) {
                                ASAM_BEAUTY_EUR_DE -> {
                                    storeName = context.getString(R.string.tile_store_de_name)
                                }
                                ASAM_BEAUTY_CHF_CH -> {
                                    storeName = context.getString(R.string.tile_store_ch_name)
                                }
                            }
                            context.getString(R.string.inAppNotification_message_autoSelectedStore, storeName)
                        },
                        actionLabelRes = R.string.inAppNotification_action_seeActiveStore,
                        action = {
                            inAppNotificationManager.remove(it)
                            eventChannel.trySend(MainActivityEvent.OpenSelectStoreTab)
                        },
                        isAutoDismissible = false,
                        tag = UUID.randomUUID().toString()
                    )
                )
                // The flag is saved right after the push rather than when the user acts, so
                // dismissing the notice also stops it from returning.
                sharedPreferencesManager.saveBoolean(
                    SELECT_STORE_NOTIFICATION_SHOWN_KEY,
                    true
                )
            }
        }
    }

    /**
     * A screen view is tracked only when the destination yields a non-null first static segment.
     */
    fun onDestinationChanged(destination: NavDestination) {
        destination.getFirstStaticSegment()?.let { screenName ->
            analyticsManager.trackEvent(AnalyticsEvent.ScreenViewedEvent(screenName = screenName))
        }
        // A tab is selected when its route matches the destination or any parent graph in its
        // hierarchy. For example, a screen nested inside the Cart graph keeps the Cart tab
        // selected.
        setState {
            copy(
                mainTabs = mainTabs.map { tab ->
                    tab.copy(
                        isSelected = destination.hierarchy.any { destination ->
                            destination.route == tab.screen.route
                        }
                    )
                }
            )
        }
    }

    fun refreshRemoteConfig() {
        // The completion callback is empty, so the result of the load is not used here.
        remoteConfigurationProvider.loadRemoteConfiguration {}
    }

    /**
     * Clears the database and Coil's disk and memory caches on the IO dispatcher, then restarts
     * the process. triggerRebirth runs only after withContext returns, so clearing finishes before
     * the restart. A null cache is skipped.
     */
    fun restartTheApp(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                database.clearAll()
                val imageLoader = Coil.imageLoader(context)
                imageLoader.diskCache?.clear()
                imageLoader.memoryCache?.clear()
            }
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    /**
     * create ignores viewModelContext and the state Mavericks passes in and resolves the instance
     * from Koin, so the initial state comes from Koin's definition.
     */
    companion object : MavericksViewModelFactory<MainActivityViewModel, MainActivityMavericksState> {
        /**
         * Preference key that records whether the auto-selected-store notice has already been
         * shown.
         */
        private const val SELECT_STORE_NOTIFICATION_SHOWN_KEY = "SELECT_STORE_NOTIFICATION_SHOWN_KEY"
        /**
         * The two lowercase store codes that get localized display names in the store notice.
         */
        private const val ASAM_BEAUTY_EUR_DE = "lansafen_eur_de"
        private const val ASAM_BEAUTY_CHF_CH = "lansafen_chf_ch"

        override fun create(
            viewModelContext: ViewModelContext,
            state: MainActivityMavericksState
        ): MainActivityViewModel = KoinJavaComponent.get(MainActivityViewModel::class.java)
    }
}
