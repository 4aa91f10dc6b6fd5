/*
 * Assembles the main screen around one NavHostController and MainActivityViewModel. Destination
 * changes flow from the controller into the view model. The view model's state drives the tab bar
 * and the store region. Its events, along with a resume-time deep-link check, flow back as
 * navigation calls. selectTab gives tab switches and tab-level deep links the same saved-state
 * behaviour. bottomSheetContent separately maps the activity's current modal sheet to its content.
 */
package com.lansafen.mobile.features.main.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.account.api.component.AccountComponent
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.cart.api.component.CartComponent
import com.lansafen.mobile.features.cms.api.component.CmsComponent
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData
import com.lansafen.mobile.features.discover.api.component.DiscoverComponent
import com.lansafen.mobile.features.in_app_notification.api.ui.InAppNotificationPanel
import com.lansafen.mobile.features.main.impl.navigation.MainNavigation
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.main.impl.navigation.navigateToDiscoverPage
import com.lansafen.mobile.features.main.impl.vm.MainActivityBottomSheet
import com.lansafen.mobile.features.main.impl.vm.MainActivityEvent
import com.lansafen.mobile.features.main.impl.vm.MainActivityViewModel
import com.lansafen.mobile.features.main.impl.vm.MainTab
import com.lansafen.mobile.features.orders.api.component.OrdersComponent
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.search.api.component.SearchComponent
import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import com.lansafen.mobile.features.wishlist.api.component.WishlistComponent
import org.koin.compose.koinInject
import java.util.Currency
import java.util.Locale

/**
 * The main screen: the tab graphs above the tab bar, the in-app notification panel over them, and
 * the active store's region for everything below. Destination changes go to the view model (tab
 * selection, screen-view analytics); its events open deep links and the Select store screen.
 */
@Composable
internal fun MainActivityContent(
    modifier: Modifier,
    mainActivityViewModel: MainActivityViewModel,
    activity: MainActivity,
    onLogin: () -> Unit,
    onBottomNavBackClick: () -> Unit,
    onForceFirebaseLogsUpload: () -> Unit,
) {
    // The whole state is collected, so any change recomposes this function; the store region below
    // is still rebuilt only when its own fields change.
    val state by mainActivityViewModel.collectAsState()
    // This single controller serves the tab bar, the deep-link handling and MainNavigation, so all
    // three act on the same back stack.
    val navController = rememberNavController()
    // The feature components come from Koin and supply the routes and graphs that the code below
    // navigates to.
    val cmsComponent: CmsComponent = koinInject()
    val accountComponent: AccountComponent = koinInject()
    val discoverComponent: DiscoverComponent = koinInject()
    val wishlistComponent: WishlistComponent = koinInject()
    val cartComponent: CartComponent = koinInject()
    val productDetailsComponent: ProductDetailsComponent = koinInject()
    val searchComponent: SearchComponent = koinInject()
    val ordersComponent: OrdersComponent = koinInject()
    val selectStoreComponent: SelectStoreComponent = koinInject()
    val appConfigComponent: AppConfigComponent = koinInject()
    val clipboardManager = LocalClipboardManager.current
    // A plain remember, so an open debug menu closes again after a configuration change.
    var isDebugMenuVisible by remember { mutableStateOf(false) }

    // Removing the listener on dispose keeps one registration per controller. NavController also
    // calls a newly added listener at once with the current destination, if there is one.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            mainActivityViewModel.onDestinationChanged(destination)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // A link stored by DeepLinkActivity is picked up each time the activity comes to the front.
    DisposableEffect(activity) {
        // Only ON_RESUME matters. An observer added to an already resumed lifecycle is replayed
        // the events up to RESUMED, so the check also runs on first composition.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) mainActivityViewModel.checkForDeeplink()
        }
        activity.lifecycle.addObserver(observer)
        onDispose { activity.lifecycle.removeObserver(observer) }
    }
    // Keyed on the view model, so events are collected for as long as this content stays composed.
    LaunchedEffect(mainActivityViewModel) {
        mainActivityViewModel.events.collect { event ->
            when (event) {
                is MainActivityEvent.OpenDeepLink -> when (val link = event.deepLinkData) {
                    // Cart and Wishlist links switch tabs with saved state. CMS, product, category
                    // and search links push a route built for the Home graph. Order details use a
                    // route without a tab. A copy link only fills the clipboard. Any other link
                    // falls back to the Home tab.
                    DeepLinkData.Cart -> navController.selectTab(MainScreen.Cart)
                    DeepLinkData.Wishlist -> navController.selectTab(MainScreen.Wishlist)
                    // Discover gets the current back stack, so navigateToDiscoverPage can decide
                    // from it how to reach the page.
                    DeepLinkData.Discover -> navController.navigateToDiscoverPage(navController.currentBackStack.value)
                    is DeepLinkData.CMSPage -> navController.navigate(cmsComponent.resolveRoute(MainScreen.Home, link.path))
                    is DeepLinkData.ProductDetails -> navController.navigate(productDetailsComponent.productRoute(MainScreen.Home, link.productId))
                    is DeepLinkData.Category -> navController.navigate(searchComponent.createCategoryRoute(MainScreen.Home, link.categoryId, link.searchParameters))
                    is DeepLinkData.Search -> navController.navigate(searchComponent.createSearchRoute(MainScreen.Home, link.query, AnalyticsEvent.SearchMethod.QUERY_SEARCH.value))
                    is DeepLinkData.OrderDetails -> navController.navigate(ordersComponent.buildOrderDetailsRoute(link.orderId))
                    is DeepLinkData.CopyToClipboard -> clipboardManager.setText(AnnotatedString(link.text))
                    else -> navController.selectTab(MainScreen.Home)
                }

                // The Select store screen is pushed as a route built for the Account graph.
                MainActivityEvent.OpenSelectStoreTab -> navController.navigate(selectStoreComponent.routeOf(MainScreen.Account))
            }
        }
    }

    // The region is rebuilt only when one of its four inputs changes. Currency.getInstance throws
    // for a code that is not ISO 4217, so state.currencyCode must hold a valid one.
    // Locale.forLanguageTag does not throw.
    val storeRegion = remember(state.languageTag, state.currencyCode, state.isProductSoldOutEnabled, state.productSoldOutText) {
        StoreRegion(
            locale = Locale.forLanguageTag(state.languageTag),
            currency = Currency.getInstance(state.currencyCode),
            labelEnabled = state.isProductSoldOutEnabled,
            label = state.productSoldOutText,
        )
    }
    // Everything inside, including the tab bar, navigation, notification panel and debug menu,
    // reads this region through LocalStoreRegion.
    CompositionLocalProvider(LocalStoreRegion provides storeRegion) {
        // System-bar insets are applied to the Scaffold. The padding it passes to its content
        // keeps the navigation above the tab bar.
        Scaffold(
            modifier = modifier.windowInsetsPadding(WindowInsets.systemBars),
            bottomBar = {
                MainTabBar(
                    mainTabs = state.mainTabs,
                    onTabSelected = { tab: MainTab ->
                        // Tapping the selected debug-menu tab again opens the debug menu.
                        if (tab.isSelected && tab.isDebugMenuHolder) isDebugMenuVisible = true
                        else navController.selectTab(tab.screen)
                    },
                )
            },
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Back pressed at the top of the navigation graphs is handed to the activity
                // through onBottomNavBackClick.
                MainNavigation(
                    modifier = Modifier.fillMaxSize(),
                    cmsComponent = cmsComponent,
                    accountComponent = accountComponent,
                    discoverComponent = discoverComponent,
                    wishlistComponent = wishlistComponent,
                    cartComponent = cartComponent,
                    navController = navController,
                    onBackPressed = onBottomNavBackClick,
                )
                // Placed after the navigation in the same Box, the panel draws on top of it.
                InAppNotificationPanel(modifier = Modifier.fillMaxSize())
            }
        }
        // The menu exists only while the flag is set. Dismissing it clears the flag, and
        // restarting the app is wired to onLogin.
        if (isDebugMenuVisible) {
            appConfigComponent.DebugMenu(
                modifier = Modifier,
                restartApp = onLogin,
                onDismiss = { isDebugMenuVisible = false },
                onFetchTokenClicked = onForceFirebaseLogsUpload,
                onUpdateRemoteConfigurationClicked = mainActivityViewModel::refreshRemoteConfig,
            )
        }
    }
}

/**
 * Opens a tab's graph the usual bottom-navigation way: back to the start of the whole graph with
 * the left tab's state saved, no second copy of the tab, and the tab's own saved state restored.
 */
private fun NavHostController.selectTab(screen: MainScreen) {
    // With Cart showing a product page, selecting Wishlist saves Cart's stack and restores
    // Wishlist's. Selecting Cart again brings back the product page.
    navigate(screen.route) {
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * The sheet the main activity shows: the app-review request while one is open, an empty sheet
 * otherwise.
 */
internal fun bottomSheetContent(
    appReviewComponent: AppReviewComponent,
    modalBottomSheetContext: ModalBottomSheetContext<MainActivityBottomSheet>,
): SheetContent = when (val sheet = modalBottomSheetContext.sheet.value) {
    is MainActivityBottomSheet.AppReviewRequest -> SheetContent { _ ->
        appReviewComponent.TriggerPrompt(
            modifier = Modifier,
            trigger = sheet.trigger,
            onDismiss = { modalBottomSheetContext.hide(null) },
        )
    }

    // When no sheet is set the default content is returned. Hiding the review prompt with null
    // leads back to this branch on the next read.
    null -> SheetContent.Default
}
