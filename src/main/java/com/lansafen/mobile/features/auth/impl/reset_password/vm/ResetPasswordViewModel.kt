/*
 * Drives a reset-password screen through two view states: an editable email input and a terminal
 * state that holds the submitted email. Email edits arrive through the input listener callbacks
 * and setEmail, which update a private input copy kept beside the Mavericks state. resetPassword
 * validates that copy, shows a progress button, calls the repository with the store's request
 * configuration, then pushes a notification. Once the terminal state is reached, updateViewState
 * passes it through unchanged, so later edits don't reopen the form until resetViewState builds a
 * fresh input.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.reset_password.model.ResetPasswordInput
import com.lansafen.mobile.features.auth.impl.reset_password.model.ResetPasswordMavericksViewState
import com.lansafen.mobile.features.auth.impl.reset_password.model.ResetPasswordViewState
import com.lansafen.mobile.features.auth.impl.reset_password.repository.ResetPasswordRepository
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.defaultConfiguration
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ResetPasswordViewModel(
    initialState: ResetPasswordMavericksViewState,
    private val repository: ResetPasswordRepository,
    private val storeConfiguration: StoreConfigurationProvider,
    private val notificationManager: InAppNotificationManager
) : MavericksViewModel<ResetPasswordMavericksViewState>(initialState),
    EditEmailInputListener {

    /**
     * The email actually sent is read from this field, not from the view state, so every email
     * change must update it.
     */
    private var input = ResetPasswordInput(null)
    /**
     * Starts from the default so a reset fired before the store configuration has loaded still has
     * a configuration to send.
     */
    private var requestConfiguration = defaultConfiguration.resetPasswordRequestConfiguration

    init {
        // Overwrites whatever initial state the factory supplied with an empty input form.
        setState {
            ResetPasswordMavericksViewState(
                ResetPasswordViewState.Input(input)
            )
        }

        // Replace the default request configuration with the store's one
        viewModelScope.launch {
            // Runs asynchronously; requests made before it finishes use the default configuration.
            requestConfiguration = storeConfiguration.getConfiguration().resetPasswordRequestConfiguration
        }
    }

    fun resetViewState() {
        input = ResetPasswordInput(null)
        setState { ResetPasswordMavericksViewState(ResetPasswordViewState.Input(input)) }
    }

    fun resetPassword() {
        withState {
            // Outside the Input state this does nothing, so taps after success are ignored.
            val inputViewState = it.viewState as? ResetPasswordViewState.Input ?: return@withState
            val emailInputState = inputViewState.emailInputState
            val validationResult = emailInputState.validate(input)

            // A failed validation puts the errored input state on screen and sends no request.
            if (validationResult is ValidationResult.Failure) {
                updateViewState { inputState ->
                    inputViewState.copy(emailInputState = validationResult.value)
                }
            } else if (validationResult is ValidationResult.Success) {
                // The assertion relies on a successful validation meaning an email was entered;
                // capturing it here fixes the address sent even if the user edits during the
                // request.
                val email = input.email!!
                viewModelScope.launch {
                    // Clears any shown error and switches the button to Progress while the request
                    // is in flight.
                    updateViewState {
                        ResetPasswordViewState.Input(
                            emailInputState = it.emailInputState.clearError(),
                            buttonState = ButtonState.Progress
                        )
                    }

                    when (val resetRequestResponse = repository.resetPassword(
                        email = email,
                        configuration = requestConfiguration
                    )) {
                        is DomainResult.Error -> {
                            val exception = resetRequestResponse.exception
                            // Network failures get the fallback notification; server failures and
                            // any other exception get the default one.
                            when (exception) {
                                is DataSourceException.Network -> notificationManager.pushFallbackErrorNotification()
                                is DataSourceException.Server -> notificationManager.pushDefaultErrorNotification()
                                else -> notificationManager.pushDefaultErrorNotification()
                            }
                            // Restores the Cta button so the user can retry, keeping the current
                            // email input state.
                            updateViewState {
                                ResetPasswordViewState.Input(
                                    emailInputState = it.emailInputState,
                                    buttonState = ButtonState.Cta
                                )
                            }
                        }
                        is DomainResult.Success -> {
                            notificationManager.pushSuccessNotification(
                                R.string.reset_password_success_notification
                            )
                            // Replaces the whole state with Terminal, which updateViewState then
                            // leaves untouched.
                            setState { ResetPasswordMavericksViewState(ResetPasswordViewState.Terminal(email)) }
                        }
                        is DomainResult.Cancelled -> ABLogger.debug("Cancelled request reset pwd")
                    }
                }
            }
        }
    }

    /**
     * Applies the transform only to an Input state; a Terminal state is kept as is.
     */
    private fun updateViewState(newViewState: (ResetPasswordViewState.Input) -> ResetPasswordViewState) {
        setState {
            val currentState = viewState
            val updatedState = when (currentState) {
                is ResetPasswordViewState.Input -> newViewState(currentState)
                is ResetPasswordViewState.Terminal -> currentState
            }
            ResetPasswordMavericksViewState(viewState = updatedState)
        }
    }

    fun setEmail(email: String) {
        input = input.copy(email = email)
        // Builds a new Input from the input alone, so the current email input state and button
        // state are not carried over.
        updateViewState { mvRxViewState -> ResetPasswordViewState.Input(input = input) }
    }

    override fun onEmailSet(emailInput: String) {
        // Stores the email and clears the error first, then validates, so an error appears only
        // when the email is committed rather than on each keystroke.
        onEmailChanged(emailInput)
        updateViewState { inputViewState ->
            val newEmailInputState = inputViewState.emailInputState.validate(input = input)
            inputViewState.copy(emailInputState = newEmailInputState.value)
        }
    }

    override fun onEmailChanged(emailInput: String) {
        input = input.copy(email = emailInput)
        // Each change clears the error without validating.
        updateViewState { inputViewState ->
            val newEmailInputState = inputViewState.emailInputState.clearError()
            inputViewState.copy(emailInputState = newEmailInputState)
        }
    }

    companion object : MavericksViewModelFactory<ResetPasswordViewModel, ResetPasswordMavericksViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ResetPasswordMavericksViewState
        ): ResetPasswordViewModel {
            // Ignores the context and state arguments; Koin supplies the instance, and init resets
            // its state to an empty input.
            return KoinJavaComponent.get(ResetPasswordViewModel::class.java)
        }
    }
}
