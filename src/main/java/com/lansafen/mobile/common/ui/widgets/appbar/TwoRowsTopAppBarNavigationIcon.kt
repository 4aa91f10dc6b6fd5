/*
 * Wraps navigation icon content in a Box of size ABDimens.m and centers it, giving the icon a
 * fixed square slot.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens

private class TwoRowsTopAppBarNavigationIcon(
    private val content: @Composable BoxScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.size(ABDimens.m),
            contentAlignment = Alignment.Center,
        ) {
            // Runs in the Box's scope, so content can use BoxScope modifiers such as align.
            content()
        }
    }
}
