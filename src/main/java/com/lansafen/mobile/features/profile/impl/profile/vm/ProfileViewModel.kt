/*
 * Loads the signed-in customer's profile and exposes it as Mavericks state plus a stream of
 * one-off error events. loadData first resets the state to Loading, then checks authentication
 * and, only when that check succeeds with true, asks the repository for the profile. The result
 * becomes Content, an error event or a debug log. refreshProfileOnPull records an analytics event
 * before running the same load. Instances come from Koin through the companion factory.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.profile.impl.profile.repository.ProfileRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class ProfileViewModel(
    initialState: ProfileMavericksState,
    private val profileRepository: ProfileRepository,
    private val authManager: AuthManager,
    private val analytics: Analytics
) : MavericksViewModel<ProfileMavericksState>(initialState) {

    /**
     * A rendezvous channel makes trySend deliver only if a collector of eventFlow is waiting at
     * that moment; otherwise the event is dropped, and each event reaches one collector.
     */
    private val events = Channel<ProfileEvent>(Channel.RENDEZVOUS)
    val eventFlow = events.receiveAsFlow()

    fun loadData() {
        // Each call replaces the whole state, so earlier content and the refresh flag are cleared
        // before the request starts.
        setState {
            ProfileMavericksState(viewState = ProfileViewState.Loading)
        }
        viewModelScope.launch {
            val isLoggedInResult = authManager.isAuthenticated()
            // A failed check and a check that returned false both count as not signed in: an error
            // event is sent and the state stays Loading.
            if (isLoggedInResult.isFailure || isLoggedInResult.getOrNull() == false) {
                events.trySend(ProfileEvent.Error)
                return@launch
            }
            when (val profileResult = profileRepository.getProfile()) {
                is DomainResult.Error -> {
                    events.trySend(ProfileEvent.Error)
                    // Going back to the default state leaves viewState as Loading.
                    setState { ProfileMavericksState(isRefreshing = false) }
                }

                is DomainResult.Success -> {
                    setState {
                        // The address book entry is enabled only when there is a default address;
                        // for example, defaultAddress = null gives AddressBook(isEnabled = false).
                        val content = profileResult.data.let { profile ->
                            ProfileViewState.Content(
                                profile = profile,
                                items = listOf(
                                    ProfileItem.EditData(),
                                    ProfileItem.ChangePassword(),
                                    ProfileItem.AddressBook(isEnabled = profile.defaultAddress != null),
                                    ProfileItem.RemoveAccount(),
                                )
                            )
                        }
                        ProfileMavericksState(viewState = content, isRefreshing = false)
                    }
                }

                is DomainResult.Cancelled -> {
                    // A cancelled request changes no state and sends no event, so the screen keeps
                    // the Loading state.
                    ABLogger.debugWithException(
                        message = "Cancelled request load profile data",
                        throwable = profileResult.exception,
                    )
                }
            }
        }
    }

    fun refreshProfileOnPull(screenName: String) {
        // The analytics event is tracked once per pull, before any state change.
        analytics.trackEvent(
            AnalyticsEvent.PullToRefreshEvent(
                screenName = screenName,
            )
        )
        setState {
            ProfileMavericksState(isRefreshing = true)
        }
        loadData()
    }

    companion object : MavericksViewModelFactory<ProfileViewModel, ProfileMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ProfileMavericksState
        ): ProfileViewModel {
            // The state argument is not used; Koin builds the view model with the initial state
            // its own definition supplies.
            return KoinJavaComponent.get(ProfileViewModel::class.java)
        }
    }
}
