/*
 * Public calls start their work on the manager's own IO scope and return at once, so callers learn
 * the outcome only as AuthManagerEvents on one shared flow. Two collectors started at construction
 * feed the same flow: one for social login results and one for network events that report the
 * session as unauthenticated. Every path that changes the session goes through onSignedIn or
 * onSignedOut, which keep the session storage, the IS_USER_LOGGED_IN preference and the analytics
 * user parameters in step. Each path emits its event only after that update, so a collector that
 * calls isUserLoggedIn already sees the new value. fetchIsAuthenticated also writes the preference
 * from the shop's answer.
 */
package com.lansafen.mobile.features.auth_manager.impl

import android.content.Intent
import androidx.activity.ComponentActivity
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.auth_manager.impl.repositories.CheckExistUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.CustomerIdRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignInUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignOutUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignUpUserRepository
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.social_manager.api.SocialLoginManager
import com.lansafen.mobile.features.social_manager.api.model.SocialLoginEvent
import com.lansafen.mobile.graphqlapi.utils.LansaFenSessionStorage
import com.lansafen.mobile.graphqlapi.utils.NetworkEvent
import com.lansafen.mobile.graphqlapi.utils.NetworkEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps the customer's login state (also in the preferences, so it survives a restart) and turns
 * the repositories' and the social login's answers into AuthManagerEvents.
 *
 * inAppNotificationManager and remoteConfig are taken as the Koin module passes them; the session
 * work here needs neither.
 */
internal class AuthManagerImpl(
    private val signInUserRepository: SignInUserRepository,
    private val signUpUserRepository: SignUpUserRepository,
    private val checkExistUserRepository: CheckExistUserRepository,
    private val signOutUserRepository: SignOutUserRepository,
    networkEventHandler: NetworkEventHandler,
    private val socialLoginManager: SocialLoginManager,
    private val customerIdRepository: CustomerIdRepository,
    private val sessionStorage: LansaFenSessionStorage,
    private val sharedPrefs: SharedPreferencesManager,
    inAppNotificationManager: InAppNotificationManager,
    remoteConfig: RemoteConfigurationProvider,
    private val analytics: Analytics,
    private val bloomreachPushConsentManager: BloomreachPushConsentManager,
) : AuthManager {

    /**
     * Preference key of the stored login flag: isUserLoggedIn reads it, and fetchIsAuthenticated,
     * onSignedIn and onSignedOut write it.
     */
    private companion object {
        const val IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN"
    }

    /**
     * Replays nothing: a collector sees only what happens after it starts.
     */
    private val eventFlow = MutableSharedFlow<AuthManagerEvent>(extraBufferCapacity = 16)
    /**
     * Under SupervisorJob, a failure in one launched job does not cancel the scope or its other
     * jobs, such as the two collectors started in init. The IO dispatcher keeps the repository and
     * preference work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Runs as long as the scope lives and turns each social login event into its
        // AuthManagerEvent. A MutableSharedFlow without replay drops an event emitted while
        // nothing collects it.
        scope.launch {
            socialLoginManager.events().collect { event ->
                when (event) {
                    SocialLoginEvent.LoginInProgress -> eventFlow.emit(AuthManagerEvent.InProgress)
                    is SocialLoginEvent.LoginSuccess -> {
                        // The social success carries no customer id here, so analytics gets only
                        // the login status and not the CustomerId parameter.
                        onSignedIn(customerId = null)
                        eventFlow.emit(AuthManagerEvent.SignInSuccess)
                    }
                    is SocialLoginEvent.LoginFailed -> eventFlow.emit(AuthManagerEvent.SocialLoginFailed(event.error))
                }
            }
        }
        scope.launch {
            networkEventHandler.events.collect { event ->
                // The shop no longer knows the session: the customer is signed out.
                if (event == NetworkEvent.Unauthenticated && isUserLoggedIn()) {
                    // The isUserLoggedIn check makes this fire once, because onSignedOut stores
                    // false and later Unauthenticated events are ignored until the next sign-in.
                    onSignedOut()
                    eventFlow.emit(AuthManagerEvent.SessionUpdated)
                }
            }
        }
    }

    /**
     * Callers get a read-only view and cannot emit into the manager's flow.
     */
    override fun observeEvents(): Flow<AuthManagerEvent> = eventFlow.asSharedFlow()

    override fun login(loginData: LoginData) {
        scope.launch {
            // InProgress goes out before the repository call so the form can show progress. A
            // Cancelled result later follows it with only a debug log and no event.
            eventFlow.emit(AuthManagerEvent.InProgress)
            when (loginData) {
                is LoginData.CustomSignInData -> signIn(loginData)
                is LoginData.CustomSignUpData -> signUp(loginData)
            }
        }
    }

    /**
     * Reuses the web-view check, so SessionUpdated is emitted only when the shop's answer differs
     * from the stored flag, and nothing happens if the request fails.
     */
    override fun login() = onWebViewClosed()

    private suspend fun signIn(loginData: LoginData.CustomSignInData) {
        // A Success alone is not enough: the shop must also report isUserSignedIn, or the result
        // becomes a SignInFailure wrapping DataSourceException.Unexpected. Only this path passes a
        // customer id to onSignedIn.
        when (val result = signInUserRepository.signInUser(loginData.email, loginData.password)) {
            is DomainResult.Success -> if (result.data.isUserSignedIn) {
                onSignedIn(customerId = result.data.customerId)
                eventFlow.emit(AuthManagerEvent.SignInSuccess)
            } else {
                val error = DataSourceException.Unexpected(IllegalStateException("The shop did not sign the customer in"))
                eventFlow.emit(AuthManagerEvent.SignInFailure(error))
            }
            is DomainResult.Error -> eventFlow.emit(AuthManagerEvent.SignInFailure(result.exception))
            is DomainResult.Cancelled -> ABLogger.debugWithException("Sign-in cancelled", result.exception)
        }
    }

    private suspend fun signUp(loginData: LoginData.CustomSignUpData) {
        // On success the customer is signed in locally without a customer id, and the newsletter
        // choice from the validated input is recorded in analytics before SignUpSuccess.
        when (val result = signUpUserRepository.signUpUser(loginData.input)) {
            is DomainResult.Success -> {
                onSignedIn(customerId = null)
                analytics.setUserParameter(UserParameter.HasNewsletterSubscription(loginData.input.newsletterAccepted))
                eventFlow.emit(AuthManagerEvent.SignUpSuccess)
            }
            is DomainResult.Error -> eventFlow.emit(AuthManagerEvent.SignUpFailure(result.exception))
            is DomainResult.Cancelled -> ABLogger.debugWithException("Sign-up cancelled", result.exception)
        }
    }

    /**
     * Signed out locally even when the shop cannot be reached, so the customer is never stuck.
     */
    override fun logout() {
        scope.launch {
            // The remote result only decides whether an error is logged. A Cancelled result is not
            // logged and does not stop the local sign-out below.
            val result = signOutUserRepository.signOut()
            if (result is DomainResult.Error) {
                ABLogger.errorWithThrowable("Sign-out request failed", result.exception)
            }
            // The order is: social provider sign-out, then the local state is cleared, then
            // LogoutSuccess is emitted.
            socialLoginManager.logout()
            onSignedOut()
            eventFlow.emit(AuthManagerEvent.LogoutSuccess)
        }
    }

    /**
     * A customer signed out here is not asked about; a signed-in one is checked with the shop.
     */
    override suspend fun isAuthenticated(): Result<Boolean> {
        if (!isUserLoggedIn()) return Result.success(false)
        // A false answer clears the local session and emits SessionUpdated. A failure is returned
        // as it is, and the stored flag stays unchanged.
        return fetchIsAuthenticated().onSuccess { isAuthenticated ->
            if (!isAuthenticated) {
                onSignedOut()
                eventFlow.emit(AuthManagerEvent.SessionUpdated)
            }
        }
    }

    private suspend fun fetchIsAuthenticated(): Result<Boolean> {
        return when (val result = customerIdRepository.getCustomerId()) {
            is DomainResult.Success -> {
                // A missing customer id counts as not signed in. The flag is stored on every
                // successful answer: an id of null stores false, and an id of 42 stores true.
                val isAuthenticated = result.data.customerId != null
                sharedPrefs.saveBoolean(IS_USER_LOGGED_IN, isAuthenticated)
                Result.success(isAuthenticated)
            }
            is DomainResult.Error -> Result.failure(result.exception)
            is DomainResult.Cancelled -> Result.failure(result.exception)
        }
    }

    override fun isUserLoggedIn(): Boolean = sharedPrefs.getBoolean(IS_USER_LOGGED_IN)

    override suspend fun checkIfEmailExists(email: String): Result<Boolean> {
        // A null answer and a false answer both count as not existing. Error and Cancelled become
        // failures carrying the repository's exception.
        return when (val result = checkExistUserRepository.checkExistUser(email)) {
            is DomainResult.Success -> Result.success(result.data == true)
            is DomainResult.Error -> Result.failure(result.exception)
            is DomainResult.Cancelled -> Result.failure(result.exception)
        }
    }

    override fun registerActivity(activity: ComponentActivity) {
        socialLoginManager.initialize(activity)
    }

    override fun handleIntent(intent: Intent) {
        socialLoginManager.handleResult(intent)
    }

    override fun onWebViewClosed() {
        scope.launch {
            // Read before the request, because fetchIsAuthenticated overwrites the stored flag
            // with the new answer.
            val wasLoggedIn = isUserLoggedIn()
            // A failed or cancelled request ends here with no event, and the stored flag stays as
            // it was.
            val isLoggedIn = fetchIsAuthenticated().getOrNull() ?: return@launch
            if (isLoggedIn != wasLoggedIn) {
                // Example: the stored flag is false and the shop now returns a customer id, so
                // onSignedIn runs without the id and SessionUpdated is emitted. Equal values emit
                // nothing.
                if (isLoggedIn) onSignedIn(customerId = null) else onSignedOut()
                eventFlow.emit(AuthManagerEvent.SessionUpdated)
            }
        }
    }

    private fun onSignedIn(customerId: Int?) {
        // The session storage is refreshed first, then the flag and analytics are set. The
        // customerId is known only on the email sign-in path.
        sessionStorage.updateSession()
        sharedPrefs.saveBoolean(IS_USER_LOGGED_IN, true)
        customerId?.let { analytics.setUserParameter(UserParameter.CustomerId(it.toString())) }
        analytics.setUserParameter(UserParameter.LoginStatus(true))
        // The consent belongs to the customer now signed in, so it is sent again.
        bloomreachPushConsentManager.syncConsent()
    }

    private fun onSignedOut() {
        sessionStorage.clearSession()
        sharedPrefs.saveBoolean(IS_USER_LOGGED_IN, false)
        // Reset runs before LoginStatus(false) is set, so the signed-out status is still in place
        // after the reset.
        analytics.reset()
        analytics.setUserParameter(UserParameter.LoginStatus(false))
    }
}
