/*
 * Pairs an optional headline with a composable sheet body that receives the sheet state. Default
 * has neither a headline nor any drawn content.
 */
package com.lansafen.mobile.common.ui.bottom_sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

data class SheetContent(
    val headline: String? = null,
    val content: @Composable (sheetState: ModalBottomSheetState) -> Unit,
) {

    companion object {

        val Default = SheetContent(
            content = { }
        )

    }

}
