/*
 * Lets non-suspending callers show or hide a material modal bottom sheet along with the value
 * describing its content. Each call launches on the held scope: show stores the value and then
 * opens the sheet, while hide closes it, then clears the value and runs the callback.
 */
package com.lansafen.mobile.common.ui.bottom_sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

data class ModalBottomSheetContext<SHEET : BottomSheet>(
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val sheet: MutableState<SHEET?>
) {
    @OptIn(ExperimentalMaterialApi::class)
    fun hide(callback: (() -> Unit)?) {
        coroutineScope.launch {
            // A failed or interrupted hide is ignored, so the value is still cleared and the
            // callback still runs.
            try {
                sheetState.hide()
            } catch (_: Exception) {
            }
            sheet.value = null
            callback?.invoke()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun show(sheet: SHEET) {
        coroutineScope.launch {
            this@ModalBottomSheetContext.sheet.value = sheet
            // Opens half expanded when the sheet supports it, fully expanded otherwise
            sheetState.show()
        }
    }
}
