/*
 * Compose entry points for the review prompt: a general prompt and one tied to a specific trigger,
 * each closed through onDismiss.
 */
package com.lansafen.mobile.features.app_review.api.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.app_review.api.AppReviewManager

interface AppReviewComponent {

    @Composable
    fun Prompt(
        modifier: Modifier,
        onDismiss: () -> Unit,
    )

    @Composable
    fun TriggerPrompt(
        modifier: Modifier,
        trigger: AppReviewManager.Trigger,
        onDismiss: () -> Unit,
    )

}
