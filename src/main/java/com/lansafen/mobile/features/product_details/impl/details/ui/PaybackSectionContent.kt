/*
 * Keeps a payback section and a bottom-sheet context, and renders PaybackSection with them
 * whenever invoked as composable content.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

/**
 * Neither value can change after construction, so each instance always draws the same section.
 */
internal class PaybackSectionContent(
    private val section: ProductDetailsContentItem.PaybackSection,
    private val context: ModalBottomSheetContext
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PaybackSection(
            section = section,
            context = context
        )
    }

}
