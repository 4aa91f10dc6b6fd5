/*
 * A bottom sheet value that holds only a URL, compared by that URL.
 */
package com.lansafen.mobile.features.cms.impl.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet

internal data class WebViewBottomSheet(
    val url: String
) : BottomSheet
