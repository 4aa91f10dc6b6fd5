/*
 * Pairs an info section with a bottom-sheet context, and renders InfoSection with both when
 * invoked in composition.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

/**
 * Both values are fixed for the object's lifetime, so rendering different data needs a new
 * instance.
 */
internal class InfoSectionContent(
    private val section: ProductDetailsContentItem.InfoSection,
    private val context: ModalBottomSheetContext
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        InfoSection(
            section = section,
            context = context
        )
    }

}
