/*
 * Bottom sheets for store selection, such as a confirmation dialog whose title and subtitle are
 * string resource IDs.
 */
package com.lansafen.mobile.features.select_store.impl.ui

import androidx.annotation.StringRes
import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet

internal sealed interface SelectStoreBottomSheet : BottomSheet {

    data class ConfirmationDialog(
        @StringRes val title: Int,
        @StringRes val subTitle: Int
    ) : SelectStoreBottomSheet
}
