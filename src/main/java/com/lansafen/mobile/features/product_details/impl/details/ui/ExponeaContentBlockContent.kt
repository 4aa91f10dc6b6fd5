/*
 * Stores a modifier and a block id, and renders ExponeaContentBlock with them when invoked in
 * composition.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExponeaContentBlockContent(
    private val modifier: Modifier,
    private val blockId: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExponeaContentBlock(
            modifier = modifier,
            blockId = blockId
        )
    }

}
