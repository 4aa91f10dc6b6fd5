/*
 * Composable body for the product details preview that wraps the preview content in LansafenTheme
 * inside a restart group. It then registers a new copy of itself, carrying the updated mask, as
 * that group's recompose scope.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composer

import com.lansafen.mobile.common.ui.theme.LansafenTheme

private class ProductDetailsViewPreviewContent(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        val changed = changedFlags or 1
        val startRestartGroup = composer.startRestartGroup(1913791810)
        // changed had bit 0 set just above, so it is never 0 and this skip branch is not taken.
        // The themed content is emitted on every invocation.
        if (changed == 0 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            LansafenTheme(false, `ComposableSingletons$ProductDetailsContentKt`.previewContent, startRestartGroup, 48, 1)
        }
        startRestartGroup.endRestartGroup()?.updateScope(ProductDetailsViewPreviewContent(changed))
    }
}
