/*
 * Drives an account-removal screen. A random six-character confirmation code is generated once and
 * placed in state. The user's typed code and chosen reason are held in plain fields, and
 * verifyAndRemoveAccount compares the typed text with the code before calling the repository. The
 * repository result decides between two paths: logging out, notifying, tracking analytics and
 * emitting a one-shot event, or resetting verificationState and showing an error notification.
 * verifyAndRemoveAccount does not check the reason itself, so checkReasonIsValid has to be called
 * separately.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.remove_account.model.RemoveAccountEvent
import com.lansafen.mobile.features.profile.impl.remove_account.model.RemoveAccountMavericksViewState
import com.lansafen.mobile.features.profile.impl.remove_account.model.VerificationState
import com.lansafen.mobile.features.profile.impl.remove_account.repository.RemoveAccountRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class RemoveAccountViewModel(
    initialState: RemoveAccountMavericksViewState,
    private val repository: RemoveAccountRepository,
    private val authManager: AuthManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val analytics: Analytics,
) : MavericksViewModel<RemoveAccountMavericksViewState>(initialState) {

    /**
     * Built once per view model instance from six characters picked at random from the Char range
     * 'A'..'y', so it stays fixed for the screen's lifetime.
     */
    private val confirmationCode = (1..6).map { ('A'..'y').random() }.joinToString("")

    /**
     * Held outside Mavericks state, so changing it triggers no re-render. onCodeChanged writes it
     * and verification reads it.
     */
    var enteredCode: String = ""

    var reason: String = ""

    /**
     * Capacity 0 makes this a rendezvous channel: send suspends until a collector of eventFlow
     * receives. receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<RemoveAccountEvent>(0)
    val eventFlow: Flow<RemoveAccountEvent> = events.receiveAsFlow()

    init {
        // Puts the generated code into state so the UI can show it for the user to retype.
        setState { copy(verificationCode = confirmationCode) }
    }

    fun checkReasonIsValid(): Boolean {
        // Only the empty string fails, and it sets ReasonNotProvided; any non-empty text passes
        // without touching state.
        if (reason.isEmpty()) {
            setState {
                copy(verificationState = VerificationState.ReasonNotProvided)
            }
            return false
        }
        return true
    }

    fun onCodeChanged(code: String) {
        // Clearing verificationState only on a real change keeps a repeat of the same text from
        // wiping a shown WrongCode status.
        if (code != enteredCode) {
            setState {
                copy(verificationState = null)
            }
            enteredCode = code
        }
    }

    fun onReasonSelected(reason: String) {
        this.reason = reason
        // Picking a reason clears any earlier status, such as ReasonNotProvided.
        setState {
            copy(verificationState = null)
        }
    }

    fun verifyAndRemoveAccount() {
        setState {
            // InProgress stays in place until WrongCode is set or the repository result replaces
            // it.
            copy(verificationState = VerificationState.InProgress)
        }

        val isCodeValid = enteredCode.contains(confirmationCode)

        if (!isCodeValid) {
            viewModelScope.launch {
                setState {
                    copy(verificationState = VerificationState.WrongCode)
                }
            }
        } else {
            requestRemoveAccount()
        }
    }

    /**
     * Error resets state to Regular, while Cancelled only logs and leaves verificationState as
     * InProgress.
     */
    private fun requestRemoveAccount() {
        viewModelScope.launch {
            viewModelScope.launch {
                val result = repository.removeAccount("")

                when (result) {
                    is DomainResult.Success -> {
                        // A successful call can still report that the account was not removed.
                        // Then state resets to null and the default error is shown.
                        if (result.data == true) {
                            authManager.logout()

                            inAppNotificationManager.pushSuccessNotification(R.string.msg_account_deleted_successfully)

                            val analyticsEvent = AnalyticsEvent.AccountDeletedEvent(reason)
                            analytics.trackEvent(analyticsEvent)

                            // Logout, notification and analytics all run before this send. On the
                            // rendezvous channel, the coroutine then waits here until the screen
                            // collects the event.
                            events.send(RemoveAccountEvent.OnAccountRemovedSuccessfully)
                        } else {
                            setState {
                                copy(verificationState = null)
                            }

                            inAppNotificationManager.pushDefaultErrorNotification()
                        }
                    }
                    is DomainResult.Error -> {
                        setState {
                            copy(verificationState = VerificationState.Regular)
                        }

                        val e = result.exception
                        // Network failures get the fallback notification, and every other
                        // exception gets the default one.
                        if (e is DataSourceException.Network) {
                            inAppNotificationManager.pushFallbackErrorNotification()
                        } else {
                            inAppNotificationManager.pushDefaultErrorNotification()
                        }
                    }
                    is DomainResult.Cancelled -> {
                        ABLogger.debug(message = "Cancelled request remove account")
                    }
                }
            }
        }
    }

    /**
     * Mavericks calls create, but the passed state is not used. Koin supplies the instance, so its
     * initial state comes from the Koin definition.
     */
    companion object : MavericksViewModelFactory<RemoveAccountViewModel, RemoveAccountMavericksViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: RemoveAccountMavericksViewState
        ): RemoveAccountViewModel = KoinJavaComponent.get(RemoveAccountViewModel::class.java)
    }
}
