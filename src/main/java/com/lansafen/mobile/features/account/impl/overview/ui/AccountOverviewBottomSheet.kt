/*
 * Lists the bottom sheets the account overview can open; being sealed, a when over them can cover
 * every case without an else branch.
 */
package com.lansafen.mobile.features.account.impl.overview.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.WebPage

sealed interface AccountOverviewBottomSheet : BottomSheet {

    data object SignOutBottomSheet : AccountOverviewBottomSheet
    data object PlayStoreAppReview : AccountOverviewBottomSheet
    /**
     * Only this case carries data, the page to show.
     */
    data class WebViewBottomSheet(val webPage: WebPage) : AccountOverviewBottomSheet
}
