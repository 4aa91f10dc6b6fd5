/*
 * Drives the account overview screen as a Mavericks view model: on creation it loads the user's
 * profile and the store configuration and turns the result into a Loading, Error or Content view
 * state. Loads run in one tracked job, so a new load cancels the previous one. A collector on
 * network status starts a reload whenever the connection becomes available. Failures are logged
 * and also shown as in-app notifications, with network failures kept apart from other failures,
 * while the fixed list of overview entries goes into every Content state.
 */
package com.lansafen.mobile.features.account.impl.overview.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.account.impl.overview.repository.ProfileDataRepository
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class AccountOverviewViewModel(
    initialState: AccountOverviewMavericksState,
    private val profileRepository: ProfileDataRepository,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    remoteConfigurationProvider: RemoteConfigurationProvider
) : MavericksViewModel<AccountOverviewMavericksState>(initialState) {

    /**
     * Mavericks builds the view model through this factory; create ignores the passed context and
     * state and takes the instance from Koin, so the Koin definition decides the initial state and
     * the dependencies.
     */
    companion object : MavericksViewModelFactory<AccountOverviewViewModel, AccountOverviewMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AccountOverviewMavericksState
        ): AccountOverviewViewModel = KoinJavaComponent.get(AccountOverviewViewModel::class.java)

        override fun initialState(viewModelContext: ViewModelContext): AccountOverviewMavericksState? = null
    }

    /**
     * Nine entries in fixed order; the select-store flag is read from remote configuration only
     * once, at construction, so a later configuration change does not reach this list until a new
     * view model is created.
     */
    val overviewItems = arrayListOf(
        AccountOverviewItem.Profile(),
        AccountOverviewItem.Orders(),
        AccountOverviewItem.Reviews(),
        AccountOverviewItem.Newsletter(),
        AccountOverviewItem.Share(),
        AccountOverviewItem.Support(),
        AccountOverviewItem.ContactForm(),
        AccountOverviewItem.AppReview(),
        AccountOverviewItem.SelectStore(remoteConfigurationProvider.getRemoteConfiguration().isSelectStoreFeatureEnabled)
    )

    /**
     * Holds the current load so loadData can cancel it before starting another; it is null until
     * the first load starts.
     */
    private var loadJob: Job? = null

    init {
        // The first load starts at once, before the network collector is set up; later reloads
        // come only from that collector.
        loadData()
        subscribeToNetworkState()
    }

    private fun loadData() {
        // Cancelling first keeps an older load from finishing after a newer one and overwriting
        // its state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each setState here builds a new state rather than copying the previous one, so only
            // the given viewState is carried.
            setState { AccountOverviewMavericksState(viewState = AccountOverviewViewState.Loading) }
            // Only the repository call moves to the IO dispatcher; the rest of the coroutine stays
            // on the view model scope's dispatcher.
            val profileResult = withContext(Dispatchers.IO) { profileRepository.getProfile() }
            // The configuration is read whatever the profile result is, but only the Success
            // branch uses it.
            val config = storeConfigurationProvider.getConfiguration()
            when (profileResult) {
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(profileResult.exception)
                    // A network exception gets the fallback notification and the NETWORK reason;
                    // any other exception gets the default notification and the GENERAL reason. A
                    // Cancelled result is only logged, so the state stays Loading.
                    if (profileResult.exception is DataSourceException.Network) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                        setState { AccountOverviewMavericksState(viewState = AccountOverviewViewState.Error(AccountOverviewViewState.Error.Reason.NETWORK)) }
                    } else {
                        inAppNotificationManager.pushDefaultErrorNotification()
                        setState { AccountOverviewMavericksState(viewState = AccountOverviewViewState.Error(AccountOverviewViewState.Error.Reason.GENERAL)) }
                    }
                }

                is DomainResult.Success -> {
                    setState {
                        AccountOverviewMavericksState(
                            viewState = AccountOverviewViewState.Content(
                                profileInfoData = profileResult.data,
                                overviewItems = overviewItems,
                                hotlineConfiguration = config.supportHotlineConfiguration,
                                isPaybackEnabled = config.isPaybackEnabled
                            )
                        )
                    }
                }

                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request account overview load data")
            }
        }
    }

    // Reloads the overview whenever the connection becomes available again.
    private fun subscribeToNetworkState() {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope, and every status other than
            // ConnectionAvailable is ignored.
            networkConnectivityObserver.networkStatus.collect { status ->
                if (status == NetworkStatusEvent.ConnectionAvailable) {
                    // Each available event starts a new load and cancels any load still in
                    // flight, so only the newest load sets the final state.
                    loadData()
                }
            }
        }
    }
}
