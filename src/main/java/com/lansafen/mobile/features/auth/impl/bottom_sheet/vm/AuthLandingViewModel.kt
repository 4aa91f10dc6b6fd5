/*
 * Drives an email-first auth landing screen: it holds the typed email, validates it on submit,
 * asks the auth manager whether the address exists, and emits one-shot events to route to sign-in
 * or sign-up. The typed text lives in a private field rather than in view state, and both
 * submitEmailInput and resetState read it. In init, auth manager events are collected and mapped
 * to input, button and error states. All state transforms go through updateViewState.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.edit.common.ResponseError
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.email.EditEmailInputListener
import com.lansafen.mobile.features.edit.email.toInputFieldState
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class AuthLandingViewModel(
    initialState: AuthLandingViewState,
    val authManager: AuthManager,
    val inAppNotificationManager: InAppNotificationManager
) : MavericksViewModel<AuthLandingViewState>(initialState), EditEmailInputListener {

    /**
     * A rendezvous channel with no buffer: trySend delivers only when a collector is already
     * waiting to receive, and otherwise returns without sending.
     */
    val authEvents = Channel<AuthLandingEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so events are consumed once rather
     * than replayed.
     */
    val events = authEvents.receiveAsFlow()

    /**
     * A null email means nothing has been typed yet; resetState(true) restores this.
     */
    private var emailInput = AuthLandingInput(null)

    init {

        viewModelScope.launch {
            // Collection lasts as long as viewModelScope. Success clears inputs, progress locks
            // the field, and failures unlock it with the CTA button.
            authManager.observeEvents().collect { event ->
                when (event) {
                    is AuthManagerEvent.SignInSuccess, is AuthManagerEvent.SignUpSuccess -> viewModelScope.launch { resetState(true) }
                    is AuthManagerEvent.InProgress -> updateViewState {
                        create(
                            emailState = emailInputState.copy(isEnabled = false),
                            buttonState = ButtonState.Progress,
                            error = null
                        )
                    }

                    is AuthManagerEvent.SignInFailure, is AuthManagerEvent.SignUpFailure -> updateViewState {
                        create(
                            emailState = emailInputState.copy(isEnabled = true),
                            buttonState = ButtonState.Cta,
                            error = null
                        )
                    }

                    is AuthManagerEvent.SocialLoginFailed -> {
                        ABLogger.error(event.message)

                        // An empty message gives a null error, so nothing is shown. For example,
                        // "" becomes null, while "Token expired" becomes BackendError("Token
                        // expired").
                        val error = event.message.takeIf { it.isNotEmpty() }?.let { ResponseError.BackendError(it) }
                        updateViewState {
                            create(
                                emailState = emailInputState.copy(isEnabled = true),
                                buttonState = ButtonState.Cta,
                                error = error
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * With clearInputs false, the typed email survives and is rebuilt into the field state. Either
     * way the button returns to Cta and the screen error is cleared.
     */
    fun resetState(clearInputs: Boolean) {
        if (clearInputs) {
            emailInput = AuthLandingInput(null)
        }

        updateViewState { create(emailInput.toInputFieldState(false), ButtonState.Cta, null) }
    }

    fun submitEmailInput() {
        // A null or empty email skips validation entirely: it routes to sign-up with no email and
        // then clears the input.
        if (emailInput.email.isNullOrEmpty()) {
            authEvents.trySend(AuthLandingEvent.SignUpUser(null))
            resetState(true)
            return
        }

        withState { state ->
            val stateWithValidation = state.emailInputState.validate(emailInput)
            // The validated field state is written even on Failure, which is how the validation
            // error reaches the UI; the Failure branch below then does nothing else.
            setState { state.copy(emailInputState = stateWithValidation.value) }

            when (stateWithValidation) {
                is ValidationResult.Failure -> {}
                is ValidationResult.Success -> {
                    // Because of the early return above, the email is non-empty here.
                    val email = emailInput.email.orEmpty()
                    updateViewState {
                        copy(
                            emailInputState = emailInputState.copy(isEnabled = false),
                            buttonState = ButtonState.Progress
                        )
                    }

                    // A known email leads to sign-in, an unknown one to sign-up.
                    viewModelScope.launch {
                        val checkEmailExistenceResult = authManager.checkIfEmailExists(email)

                        // Exactly one of onSuccess and onFailure runs for a given Result.
                        checkEmailExistenceResult.onSuccess { emailExists ->
                            if (emailExists) {
                                authEvents.trySend(AuthLandingEvent.SignInUser(email))
                            } else {
                                authEvents.trySend(AuthLandingEvent.SignUpUser(email))
                            }
                        }

                        // Network errors get the fallback notification and other errors the
                        // default one. A CancellationException is ignored, so no error is shown
                        // when the request is cancelled.
                        checkEmailExistenceResult.onFailure { error ->
                            when (error) {
                                is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
                                is CancellationException -> {}
                                else -> inAppNotificationManager.pushDefaultErrorNotification()
                            }
                        }

                        // Runs after either outcome, which unlocks the field and restores Cta
                        // while keeping the typed email.
                        resetState(false)
                    }
                }
            }
        }
    }

    private fun updateViewState(transform: AuthLandingViewState.() -> AuthLandingViewState) {
        // The transform receives the current state as its receiver, so callers can write
        // create(...) or copy(...) against the existing fields.
        withState { setState { transform(this) } }
    }

    /**
     * The committed value is ignored. Validation runs only on submit.
     */
    override fun onEmailSet(value: String) {}

    /**
     * Each keystroke replaces the stored email and clears any field or backend error, so stale
     * errors disappear as soon as the user edits.
     */
    override fun onEmailChanged(emailInput: String) {
        this.emailInput = AuthLandingInput(email = emailInput)

        updateViewState {
            create(
                emailState = emailInputState.clearError(),
                buttonState = ButtonState.Cta,
                error = null
            )
        }
    }

    companion object : MavericksViewModelFactory<AuthLandingViewModel, AuthLandingViewState> {

        const val NO_VALUE = 0

        override fun create(
            viewModelContext: ViewModelContext,
            state: AuthLandingViewState
        ): AuthLandingViewModel {
            // The state argument is not used here; Koin supplies the instance together with its
            // initial state.
            return KoinJavaComponent.get(AuthLandingViewModel::class.java)
        }
    }
}
