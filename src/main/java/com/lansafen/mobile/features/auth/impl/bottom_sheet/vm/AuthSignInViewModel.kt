/*
 * Runs a sign-in form. It keeps the typed email and password, checks them when a field is
 * committed and again on submit, and turns auth manager events into field and button states. The
 * init block resets the state and then collects `authManager.observeEvents()` for the life of the
 * view model. `signIn` stores a success callback and then either calls login or writes the field
 * errors. Every state change goes through `updateSignInContent`, which queues Mavericks reducers.
 * `input` is a plain field that the listener methods update at once, outside those reducers.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignInInput
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignInViewState
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class AuthSignInViewModel(
    initialState: AuthSignInViewState,
    private val authManager: AuthManager,
    private val inAppNotificationManager: InAppNotificationManager,
) : MavericksViewModel<AuthSignInViewState>(
    initialState = initialState,
), SignInInputListener {

    /**
     * Only the callback from the latest `signIn` call is kept. It runs on any `SignInSuccess`
     * event, and nothing runs if `signIn` has not been called yet.
     */
    private var onSignedInSuccessfully: (() -> Unit)? = null
    /**
     * Holds the raw field values that the `validate` calls read. It is not part of the Mavericks
     * state and is replaced by an empty instance after a successful sign-in.
     */
    private var input = AuthSignInInput()

    init {
        // Whatever state the view model was created with is replaced by one built from the empty
        // input.
        updateSignInContent {
            AuthSignInViewState(input = input)
        }
        viewModelScope.launch {
            // Collecting in `viewModelScope` stops when the view model is cleared. Every event the
            // auth manager emits reaches this form, not only those from logins started here.
            authManager.observeEvents().collect { errorEvent ->
                when (errorEvent) {
                    is AuthManagerEvent.SignInFailure -> {
                        ABLogger.errorFromThrowable(errorEvent.error)
                        // This `when` has no `else` branch. Any other error type pushes no
                        // notification, but the form is still re-enabled below.
                        when (val error = errorEvent.error) {
                            is DataSourceException.Network -> {
                                inAppNotificationManager.pushFallbackErrorNotification()
                            }

                            is DataSourceException.Unexpected -> {
                                inAppNotificationManager.pushDefaultErrorNotification()
                            }

                            is DataSourceException.Server -> {
                                inAppNotificationManager.pushErrorNotification(error.error?.message.orEmpty())
                            }
                        }
                        // Unlocks both fields and brings back the `Cta` button so the user can try
                        // again.
                        updateSignInContent {
                            it.copy(
                                emailInputState = it.emailInputState.copy(isEnabled = true),
                                passwordInputState = it.passwordInputState.withEditable(true),
                                buttonState = ButtonState.Cta,
                            )
                        }
                    }

                    is AuthManagerEvent.SignInSuccess -> {
                        // The success handling runs in its own coroutine, so the one-second delay
                        // does not hold up the collector. Events that arrive during the pause are
                        // still applied before the reset below.
                        viewModelScope.launch {
                            updateSignInContent {
                                it.copy(
                                    emailInputState = it.emailInputState.copy(isEnabled = false),
                                    passwordInputState = it.passwordInputState.withEditable(false),
                                    buttonState = ButtonState.Success,
                                )
                            }
                            // Keeps the `Success` button visible for 1000 ms before the callback
                            // runs.
                            delay(1000)
                            onSignedInSuccessfully?.invoke()
                            // The input and the state are cleared after the callback, so the form
                            // is empty if it is shown again.
                            input = AuthSignInInput()
                            updateSignInContent {
                                AuthSignInViewState(input = input)
                            }
                        }
                    }

                    is AuthManagerEvent.InProgress -> {
                        // Locks both fields and shows `Progress` until a success or failure event
                        // unlocks them or moves on.
                        updateSignInContent {
                            it.copy(
                                emailInputState = it.emailInputState.copy(isEnabled = false),
                                passwordInputState = it.passwordInputState.withEditable(false),
                                buttonState = ButtonState.Progress,
                            )
                        }
                    }

                    is AuthManagerEvent.SocialLoginFailed -> {
                        ABLogger.error(errorEvent.message)
                        // An empty message is logged but produces no notification. The form is
                        // re-enabled either way.
                        if (errorEvent.message.isNotEmpty()) {
                            inAppNotificationManager.pushErrorNotification(errorEvent.message)
                        }
                        updateSignInContent {
                            it.copy(
                                emailInputState = it.emailInputState.copy(isEnabled = true),
                                passwordInputState = it.passwordInputState.withEditable(true),
                                buttonState = ButtonState.Cta,
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Validates both fields. If both pass, it starts a login; if either fails, it writes the
     * validated field states so each field shows its own error.
     */
    fun signIn(onSignedInSuccessfully: () -> Unit) {
        this.onSignedInSuccessfully = onSignedInSuccessfully
        viewModelScope.launch {
            // `awaitState` returns the state after queued reducers have run, so validation sees
            // edits the listener methods made just before.
            val currentState = awaitState()
            val validatedInput = currentState.emailInputState.validate(input)
            val validatedPasswordInput = currentState.passwordInputState.validate(input)
            val newState = currentState.copy(
                emailInputState = validatedInput.value,
                passwordInputState = validatedPasswordInput.value,
            )
            // Either failure gives the same result. Checking the password first does not change
            // the outcome, only which branch matches.
            val result = when {
                validatedPasswordInput is ValidationResult.Failure -> {
                    ValidationResult.Failure(newState)
                }

                validatedInput is ValidationResult.Failure -> {
                    ValidationResult.Failure(newState)
                }

                else -> {
                    ValidationResult.Success(newState)
                }
            }
            // On success this only starts the login. The form and button changes come from the
            // events the collector receives.
            when (result) {
                is ValidationResult.Success -> authManager.login(
                    LoginData.CustomSignInData(
                        email = input.email.orEmpty(),
                        password = input.currentPassword.orEmpty(),
                    ),
                )

                is ValidationResult.Failure -> setState {
                    // Applies the validated fields to the state current when this reducer runs,
                    // not to the `currentState` snapshot.
                    copy(
                        emailInputState = validatedInput.value,
                        passwordInputState = validatedPasswordInput.value,
                    )
                }
            }
        }
    }

    /**
     * Each call queues a state reducer. `updateFunction` is applied to the state current at the
     * time the reducer runs, so updates are applied in order.
     */
    private fun updateSignInContent(updateFunction: (AuthSignInViewState) -> AuthSignInViewState) {
        // `this` is the Mavericks state receiver inside `setState`, passed on as the lambda
        // argument.
        setState { updateFunction(this) }
    }

    /**
     * Part of `SignInInputListener`. The sign-in form ignores the new-password events, and the
     * repeat-password ones as well.
     */
    override fun onNewPasswordChanged(passwordInput: String) {
    }

    override fun onNewPasswordSet(passwordInput: String) {
    }

    /**
     * Each keystroke updates `input` and clears the email error. Validation waits for
     * `onEmailSet`.
     */
    override fun onEmailChanged(emailInput: String) {
        input = input.copy(
            email = emailInput,
        )
        updateSignInContent {
            it.copy(
                emailInputState = it.emailInputState.clearError(),
            )
        }
    }

    override fun onEmailSet(emailInput: String) {
        // Reuses the change path first, so `input` is current and the error is cleared. The second
        // reducer then validates, and because reducers run in order, it works on the cleared
        // state.
        onEmailChanged(emailInput)
        updateSignInContent {
            it.copy(
                emailInputState = it.emailInputState.validate(input).value,
            )
        }
    }

    override fun onCurrentPasswordChanged(passwordInput: String) {
        input = input.copy(
            currentPassword = passwordInput,
        )
        // Clears the password error by setting `error` to null directly, whereas the email path
        // goes through `clearError`.
        updateSignInContent {
            it.copy(
                passwordInputState = it.passwordInputState.copy(
                    error = null,
                ),
            )
        }
    }

    override fun onCurrentPasswordSet(passwordInput: String) {
        // Same order as `onEmailSet`: store the value and clear the error first, then queue the
        // validation.
        onCurrentPasswordChanged(passwordInput)
        updateSignInContent {
            it.copy(
                passwordInputState = it.passwordInputState.validate(input).value,
            )
        }
    }

    override fun onRepeatPasswordChanged(repeatPasswordInput: String) {
    }

    override fun onRepeatPasswordSet(repeatPasswordInput: String) {
    }

    companion object : MavericksViewModelFactory<AuthSignInViewModel, AuthSignInViewState> {
        override fun create(viewModelContext: ViewModelContext, state: AuthSignInViewState): AuthSignInViewModel {
            // The `state` that Mavericks passes in is ignored. The instance comes from Koin, and
            // its initial state is overwritten in `init` anyway.
            return KoinJavaComponent.get(AuthSignInViewModel::class.java)
        }
    }
}
