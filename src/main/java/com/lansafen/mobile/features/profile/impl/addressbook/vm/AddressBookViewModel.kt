/*
 * Mavericks view model for an address book screen: on creation it checks authentication, fetches
 * the address book and the profile, and publishes either a sorted list of items or a one-shot
 * error event. Deleting an address and choosing the primary address each run on the IO dispatcher,
 * raise isInProgress around the repository call and then lower it. Item edits go through
 * updateAddressBook, which only changes state that is already Content. Load calls replace the
 * whole state with Loading first, so any content is lost until loadData finishes.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.profile.impl.addressbook.repository.AddressBookRepository
import com.lansafen.mobile.features.profile.impl.profile.repository.ProfileRepository
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class AddressBookViewModel(
    initialState: AddressBookMavericksState,
    private val addressBookRepository: AddressBookRepository,
    private val profileRepository: ProfileRepository,
    private val authManager: AuthManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val analytics: Analytics
) : MavericksViewModel<AddressBookMavericksState>(initialState) {

    /**
     * Created with default capacity, so trySend delivers an event only if a collector is waiting
     * at that moment; it is not buffered for later.
     */
    private val events = Channel<AddressBookEvent>()
    /**
     * receiveAsFlow hands each event to one collector, not to all of them.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Starts loading as soon as the view model is built, so the first rendered state is Loading.
     */
    init {
        loadAddressBook()
    }

    /**
     * Marks the item deleted instead of removing it from the list; on Cancelled the item is left
     * untouched and only isInProgress is reset.
     */
    fun deleteAddress(listItem: AddressBookListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAddressBook { currentContent ->
                currentContent.copy(isInProgress = true)
            }

            // Holds the in-progress state for one second before the request starts.
            delay(1000)

            val result = addressBookRepository.removeAddress(listItem.data.id)

            when (result) {
                is DomainResult.Success -> {
                    // The Boolean from the repository becomes isDeleted, so a false success leaves
                    // the item visible.
                    val isSuccess = result.data
                    updateAddressBook { currentContent ->
                        replaceItem(currentContent, listItem, isDeleted = isSuccess)
                    }
                }
                is DomainResult.Error -> {
                    // Unlike setPrimaryAddress, a delete error also shows the default error
                    // notification to the user.
                    ABLogger.errorFromThrowable(result.exception)
                    inAppNotificationManager.pushDefaultErrorNotification()

                    updateAddressBook { currentContent ->
                        replaceItem(currentContent, listItem, isDeleted = false)
                    }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request delete address")
                }
            }

            updateAddressBook { currentContent ->
                currentContent.copy(isInProgress = false)
            }
        }
    }

    fun loadAddressBook() {
        // Replaces the whole state, so any previous content and refresh flag are dropped until
        // loadData sets new state.
        setState { AddressBookMavericksState(AddressBookViewState.Loading) }
        loadData()
    }

    fun refreshAddressBookOnPull(screenName: String) {
        val event = AnalyticsEvent.PullToRefreshEvent(
            screenName = screenName
        )
        // Tracks the pull-to-refresh event before any loading starts.
        analytics.trackEvent(event = event)

        // Same as loadAddressBook but with isRefreshing set, which loadData clears on success or
        // error.
        setState { AddressBookMavericksState(AddressBookViewState.Loading, isRefreshing = true) }
        loadData()
    }

    fun setPrimaryAddress(listItem: AddressBookListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAddressBook { currentContent ->
                currentContent.copy(isInProgress = true)
            }

            val addressId = listItem.data.id

            val result = addressBookRepository.updatePrimaryAddress(addressId)

            when (result) {
                is DomainResult.Success -> {
                    val isSuccess = result.data
                    // A false success leaves the items as they were.
                    if (isSuccess) {
                        // Example: with A as delivery address and B chosen, A becomes
                        // isDeliveryAddress false and deletable, B becomes true and not deletable;
                        // the list is not re-sorted, so B keeps its position.
                        updateAddressBook { currentContent ->
                            val newItems = currentContent.items.map { item ->
                                item.copy(
                                    data = item.data.copy(
                                        isDeliveryAddress = item.data.id == addressId
                                    ),
                                    isDeleteEnabled = item.data.id != addressId
                                )
                            }
                            currentContent.copy(items = newItems)
                        }

                    }
                }
                is DomainResult.Error -> {
                    // Errors are only logged here; no notification is pushed.
                    ABLogger.errorFromThrowable(result.exception)
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request set primary data")
                }
            }

            updateAddressBook { currentContent ->
                currentContent.copy(isInProgress = false)
            }
        }
    }

    /**
     * Builds a new state from the view state alone, so other fields such as isRefreshing take the
     * constructor defaults; Loading or other non-Content states pass through unchanged.
     */
    fun updateAddressBook(transform: (AddressBookViewState.Content) -> AddressBookViewState.Content) {
        setState {
            val currentViewState = viewState
            val newViewState = if (currentViewState is AddressBookViewState.Content) {
                transform(currentViewState)
            } else {
                currentViewState
            }
            AddressBookMavericksState(newViewState)
        }
    }

    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed check is treated the same as being logged out, and the state stays as the
            // caller set it.
            val isLoggedInResult = authManager.isAuthenticated()
            if (isLoggedInResult.isFailure || isLoggedInResult.getOrNull() == false) {
                events.trySend(AddressBookEvent.Error)
                return@launch
            }

            // The two requests run one after the other, not in parallel.
            val addressBookResult = addressBookRepository.getAddressBook()
            val profileResult = profileRepository.getProfile()

            val result = profileResult.zip(addressBookResult)

            when (result) {
                is DomainResult.Success -> {
                    // The cast expects the zipped data as a Pair of the profile first and the
                    // address list second.
                    val (profile, addressBook) = result.data as Pair<Profile, List<AddressBookItem>>
                    // An empty address book sets no state, so the screen keeps the Loading state
                    // set by the caller.
                    if (addressBook.isNotEmpty()) {
                        setState {
                            // The delivery address cannot be deleted, and the Boolean sort puts it
                            // first while keeping the order of the rest.
                            val addressBookItems = addressBook.map { item ->
                                AddressBookListItem(
                                    data = item,
                                    isDeleted = false,
                                    isDeleteEnabled = !item.isDeliveryAddress
                                )
                            }.sortedByDescending { item ->
                                item.data.isDeliveryAddress
                            }
                            // Requires profile.defaultAddress to be non-null; a null value throws
                            // here.
                            AddressBookMavericksState(
                                AddressBookViewState.Content(
                                    items = addressBookItems,
                                    predefinedCountry = profile.defaultAddress!!.country,
                                    isInProgress = false
                                ),
                                isRefreshing = false
                            )
                        }
                    }
                }
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)
                    events.trySend(AddressBookEvent.Error)
                    // Replaces the state with constructor defaults apart from isRefreshing.
                    setState { AddressBookMavericksState(isRefreshing = false) }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request load data")
                }
            }
        }
    }

    /**
     * Matches by id rather than by equality, so a stale copy of the item still finds its current
     * entry; if no entry matches, the content is returned unchanged.
     */
    private fun replaceItem(
        content: AddressBookViewState.Content,
        item: AddressBookListItem,
        isDeleted: Boolean
    ): AddressBookViewState.Content {
        val toReplace = content.items.find { addressBookItem ->
            addressBookItem.data.id == item.data.id
        }
        var newContent = content

        if (toReplace != null) {
            val addressBookListItem = toReplace.copy(
                isDeleted = isDeleted,
                isDeleteEnabled = !toReplace.data.isDeliveryAddress
            )
            // Passes the instance found in the list so replaceEqual can match it.
            val newList = content.items.replaceEqual(oldValue = toReplace, newValue = addressBookListItem)
            newContent = content.copy(items = newList)
        }
        return newContent
    }

    companion object : MavericksViewModelFactory<AddressBookViewModel, AddressBookMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: AddressBookMavericksState
        ): AddressBookViewModel {
            // Ignores the given context and state and resolves the view model from Koin, so its
            // initial state comes from the Koin definition.
            return KoinJavaComponent.get<AddressBookViewModel>(AddressBookViewModel::class.java)
        }

        override fun initialState(viewModelContext: ViewModelContext): AddressBookMavericksState? {
            // Returns null, so this factory supplies no initial state of its own.
            return null
        }
    }
}
