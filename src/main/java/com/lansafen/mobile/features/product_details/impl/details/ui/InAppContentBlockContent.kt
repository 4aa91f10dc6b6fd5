/*
 * Captures one in-app content-block section and renders it through InAppContentBlock each time the
 * object is invoked as composable content.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class InAppContentBlockContent(
    private val section: ProductDetailsContentItem.InAppContentBlockSection
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InAppContentBlock(section)
    }

}
