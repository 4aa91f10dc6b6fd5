/*
 * Drives the account screen through Loading, SignedIn, SignedOut and Error states held in
 * AccountMavericksState. Each check asks AuthManager whether the user is authenticated. Success
 * maps to SignedIn or SignedOut, and failure goes through onAuthFailure to an Error state plus an
 * in-app notification. Checks run when the network is already up or comes back, and again when the
 * user retries after an error. Every state write replaces the whole AccountMavericksState, and
 * every SignedOut state carries the store configuration read at construction.
 */
package com.lansafen.mobile.features.account.impl.account.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class AccountViewModel(
    initialState: AccountMavericksState,
    private val authManager: AuthManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    storeConfigurationProvider: StoreConfigurationProvider,
): MavericksViewModel<AccountMavericksState>(initialState) {
    /**
     * Read once here, so every SignedOut state built later uses this same snapshot.
     */
    private val storeConfiguration = storeConfigurationProvider.getConfiguration()
    init {
        // Whatever initialState held, the screen starts in Loading until the first check finishes.
        setState { AccountMavericksState(AccountViewState.Loading) }
    }

    suspend fun listenToNetworkConnectivityEvents() {
        // This suspends for as long as the caller's coroutine collects. Only ConnectionAvailable
        // triggers a recheck, and each one launches a separate check, so checks can overlap and
        // the last to finish sets the state. The events replay nothing, so a connection that came
        // up before this collector started is read from isConnected.
        if (networkConnectivityObserver.isConnected) viewModelScope.launch { refreshAuthenticationStatus() }
        networkConnectivityObserver.networkStatus.collect { status->

            if (status == NetworkStatusEvent.ConnectionAvailable) {
                // Loading replaces the previous result so it is not shown while the new check
                // runs.
                setState { AccountMavericksState(AccountViewState.Loading) }
                viewModelScope.launch {
                    val authStatusResult = authManager.isAuthenticated()
                    // A Result holds either a value or an exception, so exactly one of this block
                    // and the exceptionOrNull line below acts.
                    authStatusResult.onSuccess { isAuthenticated ->
                        if (isAuthenticated) {
                            setState { AccountMavericksState(AccountViewState.SignedIn) }
                        } else {
                            setState {
                                AccountMavericksState(
                                    AccountViewState.SignedOut(
                                        forceSignIn = false,
                                        isPaybackEnabled = storeConfiguration.isPaybackEnabled,
                                        supportHotlineConfig = storeConfiguration.supportHotlineConfiguration,
                                    ))
                            }
                        }
                    }
                    authStatusResult.exceptionOrNull()?.let { onAuthFailure(it) }
                }
            }
        }
    }

   /**
    * Maps a failed check to an Error state with a Cta button. DataSourceException.Network gives
    * reason NETWORK with the fallback notification, and any other throwable gives GENERAL with the
    * default one.
    */
   private fun onAuthFailure(throwable: Throwable){
       val errorState = if (throwable is DataSourceException.Network) {
           inAppNotificationManager.pushFallbackErrorNotification()
           AccountViewState.Error(
               reason = Reason.NETWORK,
               buttonState = ButtonState.Cta
           )
       }    else {
           // Cancelled requests are not shown as errors
           if(throwable is CancellationException)return
           inAppNotificationManager.pushDefaultErrorNotification()
           AccountViewState.Error(
               reason = Reason.GENERAL,
               buttonState = ButtonState.Cta
           )
       }
       // Reached only for failures that are not cancellations. After a cancellation the screen
       // keeps its Loading or Progress state.
       setState { AccountMavericksState(errorState) }
    }

    /**
     * Shows SignedIn on the caller's word, without asking AuthManager again.
     */
    fun onAuthenticatedSuccessfully() {
        viewModelScope.launch {
            setState { AccountMavericksState(AccountViewState.SignedIn) }
        }
    }
    /**
     * Shows the error screen again with a Progress button while the check runs. The check's result
     * or failure then replaces this state.
     */
    fun refreshAccountPageAfterError() {
        setState {AccountMavericksState(AccountViewState.Error(reason = Reason.GENERAL, ButtonState.Progress)) }
        viewModelScope.launch {
            refreshAuthenticationStatus()
        }
    }

    /**
     * Runs at start-up when the network is already connected, and on retry. It sets no Loading
     * state itself, so whatever state was showing stays until the result arrives.
     */
    private suspend fun refreshAuthenticationStatus() {
        val authStatusResult = authManager.isAuthenticated()
        authStatusResult.onSuccess { isAuthenticated ->
            if (isAuthenticated) {
                setState { AccountMavericksState(AccountViewState.SignedIn) }
            } else {
                setState {
                    AccountMavericksState(
                        AccountViewState.SignedOut(
                            forceSignIn = false,
                            isPaybackEnabled = storeConfiguration.isPaybackEnabled,
                            supportHotlineConfig = storeConfiguration.supportHotlineConfiguration,
                        ))
                }
            }
        }

        authStatusResult.exceptionOrNull()?.let { throwable ->
           onAuthFailure(throwable)
        }
    }

    /**
     * Logs out, then shows SignedOut with forceSignIn true, unlike the false set when a check
     * finds no session. Nothing here checks the outcome of logout.
     */
    fun signOut() {
        authManager.logout()
        setState {
            AccountMavericksState(
                    AccountViewState.SignedOut(
                        forceSignIn = true,
                        isPaybackEnabled = storeConfiguration.isPaybackEnabled,
                        supportHotlineConfig = storeConfiguration.supportHotlineConfiguration,
                    ))
        }
    }

    /**
     * create ignores both viewModelContext and state and returns the instance Koin resolves for
     * AccountViewModel. Its constructor arguments therefore come from Koin.
     */
    companion object : MavericksViewModelFactory<AccountViewModel, AccountMavericksState> {
        override fun create(

            viewModelContext: ViewModelContext,
            state: AccountMavericksState
        ): AccountViewModel =

            KoinJavaComponent.get(AccountViewModel::class.java)
    }
}
