/*
 * Shows the store and language selection screen inside a modal bottom sheet, and puts a
 * confirmation step between the apply action and the caller's callback. The apply click from the
 * content never calls onApplyLanguageClicked directly. Instead it opens a ConfirmationDialog in
 * the shared sheet context, and the sheet content follows that context's current value. Only the
 * confirm button in the dialog forwards to the caller, while cancelling just hides the sheet. A
 * preview renders the screen with no-op callbacks.
 */
package com.lansafen.mobile.features.select_store.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.features.edit.country.Country
import com.lansafen.mobile.features.edit.language.Language
import com.lansafen.mobile.features.select_store.impl.R
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreData
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreMavericksState
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreState

/**
 * Country and language picks and back presses pass straight to the caller, but
 * onApplyLanguageClicked is reached only through the confirmation dialog built below.
 */
@Composable
fun SelectStoreScreen(
    modifier: Modifier = Modifier,
    viewState: SelectStoreState,
    onCountrySelected: (country: Country) -> Unit,
    onLanguageSelected: (language: Language) -> Unit,
    onApplyLanguageClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The sheet context is typed to SelectStoreBottomSheet. Its current value selects
    // sheetContent below, and any value other than ConfirmationDialog renders
    // SheetContent.Default.
    val modalBottomSheetContext = rememberModalBottomSheetContext<SelectStoreBottomSheet>()

    // The Box takes the caller's modifier and fills the available space, with its content aligned
    // to BottomCenter.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // One context drives both slots. screenContent calls show on it, and sheetContent reads
        // its sheet value on each recomposition.
        ModalBottomSheet(
            modifier = Modifier,
            context = modalBottomSheetContext,
            screenContent = { _, _ ->
                SelectStoreContent(
                    modifier = Modifier,
                    viewState = viewState,
                    onCountrySelected = onCountrySelected,
                    onLanguageSelected = onLanguageSelected,
                    onApplyLanguageClicked = {
                        // The confirmation text depends on whether the store country changed and on the login state
                        if (viewState.languageSelectorState.value != null) {
                            // When languageSelectorState.value is null, nothing is shown and the
                            // click has no effect. Otherwise: country changed and logged out gives
                            // dialog_1 with sub_title; country changed and logged in gives
                            // dialog_1 with sub_title_2; country unchanged gives dialog_2 whatever
                            // the login state.
                            if (viewState.isStoreCountryChanged && !viewState.isUserLoggedIn) {
                                modalBottomSheetContext.show(
                                    SelectStoreBottomSheet.ConfirmationDialog(
                                        title = R.string.select_store_dialog_1_title,
                                        subTitle = R.string.select_store_dialog_1_sub_title,
                                    )
                                )
                            } else if (viewState.isStoreCountryChanged) {
                                modalBottomSheetContext.show(
                                    SelectStoreBottomSheet.ConfirmationDialog(
                                        title = R.string.select_store_dialog_1_title,
                                        subTitle = R.string.select_store_dialog_1_sub_title_2,
                                    )
                                )
                            } else {
                                modalBottomSheetContext.show(
                                    SelectStoreBottomSheet.ConfirmationDialog(
                                        title = R.string.select_store_dialog_2_title,
                                        subTitle = R.string.select_store_dialog_2_sub_title,
                                    )
                                )
                            }
                        }
                    },
                    onBackPressed = onBackPressed,
                )
            },
            sheetContent = when (val bottomSheetState = modalBottomSheetContext.sheet.value) {
                is SelectStoreBottomSheet.ConfirmationDialog -> {
                    // The title and subTitle resource ids stored in the dialog value are resolved
                    // to strings here, so the texts chosen at click time decide what appears.
                    SheetContent(
                        headline = stringResource(bottomSheetState.title),
                        content = {
                            SelectStoreConfirmationView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ABDimens.defaultPadding, vertical = ABDimens.defaultPadding),
                                message = stringResource(bottomSheetState.subTitle),
                                onSelectStoreCanceled = { modalBottomSheetContext.hide(null) },
                                onSelectStoreConfirmed = { modalBottomSheetContext.hide { onApplyLanguageClicked() } },
                            )
                        },
                    )
                }

                else -> SheetContent.Default
            },
        )
    }
}

/**
 * The preview uses the default Modifier and no-op lambdas, so no dialog choice or apply action can
 * reach real logic.
 */
@Preview
@Composable
private fun SelectStoreViewPreview() {
    LansafenTheme {
        // The view state comes from a SelectStoreMavericksState built on SelectStoreData with an
        // empty map.
        SelectStoreScreen(
            viewState = SelectStoreMavericksState(SelectStoreData(emptyMap())).viewState,
            onCountrySelected = {},
            onLanguageSelected = {},
            onApplyLanguageClicked = {},
            onBackPressed = {},
        )
    }
}
