/*
 * Builds a padded column with a title, a message, an info caption and two full-width buttons. The
 * rate button tries the store app, falls back to the web listing, then calls onClose. The close
 * button only calls onClose, so the caller decides how the sheet goes away.
 */
package com.lansafen.mobile.features.app_review.impl.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline
import com.lansafen.mobile.common.ui.widgets.buttons.FilledButton
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.device_info.DeviceInfo

/**
 * The "rate the app" sheet: opens the app's Play Store page, or closes. The app version and the
 * device are shown so a user writing a review can name them.
 */
@Composable
internal fun AppReviewContent(
    modifier: Modifier,
    appInfo: AppInfo,
    deviceInfo: DeviceInfo,
    onClose: () -> Unit,
) {
    // Read during composition and captured by the rate button's click lambda. Its packageName
    // fills the id in both store addresses.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(ABDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(ABDimens.spacingMedium),
    ) {
        TextHeadline(text = stringResource(R.string.appReview_prompt_title))
        TextBody(text = stringResource(R.string.appReview_prompt_message))
        // The resource gets three format arguments in this order: version name, then manufacturer
        // and model joined by one space, then Android version. For example, a manufacturer X with
        // model Y is shown as "X Y".
        TextCaption(
            text = stringResource(
                R.string.appReview_prompt_appInfo,
                appInfo.versionName(),
                "${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}",
                deviceInfo.getAndroidVersion(),
            )
        )
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.appReview_prompt_rate),
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the composition's context is
            // not an Activity.
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without the Play Store app, the store's web page opens instead.
            runCatching { context.startActivity(market) }.onFailure {
                // This second launch is not inside runCatching, so an exception here leaves the
                // click handler before onClose runs.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // Reached after either launch returns, so the sheet closes once a store page has
            // opened.
            onClose()
        }
        OutlinedTextIconButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.appReview_prompt_close),
            onClick = onClose,
        )
    }
}
