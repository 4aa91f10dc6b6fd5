/*
 * Drives a search suggestion screen by turning typed text into view state and one-shot navigation
 * events. Text goes into a state flow that init collects: queries of three or more characters
 * fetch remote suggestions, and shorter ones only filter the stored search history. Each new query
 * cancels the previous request job, which holds the latest query's job. Selecting a query or a
 * product can record history in shared preferences, emits an event on a shared flow and resets the
 * state. History is read and written through synchronized helpers that keep at most ten entries.
 */
package com.lansafen.mobile.features.search_suggestions.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.collections.takeFirst
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent.SearchMethod
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.search_suggestions.impl.model.SearchEvent
import com.lansafen.mobile.features.search_suggestions.impl.model.SearchSuggestionsViewState
import com.lansafen.mobile.features.search_suggestions.impl.repository.SearchSuggestionsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Dependencies arrive through the constructor, which the companion factory resolves from Koin.
 */
class SearchSuggestionViewModel(
    initialState: SearchSuggestionsViewState,
    private val repository: SearchSuggestionsRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val sharedPrefManager: SharedPreferencesManager,
    private val analytics: Analytics
) : MavericksViewModel<SearchSuggestionsViewState>(initialState) {

    /**
     * With no replay or buffer, an event emitted while no collector is subscribed is dropped, and
     * emit suspends until current subscribers take it.
     */
    private val searchEvents = MutableSharedFlow<SearchEvent>()
    val searchEventsFlow = searchEvents.asSharedFlow()

    /**
     * Starts as an empty string, so init takes the short-query branch once at start: "".split(" ")
     * gives [""], every history item contains "", and the full history is shown.
     */
    private val queryState = MutableStateFlow("")

    /**
     * Holds the request for the most recent long query, so the next query can cancel it.
     */
    private var suggestionsJob: Job? = null

    init {
        viewModelScope.launch {
            // Runs once per distinct query value, cancelling the previous request before either
            // branch so an older fetch cannot finish after a newer one starts.
            queryState.collect { query ->
                suggestionsJob?.cancel()
                // Remote suggestions are requested only for queries of at least 3 characters
                if (query.length >= 3) {
                    // Hides the call-to-action while a request runs; the success branch shows it
                    // again.
                    setState { copy(isLoading = true, isCtaVisible = false) }

                    suggestionsJob = viewModelScope.launch {
                        val result = repository.getSearchSuggestions(query, 3, 3)
                        // If a newer query cancelled this job while the repository call was
                        // running, this throws CancellationException and the stale result is never
                        // written to state.
                        ensureActive()
                        when (result) {
                            is DomainResult.Error -> {
                                val exception = result.exception
                                ABLogger.errorFromThrowable(exception)

                                // Network failures get the fallback notification and all other
                                // failures get the default one.
                                if (exception is DataSourceException.Network) {
                                    inAppNotificationManager.pushFallbackErrorNotification()
                                } else {
                                    inAppNotificationManager.pushDefaultErrorNotification()
                                }
                                // Only the loading flag changes, so the previous query and
                                // suggestions stay on screen after an error.
                                setState { copy(isLoading = false) }
                            }

                            is DomainResult.Success -> {
                                val searchSuggestions = result.data

                                // Splits on single spaces: "red shoes" gives ["red", "shoes"], so
                                // history item "Shoes for kids" matches ignoring case. A double
                                // space yields an empty token, which matches every item.
                                val tokens = query.split(" ")

                                // Keeps at most two matching history entries and three query and
                                // three product suggestions, while the total count comes
                                // unshortened from the repository.
                                setState {
                                    copy(
                                        query = query,
                                        searchHistory = getSearchHistory().filter { searchHistoryItem ->
                                            tokens.any { token ->
                                                searchHistoryItem.contains(token, ignoreCase = true)
                                            }
                                        }.takeFirst(2),
                                        topQuerySuggestions = searchSuggestions.querySuggestions.takeFirst(
                                            3
                                        ),
                                        topProductSuggestions = searchSuggestions.productSuggestions.takeFirst(
                                            3
                                        ),
                                        totalProductSuggestionsCount = searchSuggestions.totalItems,
                                        isLoading = false,
                                        isCtaVisible = true
                                    )
                                }
                            }

                            is DomainResult.Cancelled -> {
                                // A cancelled request only clears the loading flag.
                                ABLogger.debug("Cancelled request search suggestions")
                                setState { copy(isLoading = false) }
                            }
                        }
                    }
                } else {
                    // Below three characters no request runs; history uses the same token matching
                    // but with no count limit, and all remote suggestions are cleared.
                    val tokens = query.split(" ")

                    setState {
                        copy(
                            query = query,
                            searchHistory = getSearchHistory().filter { searchHistoryItem ->
                                tokens.any { token ->
                                    searchHistoryItem.contains(token, ignoreCase = true)
                                }
                            },
                            topQuerySuggestions = emptyList(),
                            topProductSuggestions = emptyList(),
                            totalProductSuggestionsCount = 0,
                            isLoading = false,
                            isCtaVisible = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the text typed in the search field; suggestions are loaded from three characters on.
     */
    fun onQueryChanged(query: String) {
        // StateFlow ignores a value equal to the current one, so setting the same text twice
        // triggers no new collection.
        queryState.value = query
    }

    /**
     * Removes one entry from the stored history and from the shown list.
     */
    fun onDeleteSearchHistoryItem(item: String) {
        // Stored history is reloaded and filtered, while the shown list is filtered in place so
        // the current query filter stays applied.
        saveSearchHistory(getSearchHistory().filterNot { it == item }.toMutableList())
        setState { copy(searchHistory = searchHistory.filterNot { it == item }) }
    }

    /**
     * Synchronized on this view model so reads and writes of preferences from different coroutines
     * do not interleave.
     */
    @Synchronized
    private fun getSearchHistory() = sharedPrefManager.getSearchHistory()

    /**
     * Newest entries sit at index 0, so take(10) drops the oldest ones beyond ten.
     */
    @Synchronized
    private fun saveSearchHistory(list: MutableList<String>) =
        sharedPrefManager.saveSearchHistory(
            list.take(10)
        )

    /**
     * Records the query, then emits a product-search event carrying the given method's value and
     * clears the screen state.
     */
    fun handleSearchByQuery(query: String, method: SearchMethod) {
        addToSearchHistory(query)

        viewModelScope.launch {
            searchEvents.emit(
                value = SearchEvent.OpenProductSearch(
                    searchQuery = query,
                    method = method.value
                )
            )
        }

        resetState()
    }

    fun onSearchQuerySelected(query: String) {
        addToSearchHistory(query)

        // The decision uses the state as it is when this runs: exactly one product suggestion
        // opens that product directly and logs a search with one result, otherwise a query search
        // opens.
        withState { state ->
            viewModelScope.launch {
                searchEvents.emit(
                    value = if (state.topProductSuggestions.size == 1) {
                        analytics.trackEvent(
                            AnalyticsEvent.Search(
                                query = query,
                                numberOfResults = 1,
                                screenName = SCREEN_NAME,
                                searchMethod = SearchMethod.PRODUCT_SUGGESTION
                            )
                        )

                        SearchEvent.OpenProductDetails(
                            sku = state.topProductSuggestions.first().sku
                        )
                    } else {
                        SearchEvent.OpenProductSearch(
                            searchQuery = query,
                            method = SearchMethod.QUERY_SEARCH.value
                        )
                    }
                )
            }

            resetState()
        }
    }

    /**
     * Unlike the other selection paths, this one does not add the query to history; the logged
     * result count is the number of shown product suggestions, at most three.
     */
    fun onSuggestedProductSelected(query: String, sku: String) {
        withState { state ->
            viewModelScope.launch {
                analytics.trackEvent(
                    AnalyticsEvent.Search(
                        query = query,
                        numberOfResults = state.topProductSuggestions.size,
                        screenName = SCREEN_NAME,
                        searchMethod = SearchMethod.PRODUCT_SUGGESTION
                    )
                )
                searchEvents.emit(
                    value = SearchEvent.OpenProductDetails(
                        sku = sku
                    )
                )
            }

            resetState()
        }
    }

    /**
     * Removes entries equal to the query ignoring case, then puts the lowercased query first:
     * history ["Shoes", "hat"] with "SHOES" becomes ["shoes", "hat"], and saving trims the list to
     * ten.
     */
    private fun addToSearchHistory(query: String) {
        val newList = getSearchHistory().filterNot {
            it.equals(query, ignoreCase = true)
        }.toMutableList()

        newList.add(0, query.lowercase())

        saveSearchHistory(newList)
    }

    private fun resetState() {
        // Shows the full stored history again and clears the query, suggestions, loading flag and
        // call-to-action.
        setState {
            copy(
                query = "",
                searchHistory = getSearchHistory(),
                topQuerySuggestions = emptyList(),
                topProductSuggestions = emptyList(),
                totalProductSuggestionsCount = 0,
                isLoading = false,
                isCtaVisible = false
            )
        }
    }

    companion object : MavericksViewModelFactory<SearchSuggestionViewModel, SearchSuggestionsViewState> {
        /**
         * Sent as the screen name in every search analytics event from this view model.
         */
        private const val SCREEN_NAME = "search_suggestions"

        override fun create(
            viewModelContext: ViewModelContext,
            state: SearchSuggestionsViewState
        ): SearchSuggestionViewModel {
            // The state passed in by Mavericks is not used; the instance and its initial state
            // come from the Koin container.
            val viewModel = KoinJavaComponent.get<SearchSuggestionViewModel>(SearchSuggestionViewModel::class.java)

            return viewModel
        }
    }
}
