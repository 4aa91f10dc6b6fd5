/*
 * Builds a form footer with a fading error caption, a full-width submit button, an optional caller
 * slot and an uppercase cancel link, plus a load-more button built on the same outlined button.
 * SubmitPanel keeps one remembered flag that the cancel link sets when shouldConfirm() is true.
 * The alert dialog renders only while that flag is set and shouldConfirm() still holds, and its
 * confirm path clears the flag before calling onCancel. The ButtonState passed in drives the
 * submit button and also decides whether the cancel link reacts to taps and how opaque it looks.
 */
package com.lansafen.mobile.common.ui.widgets.submit_button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.widgets.alert_dialog.AppAlertDialog
import com.lansafen.mobile.common.ui.widgets.animated.FadingTextCaption
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton


/**
 * Held as composable lambda values, which can be handed directly to slot parameters; the string is
 * resolved from resources each time the lambda composes.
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



@Composable
fun SubmitPanel(
    modifier: Modifier = Modifier,
    state: ButtonState,
    message: String? = null,
    submitLabel: String,
    shouldConfirm: () -> Boolean = { false },
    content: @Composable (() -> Unit)? = null,
    confirmLabel: String = stringResource(R.string.label_submit_button_cancel),
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    // Survives recomposition; it is true only between a cancel tap that needs confirmation and the
    // dialog's dismiss or confirm.
    val showConfirmation = remember { mutableStateOf(false) }

    // Both conditions must hold, so the dialog is not drawn on a recomposition where
    // shouldConfirm() returns false, even if the flag is set.
    if (shouldConfirm() && showConfirmation.value) AppAlertDialog(
        leadingContent = { TextCaption(modifier = Modifier, text = stringResource(R.string.alert_cancel_booking_title)) },
        trailingContent = { TextCaption(modifier = Modifier, text = stringResource(R.string.alert_cancel_booking_caption)) },
        onDismissClicked = { showConfirmation.value = false },
        onConfirmClicked = {
            showConfirmation.value = false
            onCancel()
        }
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placed above the submit button and given the nullable message unchanged, so
        // FadingTextCaption handles the null case.
        SubmitErrorMessage(Modifier.padding(horizontal = ABDimens.spacingM), message)
        // submitLabel serves as both the visible text and the accessibility description, and
        // focusTarget lets the button take focus.
        OutlinedTextIconButton(modifier = Modifier
            .fillMaxWidth()
            .focusTarget()
            .semantics { contentDescription = submitLabel },
            label = submitLabel,
            state = state,
            onClick = onSubmit,
        )

        // Optional caller slot, composed between the submit button and the cancel link.
        content?.invoke()

        // Cancel link: asks for confirmation first when shouldConfirm() is true
        val isCta = state == ButtonState.Cta
        // Modifier order matters here. The top padding sits outside the click area, while the
        // inner padding comes after clickable and so widens the tappable region around the text.
        // Taps are ignored unless state is Cta, and the 0.4 alpha below matches that disabled
        // state.
        Modifier
            .padding(top = ABDimens.spacingL)
            .clickable(enabled = isCta) {
                // When confirmation is needed, the tap only raises the flag and onCancel waits for
                // the dialog's confirm; otherwise it cancels at once.
                if (shouldConfirm()) showConfirmation.value = true else onCancel()
            }
            .padding(horizontal = ABDimens.spacingXXL, vertical = ABDimens.spacingXS)
            .withContentDescription(R.string.label_submit_cancel_button)
            .let { mod ->
                TextCaption(
                    modifier = mod,
                    text = confirmLabel.uppercase(),
                    color = ColorPalette.primaryText.copy(alpha = if (state == ButtonState.Cta) 1f else 0.4f),
                )
            }
    }
}

/**
 * Fixes the colour to ColorPalette.error, so submit error captions share one style.
 */
@Composable
fun SubmitErrorMessage(modifier: Modifier, message: String?) {
    FadingTextCaption(
        modifier = modifier,
        text = message,
        color = ColorPalette.error,
    )
}

@Composable
fun LoadMoreButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // For example, loading = true gives ButtonState.Progress, and the default false gives Cta.
    OutlinedTextIconButton(
        modifier = modifier,
        textRes = R.string.button_load_more,
        trailingIcon = R.drawable.ic_refresh,
        state = if (loading) ButtonState.Progress else ButtonState.Cta,
        onClick = onClick
    )
}

@Preview
@Composable
private fun LoadMoreButtonPreview() {
    // Previews only the idle, non-loading state, with a no-op click.
    Box(Modifier.padding(ABDimens.spacingS)) {
        LoadMoreButton(onClick = { }, loading = false)
    }
}
