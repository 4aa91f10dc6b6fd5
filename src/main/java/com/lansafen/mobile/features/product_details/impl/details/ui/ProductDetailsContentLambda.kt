/*
 * Renders ProductDetailsFullScreenContent from a content state's header and full-screen picture,
 * wiring in the back action and a string callback.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsState

internal class ProductDetailsContentLambda(
    private val content: ProductDetailsState.Content,
    private val onBack: () -> Unit,
    private val state: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each string reported through the trailing callback overwrites the caller-owned state, so
        // the latest value outlives this call.
        ProductDetailsFullScreenContent(
            content.header,
            content.pictureFullScreen,
            onBack
        ) { state.value = it }
    }
}
