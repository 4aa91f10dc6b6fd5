/*
 * Lays out a title, a message and three full-width buttons in a padded column. Every button
 * follows the same order: it reports the choice to the manager, passing the trigger the sheet was
 * shown for, and then calls onDismiss. The manager defaults to the Koin instance, which
 * appReviewModules registers as a single, and a caller can pass its own.
 */
package com.lansafen.mobile.features.app_review.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextHeadline
import com.lansafen.mobile.common.ui.widgets.buttons.FilledButton
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import org.koin.compose.koinInject

/**
 * The sheet shown when a trigger asks for a review: accept starts the Play review flow, decline and
 * "later" store their intervals. Each choice goes to [AppReviewManager] with the trigger, then the
 * sheet closes.
 */
@Composable
internal fun AppReviewRequestView(
    modifier: Modifier,
    trigger: AppReviewManager.Trigger,
    onDismiss: () -> Unit,
    appReviewManager: AppReviewManager = koinInject(),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(ABDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(ABDimens.spacingMedium),
    ) {
        TextHeadline(text = stringResource(R.string.appReview_request_title))
        TextBody(text = stringResource(R.string.appReview_request_message))
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.appReview_request_accept),
        ) {
            // In all three buttons the manager call comes before onDismiss, so the choice is
            // recorded before the caller removes the sheet.
            appReviewManager.accept(trigger)
            onDismiss()
        }
        OutlinedTextIconButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.appReview_request_postpone),
        ) {
            // Postpone and decline differ only in the manager method they call, and the view
            // dismisses in both cases.
            appReviewManager.postpone(trigger)
            onDismiss()
        }
        OutlinedTextIconButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.appReview_request_decline),
        ) {
            appReviewManager.decline(trigger)
            onDismiss()
        }
    }
}
