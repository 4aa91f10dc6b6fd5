/*
 * Renders a centered error panel (icon, headline text and an optional outlined button) for Compose
 * screens. ErrorBox does the layout, and GeneralErrorBox and NetworkErrorBox only pick a fixed
 * message string and drawable before delegating to it. Whether the button appears depends only on
 * whether a click handler reaches ErrorBox. The private previews wrap each variant in
 * LansafenTheme so the palette and typography resolve.
 */
package com.lansafen.mobile.common.ui.widgets.error_box

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline2
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton

/**
 * A null state still yields a button styled as ButtonState.Cta, so passing null behaves the same
 * as the default.
 */
@Composable
fun ErrorBox(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    state: ButtonState? = ButtonState.Cta,
    @StringRes buttonText: Int = R.string.action_go_to_product_list,
    onButtonClick: (() -> Unit)? = null
) {
    // Because fillMaxWidth comes before padding, the horizontal padding is taken inside the full
    // width, and the button below fills only that inner width.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ABDimens.padding)
    ) {
        // A null contentDescription means accessibility services skip the icon, leaving the
        // headline as the only spoken content.
        ResourceIcon(id = icon, tint = ColorPalette.textPrimary, contentDescription = null)
        Spacer(modifier = Modifier.height(ABDimens.spacing))
        TextHeadline2(
            text = text,
            color = ColorPalette.textPrimary,
            textAlign = TextAlign.Center
        )
        // The button is shown only when a click handler is given.
        if (onButtonClick != null) {
            OutlinedTextIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.buttonSpacing),
                label = stringResource(id = buttonText),
                state = state ?: ButtonState.Cta,
                onClick = onButtonClick
            )
        }
    }
}

/**
 * Forwards every button parameter unchanged, so callers get the general message with the same
 * button behaviour as ErrorBox.
 */
@Composable
fun GeneralErrorBox(
    modifier: Modifier = Modifier,
    state: ButtonState? = ButtonState.Cta,
    @StringRes buttonText: Int = R.string.action_go_to_product_list,
    onButtonClick: (() -> Unit)? = null
) {
    ErrorBox(
        modifier = modifier,
        text = stringResource(id = R.string.error_general),
        icon = R.drawable.ic_error,
        state = state,
        buttonText = buttonText,
        onButtonClick = onButtonClick
    )
}

/**
 * No click handler is passed, so this variant never shows a button.
 */
@Composable
fun NetworkErrorBox(modifier: Modifier = Modifier) {
    ErrorBox(
        modifier = modifier,
        text = stringResource(id = R.string.error_network),
        icon = R.drawable.ic_network_error
    )
}

@Composable
@Preview
private fun NetworkErrorBoxPreview() {
    LansafenTheme {
        NetworkErrorBox()
    }
}

@Composable
@Preview
private fun BackendErrorBoxPreview() {
    LansafenTheme {
        GeneralErrorBox()
    }
}

/**
 * The empty lambda is non-null, which is what makes the button render in this preview.
 */
@Composable
@Preview
private fun BackendErrorWithButtonBoxPreview() {
    LansafenTheme {
        ErrorBox(
            modifier = Modifier,
            text = stringResource(id = R.string.error_general),
            icon = R.drawable.ic_error,
            onButtonClick = {}
        )
    }
}
