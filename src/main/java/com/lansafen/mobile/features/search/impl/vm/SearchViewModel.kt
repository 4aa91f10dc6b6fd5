/*
 * Runs a product search screen, by free-text query or by category, with paged results, filters and
 * sorting kept partly in Mavericks state and partly in mutable fields. An initial search call
 * picks the request factories, loads sorting and filter options, stores the page request in
 * searchRequest and loads the first page. That lambda is kept in pendingInitialSearch, so network
 * recovery or a retry can run it again. Filter and sorting changes reset the page counter and
 * product list, set a loading state and reload through loadSearchResultPage, which cancels any
 * running page job. Filter edits also ask for a live item count on a separate job, and showError
 * turns failures into in-app notifications plus an error state.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.search.impl.filter.model.SearchFilter
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.filter.vm.SortingViewState
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewEvent
import com.lansafen.mobile.features.search.impl.model.SearchViewState
import com.lansafen.mobile.features.search.impl.repository.CategorySearchSortingRepository
import com.lansafen.mobile.features.search.impl.repository.ProductSearchRepository
import com.lansafen.mobile.features.search.impl.repository.SearchFiltersRepository
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.SortingConfiguration
import com.lansafen.mobile.features.store_config.model.SortingOption
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.repositories.api.ProductSearchRepositoryNew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException

/**
 * Every repository and service comes in through the constructor; the companion factory resolves
 * the instance through Koin instead of building it directly.
 */
internal class SearchViewModel(
    initialState: SearchMavericksState,
    private val productSearchRepository: ProductSearchRepository,
    internal val productSearchRepositoryNew: ProductSearchRepositoryNew,
    private val searchFiltersRepository: SearchFiltersRepository,
    private val categorySearchSortingRepository: CategorySearchSortingRepository,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val wishlistManager: WishlistTaskManager,
    internal val analytics: Analytics,
    private val inStockSubscriptionManager: InStockSubscriptionManager,
    private val remoteConfigurationProvider: RemoteConfigurationProvider
) : MavericksViewModel<SearchMavericksState>(initialState) {

    /**
     * Set only inside the query-based initial search, so it stays null for category searches.
     */
    internal var query: String? = null
    /**
     * Set to true by initialSearchByQuery even when that call returns early, and never set back to
     * false in this class.
     */
    internal var isQuerySearch = false
    /**
     * The source passed to the latest query search; category searches leave it untouched.
     */
    internal var searchMethod: String = ""

    /**
     * Page request chosen by the initial search. Its initialization also works as a marker: it is
     * assigned only after sorting and filters have loaded, so an initial search that failed
     * earlier leaves it unset and onNetworkAvailable runs the whole initial search again instead
     * of paging.
     */
    private lateinit var searchRequest: suspend (
        page: Int,
        pageSize: Int,
        filters: List<SearchFilterValue>,
        sorting: SortingOption
    ) -> DomainResult<ProductSearchResult>

    private lateinit var filterRequest: suspend () -> DomainResult<List<SearchFilter>>
    private lateinit var filterItemCountRequest: suspend (List<FilterViewState>) -> DomainResult<Int>
    /**
     * Latest initial-search lambda, kept so onNetworkAvailable can run it again.
     */
    private var pendingInitialSearch: (suspend () -> Unit)? = null

    /**
     * Paging fields; every reload path resets them to the first page and an empty list before it
     * sends a request.
     */
    internal var productList: List<ProductCard> = emptyList()
    internal var currentPage = DEFAULT_PAGE_INDEX_START
    /**
     * Rendezvous channel exposed as a flow; receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<SearchViewEvent>()
    val eventFlow: Flow<SearchViewEvent> = eventChannel.receiveAsFlow()
    /**
     * Both are assigned by the initial search, and reading them earlier throws. The same applies
     * to the default arguments of loadSearchResultPage, which read them.
     */
    internal lateinit var filterViewStates: List<FilterViewState>
    internal lateinit var sortingViewState: SortingViewState
    /**
     * Count restored into filterItemCount when filter changes are discarded or a sorting is
     * applied.
     */
    internal var originalItemCount: Int = 0
    internal var filterItemCount: Int? = null
    /**
     * Handles to the running page load and count request, kept so that a new request can cancel
     * the previous one.
     */
    private var searchJob: Job? = null
    private var loadFilterJob: Job? = null
    internal var wishlistTask: WishlistTaskManager.Task? = null

    /**
     * Both subscriptions run in viewModelScope for the life of the view model.
     */
    init {
        viewModelScope.launch {
            subscribeToNetworkState()
        }
        subscribeToInStockSubscriptionEvents()
    }

    /**
     * Suspends for as long as the network status flow is collected.
     */
    private suspend fun subscribeToNetworkState() {
        networkConnectivityObserver.networkStatus.collect(NetworkStateCollector(this))
    }

    private fun subscribeToInStockSubscriptionEvents() {
        viewModelScope.launch {
            inStockSubscriptionManager.observeSubscriptions().collect(InStockSubscriptionEventCollector(this@SearchViewModel))
        }
    }

    /**
     * Parses a query-style string into sorting and filter selections. Because it splits on both &
     * and ?, "?sort=price&filters[color]=red,blue" yields sort to price and filters[color] to
     * red,blue. Pieces without = are dropped, and only the first = separates key from value.
     */
    private fun applyUrlParameters(parameters: String) {
        val parameterMap = parameters
            .split("&", "?")
            .filter { it.isNotEmpty() }
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

        // Map url param for sorting
        parameterMap[URL_PARAM_SORTING]?.let { field ->
            val option = sortingViewState.options.firstOrNull {
                // Falls back to the current default when no option matches the URL value.
                it.option.sortSpecification == field
            } ?: sortingViewState.default

            // Only the default changes, and that default is what loadSearchResultPage sends as the
            // sorting option.
            sortingViewState = sortingViewState.copy(default = option)
        }

        // Map url params for filters
        val filtersParameterMap = parameterMap
            .filter { (key, _) -> Regex("filters\\[.*]").matches(key) }
            .mapKeys { (key, _) -> key.substring(key.indexOf('[') + 1, key.indexOf(']')) }
            .mapKeys { (key, _) -> key.removeSuffix(":range") }
            .mapValues { (_, value) -> value.split(',').toSet() }
            .ifEmpty { null }

        // "filters[price:range]=10,50" becomes key price with values {10, 50}. Keys that don't
        // match the filters pattern are ignored, and an empty result turns into null so the filter
        // states stay as they are.
        filtersParameterMap?.let { filters ->
            filterViewStates = filterViewStates.map { filterViewState ->
                val values = filters[filterViewState.filter.value] ?: return@map filterViewState
                // A multi filter keeps every option whose value appears, a single filter takes the
                // first match, and a range reads the first and last values as its bounds. toSet
                // keeps insertion order, so "10,50" gives 10 to 50, while "10,10" collapses to one
                // value used for both bounds. Bounds that aren't numbers become null.
                when (filterViewState) {
                    is FilterViewState.MultiFilterViewState -> filterViewState.copy(
                        selectedOptions = filterViewState.filter.options
                            .filter { it.value in values }
                    )

                    is FilterViewState.SingleFilterViewState -> filterViewState.copy(
                        selectedOption = filterViewState.filter.options
                            .firstOrNull { it.value in values }
                    )

                    is FilterViewState.RangeFilterViewState -> filterViewState.copy(
                        selectedMinValue = values.firstOrNull()?.toDoubleOrNull(),
                        selectedMaxValue = values.lastOrNull()?.toDoubleOrNull(),
                    )
                }
            }
        }
    }

    /**
     * Tries the category sorting repository first. On error it logs and falls back to the
     * store-wide sorting configuration. Cancellation is rethrown, so the calling initial search
     * stops.
     */
    private suspend fun getSearchSortingViewState(categoryId: Int): SortingViewState {
        return when (val result = categorySearchSortingRepository.getCategorySearchSortingConfig(categoryId)) {
            is DomainResult.Success -> {
                result.data.toSortingViewState()
            }

            is DomainResult.Error -> {
                ABLogger.errorFromThrowable(result.exception)
                storeConfigurationProvider.getConfiguration().sortingConfiguration.toSortingViewState()
            }

            is DomainResult.Cancelled -> {
                ABLogger.debugWithException("Cancelled request category search sorting", result.exception)
                throw result.exception
            }
        }
    }

    /**
     * Runs the stored count request for the given filter states. On success it stores the count
     * and passes it with the filters to the UI action. On failure it resets the submit button
     * before reporting the error. A cancellation is only logged, so filterItemCount keeps its old
     * value.
     */
    private suspend fun loadFilterItemCountResult(filterViewStates: List<FilterViewState>) {
        when (val result = filterItemCountRequest(filterViewStates)) {
            is DomainResult.Success -> {
                val count = result.data
                filterItemCount = count
                withState(UpdateFilterUiAction(filterViewStates, count, this))
            }

            is DomainResult.Error -> {
                withState(SetStateNormalSubmitButtonAction(this))
                showError(result.exception)
            }

            is DomainResult.Cancelled -> {
                ABLogger.debugWithException("requesting filter item count cancelled", result.exception)
            }
        }
    }

    /**
     * Turns loaded filters into view states with nothing selected, sorted by title. Range filters
     * start with NaN selections, which toActiveFilterValues treats as inactive. Errors and
     * cancellations are rethrown, so the initial search stops before searchRequest is assigned.
     */
    private suspend fun loadSearchFilterViewStates(
        filterRequest: suspend () -> DomainResult<List<SearchFilter>>
    ): List<FilterViewState> {
        return when (val result = filterRequest()) {
            is DomainResult.Success -> {
                result.data
                    .map { filter ->
                        when (filter) {
                            is SearchFilter.MultiFilter -> FilterViewState.MultiFilterViewState(
                                filter = filter,
                                selectedOptions = emptyList()
                            )

                            is SearchFilter.RangeFilter -> FilterViewState.RangeFilterViewState(
                                filter = filter,
                                initialMinValue = filter.min,
                                initialMaxValue = filter.max,
                                selectedMinValue = Double.NaN,
                                selectedMaxValue = Double.NaN,
                            )

                            is SearchFilter.SingleFilter -> FilterViewState.SingleFilterViewState(
                                filter = filter,
                                selectedOption = null
                            )
                        }
                    }
                    .sortedBy { it.filter.title }
            }

            is DomainResult.Error -> {
                ABLogger.errorWithThrowable("Failed to load filters.", result.exception)
                throw result.exception
            }

            is DomainResult.Cancelled -> {
                ABLogger.debugWithException("Search filter request was canceled.", result.exception)
                throw result.exception
            }
        }
    }

    /**
     * Does nothing when content is already shown. When searchRequest is still unset and an initial
     * search was recorded, it runs that search again from the start; otherwise it goes through
     * loadNextPage.
     */
    internal suspend fun onNetworkAvailable() {
        val searchContentState = awaitState().viewState

        if (searchContentState is SearchViewState.Content) return

        val pendingRequest = pendingInitialSearch

        if (!::searchRequest.isInitialized && pendingRequest != null) {
            pendingRequest.invoke()
        } else {
            loadNextPage()
        }
    }

    /**
     * Stores the new filters and restarts at the first page with an empty list and a loading
     * state. It then passes the active filter values explicitly instead of relying on the default
     * argument.
     */
    fun applyFilters(filters: List<FilterViewState>) {
        filterViewStates = filters
        currentPage = DEFAULT_PAGE_INDEX_START
        productList = emptyList()
        setState(InitialPageLoadingReducer)
        loadSearchResultPage(filters = filters.toActiveFilterValues())
    }

    /**
     * Clears every selection and routes the cleared list through updateFilters, which updates
     * state and asks for a new count without reloading results.
     */
    fun resetFilters() {
        val resetFilters = filterViewStates
            .map { it.resetFilterState() }
        updateFilters(resetFilters)
    }

    /**
     * Clears every selection, then starts both a count request and a full result reload with the
     * cleared filters.
     */
    fun applyFilterChanges() {
        val filters = filterViewStates
            .map { it.resetFilterState() }
        loadFilterItemCount(filters)
        applyFilters(filters)
    }

    /**
     * Cleared form of each filter kind; range bounds go back to NaN, the same state that
     * loadSearchFilterViewStates builds.
     */
    private fun FilterViewState.resetFilterState(): FilterViewState {
        return when (this) {
            is FilterViewState.MultiFilterViewState -> copy(selectedOptions = emptyList())
            is FilterViewState.SingleFilterViewState -> copy(selectedOption = null)
            is FilterViewState.RangeFilterViewState -> copy(
                selectedMinValue = Double.NaN,
                selectedMaxValue = Double.NaN
            )
        }
    }

    /**
     * Puts back the count captured before editing, then hands the current state to
     * SearchViewModelDiscardFilterChanges1.
     */
    fun discardFilterChanges() {
        filterItemCount = originalItemCount
        withState(SearchViewModelDiscardFilterChanges1(this))
    }

    /**
     * Builds the request values for one filter. A range is clamped to its initial bounds: a
     * selection of 10 to 500 with initial bounds 0 to 300 gives 10 to 300. Before clamping, a
     * missing lower selection counts as 0 and a missing upper one as unbounded.
     */
    private fun FilterViewState.toFilterValues(): List<SearchFilterValue.Option> = when (this) {
        is FilterViewState.SingleFilterViewState -> listOf(
            SearchFilterValue.Option(
                value = selectedOption?.value ?: "",
                valueFrom = null,
                key = this.filter.value
            )
        )

        is FilterViewState.MultiFilterViewState -> selectedOptions.map { option ->
            SearchFilterValue.Option(
                value = option.value,
                valueFrom = null,
                key = option.title
            )
        }

        is FilterViewState.RangeFilterViewState -> listOf(
            SearchFilterValue.Option(
                value = "",
                valueFrom = listOf(
                    maxOf(
                        a = selectedMinValue?.takeIf { it.isFinite() } ?: 0.0,
                        b = initialMinValue?.takeIf { it.isFinite() } ?: 0.0
                    ),
                    minOf(
                        a = selectedMaxValue?.takeIf { it.isFinite() } ?: Double.POSITIVE_INFINITY,
                        b = initialMaxValue?.takeIf { it.isFinite() } ?: 0.0
                    ),
                ),
                key = this.filter.value
            )
        )
    }

    /**
     * Returns null when the option has no raw direction. For example, if price is offered as both
     * asc and desc, each gets a direction. A field offered only once gets null even with asc set,
     * and any raw value other than asc or desc also gives null.
     */
    private fun SortingConfiguration.getSortingDirection(sortingOption: SortingOption): SortingViewState.Direction? {
        return sortingOption.directionRawValue?.let { directionRawValue ->
            // A direction is only shown when the same field is offered more than once
            val sameFieldOptionCount = availableSearchSortingOptions
                .count { it.fieldRawValue == sortingOption.fieldRawValue }

            when (directionRawValue.takeIf { sameFieldOptionCount > 1 }) {
                DIRECTION_DESC -> SortingViewState.Direction.DESC
                DIRECTION_ASC -> SortingViewState.Direction.ASC
                else -> null
            }
        }
    }

    /**
     * The query and category overloads return closures that capture their argument, so later count
     * and filter requests keep using the search they were created for.
     */
    private fun createFilterItemCountRequest(
        query: String
    ): suspend (List<FilterViewState>) -> DomainResult<Int> = { filters ->
        productSearchRepository.queryItemCount(query, filters.toActiveFilterValues())
    }

    private fun createFilterRequest(query: String): suspend () -> DomainResult<List<SearchFilter>> = {
        searchFiltersRepository.getFiltersByQuery(query)
    }

    private fun createFilterItemCountRequest(
        categoryId: Int
    ): suspend (List<FilterViewState>) -> DomainResult<Int> = { filters ->
        productSearchRepository.queryItemCount(categoryId, filters.toActiveFilterValues())
    }

    private fun createFilterRequest(categoryId: Int): suspend () -> DomainResult<List<SearchFilter>> = {
        searchFiltersRepository.getFiltersByCategory(categoryId)
    }

    /**
     * Replaces the count and filter factories on every call, but runs the search only while
     * searchRequest is still unset, so a category search that already loaded is not repeated.
     */
    suspend fun initialSearchByCategory(
        categoryId: Int,
        searchText: String
    ) {
        filterItemCountRequest = createFilterItemCountRequest(categoryId)
        filterRequest = createFilterRequest(categoryId)

        if (!::searchRequest.isInitialized) {
            currentPage = DEFAULT_PAGE_INDEX_START
            productList = emptyList()
            setState(InitialPageLoadingReducer)

            // Order matters here. Sorting and filters must be assigned before applyUrlParameters
            // edits them and before loadSearchResultPage reads them as defaults. A filter error
            // thrown on the way leaves searchRequest unset for the retry path.
            val initialSearchByCategoryMethod: suspend () -> Unit = {
                sortingViewState = getSearchSortingViewState(categoryId)
                filterViewStates = loadSearchFilterViewStates(filterRequest)
                searchRequest = { page, pageSize, filters, sorting ->
                    productSearchRepository.search(categoryId, sorting.directionRawValue, sorting.fieldRawValue, filters, page, pageSize)
                }
                applyUrlParameters(searchText)
                loadSearchResultPage()
            }
            // Recorded before the lambda runs, so a failure inside it can still be retried from
            // onNetworkAvailable.
            pendingInitialSearch = initialSearchByCategoryMethod
            initialSearchByCategoryMethod.invoke()
        }
    }

    /**
     * Unlike the category version, this runs again when isSearchLaunched is true, which is how
     * searchByQuery starts a new search over an existing one. The factories and query flags are
     * set before the early return.
     */
    suspend fun initialSearchByQuery(
        searchText: String,
        isSearchLaunched: Boolean = false,
        searchSource: String,
    ) {
        filterItemCountRequest = createFilterItemCountRequest(searchText)
        filterRequest = createFilterRequest(searchText)
        isQuerySearch = true
        searchMethod = searchSource

        if (::searchRequest.isInitialized && !isSearchLaunched) return

        currentPage = DEFAULT_PAGE_INDEX_START
        productList = emptyList()
        setState(InitialPageLoadingReducer)

        // Takes sorting straight from the store-wide configuration and applies no URL parameters.
        val initialSearchByQueryMethod: suspend () -> Unit = {
            query = searchText
            sortingViewState = storeConfigurationProvider.getConfiguration().sortingConfiguration.toSortingViewState()
            filterViewStates = loadSearchFilterViewStates(filterRequest)
            searchRequest = { page, pageSize, filters, sorting ->
                productSearchRepository.search(searchText, sorting.directionRawValue, sorting.fieldRawValue, filters, page, pageSize)
            }
            loadSearchResultPage()
        }
        pendingInitialSearch = initialSearchByQueryMethod
        initialSearchByQueryMethod.invoke()
    }

    /**
     * Cancels any running count request before starting another, so rapid edits leave a single
     * count request in flight.
     */
    fun loadFilterItemCount(filterViewStates: List<FilterViewState>) {
        loadFilterJob?.takeIf { it.isActive }?.cancel()
        loadFilterJob = viewModelScope.launch {
            loadFilterItemCountResult(filterViewStates)
        }
    }

    /**
     * Lets the state action update the loading state, then loads with currentPage and the current
     * filters and sorting.
     */
    fun loadNextPage() {
        withState(NextPageLoadingAction(this))
        loadSearchResultPage()
    }

    /**
     * Defaults are evaluated on each call, so they pick up the latest searchRequest, currentPage,
     * sorting default and filters. Callers pass explicit values when they have just changed one of
     * those fields.
     */
    internal fun loadSearchResultPage(
        searchRequest: suspend (
            page: Int,
            pageSize: Int,
            filters: List<SearchFilterValue>,
            sorting: SortingOption
        ) -> DomainResult<ProductSearchResult> = this.searchRequest,
        pageIndex: Int = currentPage,
        pageSize: Int = PAGE_SIZE_SEARCH_RESULT,
        sortingOption: SortingOption = sortingViewState.default.option,
        filters: List<SearchFilterValue> = filterViewStates.toActiveFilterValues()
    ) {
        // Only the newest page request keeps running; an earlier active job is cancelled first.
        searchJob?.takeIf { it.isActive }?.cancel()
        searchJob = loadNextSearchResultPage(
            searchRequest = searchRequest,
            page = pageIndex,
            pageSize = pageSize,
            sortingOption = sortingOption,
            appliedFilters = filters
        )
    }

    private fun loadNextSearchResultPage(
        searchRequest: suspend (
            page: Int,
            pageSize: Int,
            filters: List<SearchFilterValue>,
            sorting: SortingOption
        ) -> DomainResult<ProductSearchResult>,
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption,
        appliedFilters: List<SearchFilterValue>
    ): Job = viewModelScope.launch {
        // The request object is built and invoked inside the new coroutine, so cancelling the
        // returned job cancels that call too.
        SearchViewModelLoadNextSearchResultPage(
            searchFunction = searchRequest,
            pageIndex = page,
            pageSize = pageSize,
            sortingOption = sortingOption,
            filters = appliedFilters,
            model = this@SearchViewModel,
        )()
    }

    /**
     * Each available option gets its direction from getSortingDirection, and the configured
     * selected sorting becomes the default.
     */
    private fun SortingConfiguration.toSortingViewState() = SortingViewState(
        options = availableSearchSortingOptions.map { sortingOption ->
            SortingViewState.Option(
                option = sortingOption,
                direction = getSortingDirection(sortingOption)
            )
        },
        default = SortingViewState.Option(
            option = this.selectedSearchSorting,
            direction = getSortingDirection(sortingOption = this.selectedSearchSorting)
        )
    )

    /**
     * Keeps only filters that have a selection. A multi filter needs at least one option and a
     * single filter a chosen option. A range needs at least one finite bound, so NaN or null on
     * both sides drops it.
     */
    private fun List<FilterViewState>.toActiveFilterValues(): List<SearchFilterValue> {
        return filter { viewState ->
            when (viewState) {
                is FilterViewState.MultiFilterViewState -> viewState.selectedOptions.isNotEmpty()
                is FilterViewState.SingleFilterViewState -> viewState.selectedOption != null
                is FilterViewState.RangeFilterViewState -> {
                    viewState.selectedMinValue?.isFinite() == true ||
                        viewState.selectedMaxValue?.isFinite() == true
                }
            }
        }.map { viewState ->
            SearchFilterValue(
                key = viewState.filter.value,
                title = viewState.filter.title,
                type = when (viewState) {
                    is FilterViewState.MultiFilterViewState -> SearchFilterValue.Type.MULTI
                    is FilterViewState.RangeFilterViewState -> SearchFilterValue.Type.RANGE
                    is FilterViewState.SingleFilterViewState -> SearchFilterValue.Type.SINGLE
                },
                filters = viewState.toFilterValues()
            )
        }
    }

    /**
     * Pushes the edited filters into state and asks for a new item count; results reload only when
     * filters are applied.
     */
    fun updateFilters(filters: List<FilterViewState>) {
        withState(UpdateFiltersStateOnChangeAction(this, filters))
        loadFilterItemCount(filters)
    }

    /**
     * Resets count, paging and list, then passes the new option explicitly, since it is the new
     * state's default.
     */
    fun applySorting(state: SortingViewState) {
        sortingViewState = state
        filterItemCount = originalItemCount
        currentPage = DEFAULT_PAGE_INDEX_START
        productList = emptyList()
        setState(InitialPageLoadingReducer)
        loadSearchResultPage(sortingOption = state.default.option)
    }

    fun onPullToRefresh(
        screenName: String
    ) {
        analytics.trackEvent(AnalyticsEvent.PullToRefreshEvent(screenName))
        refreshSearchPageOnPull()
    }

    /**
     * Unlike the filter and sorting paths, this resets paging without setting the initial loading
     * state.
     */
    private fun refreshSearchPageOnPull() {
        viewModelScope.launch {
            currentPage = DEFAULT_PAGE_INDEX_START
            productList = emptyList()
            loadSearchResultPage()
        }
    }

    fun retryAfterError() {
        refreshSearchPagerAfterError()
    }

    /**
     * Goes through onNetworkAvailable, so a retry runs the initial search again when it never
     * finished, and does nothing while content is shown.
     */
    private fun refreshSearchPagerAfterError() {
        viewModelScope.launch {
            onNetworkAvailable()
        }
    }

    fun searchByQuery(searchQuery: String, searchMethod: String) {
        viewModelScope.launch {
            initialSearchByQuery(searchQuery, isSearchLaunched = true, searchSource = searchMethod)
        }
    }

    /**
     * Suspends the caller for as long as wishlist events are collected.
     */
    suspend fun subscribeForWishlist() {
        wishlistManager.observeEvents().collect(WishlistEventCollector(this))
    }

    /**
     * Network errors get the default notification and the ShowErrorAction state; other errors get
     * the fallback notification and the general error state. Cancellations are only logged.
     */
    fun showError(exception: Throwable) {
        ABLogger.errorWithThrowable("Error occurred", exception)
        when (exception) {
            is DataSourceException.Network -> {
                inAppNotificationManager.pushDefaultErrorNotification()
                withState(ShowErrorAction(this))
            }

            !is CancellationException -> {
                inAppNotificationManager.pushFallbackErrorNotification()
                setState(GeneralErrorReducer)
            }
        }
    }

    /**
     * setState is protected in MavericksViewModel; the split reducer actions of this view model
     * set state through here.
     */
    internal fun applyState(reducer: SearchMavericksState.() -> SearchMavericksState) = setState(reducer)

    /**
     * Exposes the protected withState to the same split actions.
     */
    internal fun withCurrentState(action: (SearchMavericksState) -> Unit) = withState(action)

    companion object : MavericksViewModelFactory<SearchViewModel, SearchMavericksState> {
        const val DEFAULT_INDEX = 0
        // Pages are numbered from 1, and every reset goes back to this value.
        private const val DEFAULT_PAGE_INDEX_START = 1
        private const val PAGE_SIZE_SEARCH_RESULT = 21
        private const val URL_PARAM_SORTING = "sort"
        private const val DIRECTION_DESC = "desc"
        private const val DIRECTION_ASC = "asc"

        /**
         * The view model is resolved through Koin, with the state's screen name passed as its
         * parameter.
         */
        override fun create(viewModelContext: ViewModelContext, state: SearchMavericksState): SearchViewModel =
            KoinJavaComponent.get(SearchViewModel::class.java, parameters = { parametersOf(state.screenName) })
    }

}
