/*
 * A sealed set of main-activity bottom sheets, whose one member asks for an app review for a given
 * trigger.
 */
package com.lansafen.mobile.features.main.impl.vm

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.features.app_review.api.AppReviewManager

sealed interface MainActivityBottomSheet : BottomSheet {

    data class AppReviewRequest(
        val trigger: AppReviewManager.Trigger
    ) : MainActivityBottomSheet
}
