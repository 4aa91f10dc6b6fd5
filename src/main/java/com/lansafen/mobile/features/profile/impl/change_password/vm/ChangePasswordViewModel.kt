/*
 * Drives a change-password form: a private input record holds the three typed passwords, and the
 * Mavericks state holds each field's display state, the button state and the password security
 * configuration. The keystroke callbacks store the new text and clear that field's error, while
 * the "set" callbacks also validate the field against the whole input. changePassword validates
 * every field, locks the form in a progress state and calls the repository in viewModelScope. It
 * then turns the result into an in-app notification and a final button state. initChangePassword
 * is meant to run first, to reset the input and load the configuration.
 */
package com.lansafen.mobile.features.profile.impl.change_password.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.password.EditPasswordInputListener
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.clearFieldError
import com.lansafen.mobile.features.edit.password.validateAll
import com.lansafen.mobile.features.edit.password.validateField
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.change_password.repository.ChangePasswordRepository
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class ChangePasswordViewModel(
    initialState: ChangePasswordViewState,
    private val changePasswordRepository: ChangePasswordRepository,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val inAppNotificationManager: InAppNotificationManager,
) : MavericksViewModel<ChangePasswordViewState>(initialState), EditPasswordInputListener {

    /**
     * Kept outside the view state and replaced with a copy on every callback; validation and the
     * request read it directly rather than from state.
     */
    private var input = UpdatePasswordInput(null, null, null)

    /**
     * validateAll's field states are copied into the current state in both branches, and any
     * result that is not a Failure counts as success.
     */
    fun changePassword(onPasswordChangedSuccessfully: () -> Unit) = withState { state ->
        val validationResult = when (val result = state.passwordInputStates.validateAll(input)) {
            is ValidationResult.Failure -> ValidationResult.Failure(state.copy(passwordInputStates = result.value))
            else -> ValidationResult.Success(state.copy(passwordInputStates = result.value))
        }

        // On failure, the state becomes the copied state, which carries the per-field errors.
        when (validationResult) {
            is ValidationResult.Failure -> updateChangePasswordView { validationResult.value }
            is ValidationResult.Success -> {
                input.run {
                    // Copied into locals so they smart-cast to String inside the coroutine even if
                    // input is replaced meanwhile.
                    val currentPassword = currentPassword
                    val newPassword = newPassword
                    // The request is launched only when both the current and new passwords are
                    // non-null and non-empty.
                    if (currentPassword.isNullOrEmpty() || newPassword.isNullOrEmpty()) return@run
                    viewModelScope.launch {
                        when (val result = changePasswordRepository.changePassword(currentPassword, newPassword)) {
                            is DomainResult.Error -> {
                                // Every error is logged before it is mapped to a notification.
                                ABLogger.errorFromThrowable(result.exception)
                                // Network errors get the fallback notification, server errors get
                                // their own message when one exists, and anything else gets the
                                // default one.
                                when (val exception = result.exception) {
                                    is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
                                    is DataSourceException.Server -> {
                                        // A null error or null message becomes "", so for example
                                        // a Server error with no message falls to the default
                                        // notification.
                                        val errorMessage = exception.error?.message.orEmpty()
                                        when {
                                            errorMessage.isBlank() -> inAppNotificationManager.pushDefaultErrorNotification()
                                            else -> inAppNotificationManager.pushErrorNotification(errorMessage)
                                        }
                                    }
                                    else -> inAppNotificationManager.pushDefaultErrorNotification()
                                }
                                // Fields are made editable again and the button goes back to Cta
                                // so the user can retry. Only the field states and button carry
                                // over into the new state object.
                                updateChangePasswordView {
                                    ChangePasswordViewState(
                                        passwordInputStates = it.passwordInputStates.map { state -> state.withEditable(true) },
                                        buttonState = ButtonState.Cta
                                    )
                                }
                            }
                            is DomainResult.Success -> {
                                // The success notification comes first, then the fields lock and
                                // the button shows Success.
                                inAppNotificationManager.pushSuccessNotification(R.string.password_changed)
                                updateChangePasswordView {
                                    ChangePasswordViewState(
                                        passwordInputStates = it.passwordInputStates.map { state -> state.withEditable(false) },
                                        buttonState = ButtonState.Success
                                    )
                                }
                                // Keeps the success state visible for 1000 ms before the callback
                                // runs. If viewModelScope is cancelled during the wait, the
                                // callback does not run.
                                delay(1000)
                                onPasswordChangedSuccessfully()
                            }
                            is DomainResult.Cancelled -> {
                                // Only logged; the progress state set before the launch is left
                                // unchanged.
                                ABLogger.debug("Cancelled request change password")
                            }
                        }
                    }
                }
                // Runs right after the launch call returns, so the fields lock and the button
                // shows progress while the request is in flight.
                updateChangePasswordView {
                    ChangePasswordViewState(
                        passwordInputStates = it.passwordInputStates.map { state -> state.withEditable(false) },
                        buttonState = ButtonState.Progress,
                    )
                }
            }
        }
    }

    /**
     * Clears any earlier input, then builds a fresh state from that empty input and the store's
     * password security configuration once it loads.
     */
    fun initChangePassword() {
        input = UpdatePasswordInput(null, null, null)
        viewModelScope.launch {
            val configuration = storeConfigurationProvider.getConfiguration()
            setState {
                ChangePasswordViewState(input, configuration.passwordSecurityLevelConfiguration)
            }
        }
    }

    /**
     * Adapts setState's receiver-style reducer to a lambda that takes the current state as a
     * parameter.
     */
    private fun updateChangePasswordView(update: (ChangePasswordViewState) -> ChangePasswordViewState) {
        setState {
            update(this)
        }
    }

    /**
     * Typing clears only this field's error; no validation runs until the field is set.
     */
    override fun onCurrentPasswordChanged(passwordInput: String) {
        input = input.copy(currentPassword = passwordInput)
        updateChangePasswordView { it.copy(passwordInputStates = it.passwordInputStates.clearFieldError(PasswordInputFieldState.ID.CURRENT_PASSWORD)) }
    }

    /**
     * Also clears the repeat field's error, because whether the two match depends on both values.
     */
    override fun onNewPasswordChanged(passwordInput: String) {
        input = input.copy(newPassword = passwordInput)
        updateChangePasswordView { uiState ->
            uiState.copy(
                passwordInputStates = uiState.passwordInputStates
                    .clearFieldError(PasswordInputFieldState.ID.NEW_PASSWORD)
                    .clearFieldError(PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD)
            )
        }
    }

    override fun onRepeatPasswordChanged(repeatPasswordInput: String) {
        input = input.copy(repeatPassword = repeatPasswordInput)
        updateChangePasswordView {
            it.copy(passwordInputStates = it.passwordInputStates.clearFieldError(PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD))
        }
    }

    /**
     * Records the value and clears the error through the keystroke handler, then validates this
     * field against the updated input.
     */
    override fun onCurrentPasswordSet(passwordInput: String) {
        onCurrentPasswordChanged(passwordInput)
        updateChangePasswordView { updateState ->
            updateState.copy(
                passwordInputStates = updateState.passwordInputStates.validateField(
                    PasswordInputFieldState.ID.CURRENT_PASSWORD,
                    input
                )
            )
        }
    }

    /**
     * Re-validates the repeat field as well, since a new password can make an earlier repeat entry
     * match or mismatch.
     */
    override fun onNewPasswordSet(passwordInput: String) {
        onNewPasswordChanged(passwordInput)
        updateChangePasswordView { updateState ->
            updateState.copy(
                passwordInputStates = updateState.passwordInputStates
                    .validateField(PasswordInputFieldState.ID.NEW_PASSWORD, input)
                    .let {
                        // A blank repeat entry has its error cleared rather than being validated.
                        if (input.repeatPassword.isNullOrBlank()) it.clearFieldError(PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD)
                        else it.validateField(PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD, input)
                    }
            )
        }
    }

    /**
     * Validation here reads input, which the keystroke handler has just updated with the repeat
     * value.
     */
    override fun onRepeatPasswordSet(repeatPasswordInput: String) {
        onRepeatPasswordChanged(repeatPasswordInput)
        updateChangePasswordView { updateState ->
            updateState.copy(
                passwordInputStates = updateState.passwordInputStates.validateField(
                    PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                    input
                )
            )
        }
    }

    /**
     * Ignores the state Mavericks passes in and resolves the view model from Koin, so its initial
     * state comes from the Koin definition.
     */
    companion object : MavericksViewModelFactory<ChangePasswordViewModel, ChangePasswordViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ChangePasswordViewState
        ): ChangePasswordViewModel = KoinJavaComponent.get(ChangePasswordViewModel::class.java)
    }
}
