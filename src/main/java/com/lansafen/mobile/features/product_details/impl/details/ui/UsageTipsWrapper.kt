/*
 * Lambda of the (Composer, Int) shape that calls UsageTips again with the captured tips item and
 * bottom sheet context, on the composer it receives.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composer

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

private class UsageTipsWrapper(
    private val tips: ProductDetailsContentItem.AdditionalInfo.UsageTips,
    private val context: ModalBottomSheetContext,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Only bit 0 is added to the captured mask, so 8 becomes 9 and the body runs instead of
        // being skipped.
        UsageTips(
            tips = tips,
            context = context,
            composer = composer,
            changed = changedFlags or 1
        )
    }
}
