/*
 * Keeps the address suggestion state in a Mavericks view model that switches between Loading,
 * Error, Content and NoContent. requestAddressSuggestions sets Loading, cancels an earlier request
 * still running, waits one second, then queries the repository and turns the result into state.
 * discardSuggestions resets the state to NoContent. The requestJob field links one call to the
 * next.
 */
package com.lansafen.mobile.features.address_suggestions.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestionMavericksState
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestionViewState
import com.lansafen.mobile.features.address_suggestions.impl.repository.AddressSuggestionsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get
import kotlin.time.Duration.Companion.milliseconds

class AddressSuggestionViewModel(
    initialState: AddressSuggestionMavericksState,
    private val repository: AddressSuggestionsRepository
) : MavericksViewModel<AddressSuggestionMavericksState>(initialState) {

    /**
     * Starts as an active, empty Job, so the first call's cancel does nothing else.
     */
    private var requestJob: Job = Job()

    companion object : MavericksViewModelFactory<AddressSuggestionViewModel, AddressSuggestionMavericksState> {

        // Ignores the given context and state and takes the instance from Koin, which supplies its
        // initial state and repository.
        override fun create(viewModelContext: ViewModelContext, state: AddressSuggestionMavericksState): AddressSuggestionViewModel = get(AddressSuggestionViewModel::class.java)
    }

    fun discardSuggestions() {
        setState { AddressSuggestionMavericksState.of(AddressSuggestionViewState.NoContent) }
    }

    suspend fun requestAddressSuggestions(
        street: String?,
        city: String?,
        postCode: String?,
        country: String?
    ) {
        // Loading is set at once, before the one-second wait.
        setState { AddressSuggestionMavericksState.of(AddressSuggestionViewState.Loading) }

        // coroutineScope suspends the caller until the launched job ends, so each call returns
        // only when its own request finishes or is cancelled.
        coroutineScope {
            // If a newer call cancels this job during the delay, delay throws cancellation and the
            // repository is never queried, which debounces input.
            if (requestJob.isActive) {
                requestJob.cancel()
            }

            requestJob = launch {
                // Debounce rapid input changes before querying
                delay(1000.milliseconds)

                // Null inputs are sent as empty strings.
                val response = repository.getAddressSuggestions(
                    countryCode = country.orEmpty(),
                    state = street.orEmpty(),
                    zipCode = postCode.orEmpty(),
                    city = city.orEmpty(),
                )
                when (response) {

                    is DomainResult.Cancelled -> {
                        // Only logged, so the state stays Loading.
                        ABLogger.debug("Cancelled request address suggestions")
                    }

                    is DomainResult.Error -> {
                        ABLogger.errorFromThrowable(response.exception)
                        // Network failures get NETWORK as the reason, and any other exception gets
                        // GENERAL.
                        if (response.exception is DataSourceException.Network) {
                            setState {
                                AddressSuggestionMavericksState.of(
                                    AddressSuggestionViewState.Error(AddressSuggestionViewState.Error.Reason.NETWORK)
                                )
                            }
                        } else {
                            setState {
                                AddressSuggestionMavericksState.of(
                                    AddressSuggestionViewState.Error(AddressSuggestionViewState.Error.Reason.GENERAL)
                                )
                            }
                        }
                    }

                    is DomainResult.Success -> {
                        setState {
                            // If any suggestion matched the input, nothing is shown. For example,
                            // three suggestions with one match give NoContent, and three with none
                            // give Content with all three.
                            val matchedInput = response.data.any { suggestion -> suggestion.matchedInput }

                            AddressSuggestionMavericksState.of(
                                if (matchedInput) {
                                    AddressSuggestionViewState.NoContent
                                } else {
                                    AddressSuggestionViewState.Content(response.data)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
