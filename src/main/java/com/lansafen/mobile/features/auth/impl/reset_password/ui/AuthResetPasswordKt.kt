/*
 * Builds the password-reset screen in Compose. AuthResetPassword gets a ResetPasswordViewModel
 * through Mavericks and pushes the given email into it. It then collects the view model's state
 * and picks a body from state.viewState: the input form for Input, or the success box for
 * Terminal. In the input form, field edits go to the view model, which is passed as the
 * EditEmailInputListener. Submitting calls resetPassword, whether from the keyboard's Done action
 * or the submit button. Cancelling from the form and closing the success view share one callback,
 * which calls resetViewState before the caller's onFinished.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.styledSpan
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline3
import com.lansafen.mobile.common.ui.widgets.headers.PageHeader
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.reset_password.model.ResetPasswordViewState
import com.lansafen.mobile.features.auth.impl.reset_password.vm.ResetPasswordViewModel
import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.edit.email.EmailInputField

@Composable
fun AuthResetPassword(modifier: Modifier, email: String, onFinished: () -> Unit) {
    val viewModel: ResetPasswordViewModel = mavericksViewModel()
    // Keyed on email, so this runs on first composition and again only when the email argument
    // changes. Plain recompositions with the same email do not call setEmail again.
    LaunchedEffect(key1 = email, block = {
        viewModel.setEmail(email)
    })
    val state by viewModel.collectAsState()
    // This lambda is shared by the Cancel button and the success view's link. The view model's
    // resetViewState always runs before control goes back through onFinished.
    val onFinishResetPassword = {
        viewModel.resetViewState()
        onFinished()
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            modifier = Modifier.fillMaxWidth().padding(ABDimens.contentPadding),
            title = stringResource(R.string.auth_reset_password_sheet_title)
        )
        // Copied into a local val so the when branches can smart-cast it to Input or Terminal. A
        // property read through state could not be smart-cast.
        val viewState = state.viewState
        when (viewState) {
            is ResetPasswordViewState.Input -> ResetPasswordInputView(
                viewState = viewState,
                onSubmit = viewModel::resetPassword,
                onCancel = onFinishResetPassword,
                listener = viewModel
            )
            is ResetPasswordViewState.Terminal -> ResetPasswordTerminalView(
                viewState = viewState,
                onClick = onFinishResetPassword
            )
            else -> Unit
        }
    }
}

@Composable
internal fun ResetPasswordInputView(
    viewState: ResetPasswordViewState.Input,
    listener: EditEmailInputListener,
    onSubmit: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextHeadline3(
            modifier = Modifier.padding(
                start = ABDimens.contentPadding, end = ABDimens.contentPadding,
                top = ABDimens.contentPadding, bottom = ABDimens.spacingSmall
            ),
            text = stringResource(R.string.auth_email_reset_title)
        )
        // The field's content comes from viewState.emailInputState, and edits are reported to
        // inputListener. With ImeAction.Done, pressing Done on the keyboard calls the same
        // onSubmit as the submit button.
        EmailInputField(
            modifier = Modifier.resourceTag(R.string.reset_password_email_input_tag),
            labelResId = R.string.auth_email_hint,
            state = viewState.emailInputState,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            actions = KeyboardActions(
                onDone = {
                    onSubmit()
                }
            ),
            inputListener = listener
        )
        // The button state is read from viewState.buttonState rather than worked out here. The
        // cancel label goes in confirmLabel and is wired to onCancel.
        SubmitPanel(
            modifier = Modifier
                .padding(horizontal = ABDimens.contentPadding, vertical = ABDimens.spacingExtraLarge)
                .fillMaxWidth(),
            confirmLabel = stringResource(R.string.button_title_cancel),
            submitLabel = stringResource(R.string.button_auth_email_hint),
            state = viewState.buttonState,
            onSubmit = onSubmit,
            onCancel = onCancel
        )
    }
}

@Composable
internal fun ResetPasswordTerminalView(
    viewState: ResetPasswordViewState.Terminal,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. The outer padding insets the whole box by contentPadding.
        // The background and border are then drawn on that inset area. The last padding keeps the
        // contents boxPadding inside the border. The success tint is drawn at 10% alpha.
        val successView = Modifier
            .padding(ABDimens.contentPadding)
            .background(
                color = ColorPalette.successTint.copy(alpha = 0.1f),
                shape = RoundedCornerShape(ABDimens.cornerRadius)
            )
            .border(
                width = 1.dp,
                brush = SolidColor(ColorPalette.successAccent),
                shape = RoundedCornerShape(ABDimens.cornerRadius)
            )
            .padding(ABDimens.boxPadding)
        Row(
            modifier = successView,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextBody1(
                modifier = Modifier.padding(end = ABDimens.spacingMedium).weight(1F, true),
                annotatedText = annotatedString(
                    stringResource(R.string.auth_email_reset_success, viewState.email),
                    styledSpan(viewState.email, fontWeight = FontWeight.Bold)
                )
            )
            ResourceIcon(
                modifier = Modifier
                    .size(ABDimens.iconSize),
                id = R.drawable.ic_checkmark,
                tint = ColorPalette.successAccent
            )
        }
        TextBody1(
            modifier = Modifier
                .padding(vertical = ABDimens.iconSize)
                .clickable(
                    onClick = onClick
                ).padding(horizontal = ABDimens.spacingLarge, vertical = ABDimens.spacingSmall),
            text = stringResource(R.string.button_title_cancel).uppercase(),
            color = ColorPalette.textLink
        )
    }
}

@Preview
@Composable
private fun ResetPasswordViewPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResetPasswordInputView(
            viewState = ResetPasswordViewState.Input(),
            onSubmit = { },
            listener = object : EditEmailInputListener {
                override fun onEmailSet(emailInput: String) = Unit
                override fun onEmailChanged(emailInput: String) = Unit
            },
            onCancel = { }
        )
        ResetPasswordTerminalView(
            viewState = ResetPasswordViewState.Terminal("xyz"),
            onClick = { }
        )
    }
}
