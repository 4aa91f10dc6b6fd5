/*
 * Bottom-sheet destination that carries the web page to show.
 */
package com.lansafen.mobile.features.auth.impl.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.AsamWebPage

internal data class AuthWebView(
    val webPage: AsamWebPage,
) : BottomSheet
