package com.lansafen.mobile.common.ui.widgets.submit_button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1

/**
 * Kept as values so they can fill any composable slot; the string resolves from resources when
 * composed.
 */
val submitButtonTitleLambda: @Composable () -> Unit = {
    TextHeadline1(
        text = stringResource(R.string.submit_title)
    )
}

val submitButtonCaptionLambda: @Composable () -> Unit = {
    TextBody1(
        text = stringResource(R.string.submit_caption)
    )
}
