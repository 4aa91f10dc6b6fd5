/*
 * Lambda with the (Composer, Int) -> Unit shape that Compose's updateScope accepts, which runs
 * ProductDetailsContent again with the arguments captured from one earlier call. It holds every
 * input of that call, including the header, footer and sheet slots and all click callbacks. A
 * later run therefore rebuilds the screen from those captured values, not from newer ones. Only
 * the composer passed to invoke is taken from the caller.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsState

/**
 * changedFlags and changedFlags2 are the two Compose change masks of the captured call, passed on
 * as changed and changed2, because that call has more parameters than one mask covers.
 */
private class ProductDetailsContentWrapper(
    private val modifier: Modifier,
    private val context: ModalBottomSheetContext,
    private val content: ProductDetailsState.Content,
    private val headerContent: @Composable () -> Unit,
    private val footerContent: @Composable () -> Unit,
    private val onSelectItem: (ProductDetailsContentItem) -> Unit,
    private val onRetry: () -> Unit,
    private val onSeenItemClick: (ProductCardItem) -> Unit,
    private val onReviewClick: () -> Unit,
    private val onLinkClick: (String?) -> Unit,
    private val onRecommendationClick: (ProductCardItem) -> Unit,
    private val onUsageTipsClick: () -> Unit,
    private val sheetContent: @Composable () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 is ORed into the first mask only, and Compose reads that bit as a request to run
        // the body instead of skipping it; changed2 passes through as is. For example, flags 6
        // become 7.
        ProductDetailsContent(
            modifier = modifier,
            context = context,
            content = content,
            headerContent = headerContent,
            footerContent = footerContent,
            onSelectItem = onSelectItem,
            onRetry = onRetry,
            onSeenItemClick = onSeenItemClick,
            onReviewClick = onReviewClick,
            onLinkClick = onLinkClick,
            onRecommendationClick = onRecommendationClick,
            onUsageTipsClick = onUsageTipsClick,
            sheetContent = sheetContent,
            composer = composer,
            changed = changedFlags or 1,
            changed2 = changedFlags2
        )
    }
}
