/*
 * Renders the collapsible app bar screen with the account title and no body content, and previews
 * it filling the space on a white background.
 */
package com.lansafen.mobile.features.account.impl.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.features.account.impl.R

@Composable
fun AccountLoadingScreen(
    modifier: Modifier
) {
    // The trailing lambda is empty, so only the app bar and title show; the unnamed true goes to
    // CollapsibleAppBarScreen's third parameter.
    CollapsibleAppBarScreen(
        modifier = modifier,
        // account screen title
        title = stringResource(R.string.account_screen_title),
        true
    ) {}
}

@Preview
@Composable
private fun LoadingPreview() {
    AccountLoadingScreen(
        modifier = Modifier.fillMaxSize().background(Color.White)
    )
}
