/*
 * Supplies the store picker in two places: a navigation route under the Account tab and the
 * Content shown on launch. Each pairs a SelectStoreViewModel with its view and with
 * RestartAppEffect. That effect collects the view model's events and restarts the app on
 * RestartApp, using the Android context taken when the view is composed. The leaf screen
 * "select_store" builds both the registered route and the route that routeOf returns, so the two
 * always match.
 */
package com.lansafen.mobile.features.select_store.impl.component

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import com.lansafen.mobile.features.select_store.impl.ui.SelectStoreOnLaunchView
import com.lansafen.mobile.features.select_store.impl.ui.SelectStoreScreen
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreEvent
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreViewModel

/**
 * Hosts the select-store screen under the Account tab and the select-store view shown on launch.
 * Both restart the app once a store is chosen.
 */
internal class SelectStoreComponentImpl : SelectStoreComponent {

    /**
     * The navController is only used to pop back from the Account route.
     */
    override fun registerRoutes(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder
    ) {
        // The route is resolved under MainScreen.Account, so it is the same string that
        // routeOf(MainScreen.Account) returns.
        navGraphBuilder.composable(route = selectStoreScreen.resolveRoute(MainScreen.Account)) {
            // No args: not a first start, so the active store is preselected.
            val viewModel: SelectStoreViewModel = mavericksViewModel()
            val state by viewModel.collectAsState()
            // LocalContext is read here, in composable scope, because restartTheApp needs a
            // Context and the effect's coroutine cannot read composition locals.
            RestartAppEffect(viewModel, LocalContext.current)
            SelectStoreScreen(
                modifier = modifier,
                viewState = state.viewState,
                onCountrySelected = viewModel::onCountrySelected,
                onLanguageSelected = viewModel::onLanguageSelected,
                onApplyLanguageClicked = viewModel::onSelectStoreSubmit,
                onBackPressed = { navController.popBackStack() },
            )
        }
    }

    /**
     * Content is drawn directly, not through navigation, and so has no back handler.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // args true: first start, so the store matching the device locale is preselected.
        val viewModel: SelectStoreViewModel = mavericksViewModel(argsFactory = { true })
        val state by viewModel.collectAsState()
        RestartAppEffect(viewModel, LocalContext.current)
        SelectStoreOnLaunchView(
            modifier = modifier,
            viewState = state.viewState,
            onCountrySelected = viewModel::onCountrySelected,
            onLanguageSelected = viewModel::onLanguageSelected,
            onApplyLanguageClicked = viewModel::onSelectStoreSubmit,
        )
    }

    /**
     * Any parent screen, or null, is resolved against the same leaf.
     */
    override fun routeOf(screen: Screen?): String = selectStoreScreen.resolveRoute(screen)
}

@Composable
private fun RestartAppEffect(viewModel: SelectStoreViewModel, context: Context) {
    // The effect is keyed on the view model, so collection restarts only when a different view
    // model instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                SelectStoreEvent.RestartApp -> viewModel.restartTheApp(context)
            }
        }
    }
}

/**
 * The leaf's name, "select_store", is the route segment that both registerRoutes and routeOf
 * resolve.
 */
private val selectStoreScreen = LeafScreen("select_store")
