package com.lansafen.mobile.features.profile.impl.remove_account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.remove_account.model.RemoveAccountEvent
import com.lansafen.mobile.features.profile.impl.remove_account.model.VerificationState
import com.lansafen.mobile.features.profile.impl.remove_account.vm.RemoveAccountViewModel

/**
 * Asks the customer to type the shown confirmation code, then removes the account; the screen is
 * left once the account is gone, or on cancel.
 */
@Composable
internal fun RemoveAccountScreen(
    modifier: Modifier,
    onBackPressed: () -> Unit,
) {
    val viewModel: RemoveAccountViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                RemoveAccountEvent.OnAccountRemovedSuccessfully -> onBackPressed()
            }
        }
    }

    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.remove_account_text),
        navigationIcon = { navButtonModifier -> BackNavButton(modifier = navButtonModifier, onClick = onBackPressed) },
    ) {
        Content(
            email = state.verificationCode,
            isLoading = state.verificationState == VerificationState.InProgress,
            showCodeError = state.verificationState == VerificationState.WrongCode,
            showCodeField = true,
            onCodeChanged = viewModel::onCodeChanged,
            onConfirm = viewModel::verifyAndRemoveAccount,
            onCancel = onBackPressed,
        )
    }
}
