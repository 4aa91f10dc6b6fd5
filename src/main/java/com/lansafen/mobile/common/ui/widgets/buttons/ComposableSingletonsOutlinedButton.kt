/*
 * Holds four composable lambdas, each with an empty body, so invoking any of them emits nothing
 * into the composition.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.runtime.Composable

val outlinedButtonPrimaryContent: @Composable () -> Unit = @Composable {
}

val outlinedButtonSecondaryContent: @Composable () -> Unit = @Composable {
}

val outlinedButtonsSample: @Composable () -> Unit = @Composable {
}

val outlinedButtonsExtendedSample: @Composable () -> Unit = @Composable {
}
