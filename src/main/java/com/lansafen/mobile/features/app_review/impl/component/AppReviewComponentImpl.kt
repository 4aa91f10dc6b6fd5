/*
 * Connects the AppReviewComponent API to the review UI composables. The caller's modifier and
 * dismiss callback pass through unchanged, and the injected app and device info go only to the
 * general prompt.
 */
package com.lansafen.mobile.features.app_review.impl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.app_review.impl.ui.AppReviewContent
import com.lansafen.mobile.features.app_review.impl.ui.AppReviewRequestView

class AppReviewComponentImpl(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo
) : AppReviewComponent {

    @Composable
    override fun Prompt(
        modifier: Modifier,
        onDismiss: () -> Unit
    ) {
        // onDismiss is passed in as onClose, so closing the content is reported to the caller as a
        // dismissal.
        AppReviewContent(
            modifier = modifier,
            appInfo = appInfo,
            deviceInfo = deviceInfo,
            onClose = onDismiss
        )
    }

    @Composable
    override fun TriggerPrompt(
        modifier: Modifier,
        trigger: AppReviewManager.Trigger,
        onDismiss: () -> Unit
    ) {
        // No app or device info is passed here, so the given trigger alone drives this view.
        AppReviewRequestView(
            modifier = modifier,
            trigger = trigger,
            onDismiss = onDismiss
        )
    }
}
