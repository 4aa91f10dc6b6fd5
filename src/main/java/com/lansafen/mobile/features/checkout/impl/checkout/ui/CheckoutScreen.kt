package com.lansafen.mobile.features.checkout.impl.checkout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.features.checkout.impl.checkout.vm.CheckoutViewModel
import com.lansafen.mobile.features.web_view.webViewForPath

/**
 * The shop's checkout page, relative to the store's web URL.
 */
internal const val CHECKOUT_PATH = "checkout/"

/**
 * The web checkout: the page gets the app's session cookies from the WebView (see
 * LansaFenCookieJarImpl), every visited URL goes to the view model, and the close button ends the
 * checkout.
 */
@Composable
internal fun CheckoutScreen(
    modifier: Modifier,
    onNavigationFinish: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val viewModel: CheckoutViewModel = mavericksViewModel()
    var title by remember { mutableStateOf("") }
    BackHandler(onBack = onNavigateBack)
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title) },
            actions = {
                IconButton(onClick = onNavigationFinish) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
        )
        webViewForPath(
            url = CHECKOUT_PATH,
            backHandlerEnabled = true,
            scrollable = false,
            openLinksExternally = false,
            onReceivedTitle = { title = it },
            onNavigate = viewModel::onUrlVisited,
        )
    }
}
