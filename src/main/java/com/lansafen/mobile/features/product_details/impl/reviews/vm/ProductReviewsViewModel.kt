/*
 * Loads one product's reviews page by page and turns repository results into Mavericks view
 * states. loadInitialReviewsPage resets the shared private fields (summary, reviews, currentPage,
 * productId), fetches the summary and first page in parallel, and hands the combined result to the
 * success or failure handler. loadNextReviewsPage appends the following pages and reuses the
 * stored summary, so it depends on an initial load having run first. A connectivity subscription
 * started in init reloads from scratch when a connection returns, and
 * refreshProductReviewsAfterError does the same after showing a progress retry button.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReviewsSummary
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsPageRepository
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsSummaryRepository
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class ProductReviewsViewModel(
    initialState: ProductReviewsMavericksState,
    private val reviewsPageRepository: ProductReviewsPageRepository,
    private val reviewsSummaryRepository: ProductReviewsSummaryRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver
) : MavericksViewModel<ProductReviewsMavericksState>(initialState) {

    private var summary: ProductReviewsSummary? = null
    private var reviews: List<ProductReview> = emptyList()
    /**
     * 1-based index of the page to request next; it advances only after a success that shows more
     * reviews remain, so a failed request retries the same index.
     */
    private var currentPage = 1
    /**
     * Empty means no product has been loaded yet; the connectivity and retry paths both skip
     * reloading while it stays empty.
     */
    private var productId: String = ""
    private var initialLoadJob: Job? = null
    /**
     * Cancelled when a fresh initial load starts, together with initialLoadJob.
     */
    private var nextPageJob: Job? = null

    companion object : MavericksViewModelFactory<ProductReviewsViewModel, ProductReviewsMavericksState> {
        /**
         * The instance comes from Koin, so the state argument passed in here is not used to build
         * the view model.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: ProductReviewsMavericksState
        ): ProductReviewsViewModel = KoinJavaComponent.get(ProductReviewsViewModel::class.java)

        const val NO_PAGE = 0
    }

    init {
        subscribeToNetworkState()
    }

    // Reloads the reviews of the current product once the connection comes back
    private fun subscribeToNetworkState() {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope; only ConnectionAvailable triggers
            // work, and it restarts from page 1 rather than resuming paging.
            networkConnectivityObserver.networkStatus.collect { event ->
                when (event) {
                    NetworkStatusEvent.ConnectionAvailable -> {
                        if (productId.isNotEmpty()) loadInitialReviewsPage(productId)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Logs the error and pushes a notification chosen by its type. The view state then depends on
     * whether a summary exists: with none (the initial load failed), the screen becomes a full
     * Error with reason NETWORK or GENERAL and a Cta retry button. Otherwise the loaded content
     * stays and load-more returns to MORE_AVAILABLE so the same page can be requested again.
     */
    private fun onProductReviewsLoadFailure(e: DataSourceException) {
        ABLogger.errorFromThrowable(e)
        val isNetworkError = e is DataSourceException.Network
        if (isNetworkError) {
            inAppNotificationManager.pushFallbackErrorNotification()
        } else {
            inAppNotificationManager.pushDefaultErrorNotification()
        }
        if (summary == null) {
            if (isNetworkError) {
                setState {
                    ProductReviewsMavericksState(
                        ProductReviewsState.Error(
                            ProductReviewsState.Error.Reason.NETWORK,
                            ButtonState.Cta
                        )
                    )
                }
            } else {
                setState {
                    ProductReviewsMavericksState(
                        ProductReviewsState.Error(
                            ProductReviewsState.Error.Reason.GENERAL,
                            ButtonState.Cta
                        )
                    )
                }
            }
        } else {
            updateReviewsContentState {
                it.copy(loadMoreStatus = LoadMoreReviewsStatus.MORE_AVAILABLE)
            }
        }
    }

    private fun onProductReviewsLoadSuccess(summary: ProductReviewsSummary?, page: Page<ProductReview>) {
        this.summary = summary
        // Accumulates across pages; loadInitialReviewsPage clears this list before page 1, so
        // items are not duplicated on reload.
        this.reviews = this.reviews + page.items
        // A null summary gives 0 total items, so load-more resolves to NONE.
        val totalItems = this@ProductReviewsViewModel.summary?.totalRatings ?: 0
        // Pages hold 5 reviews each
        val isSomeNewItemsAvailable = currentPage * 5 < totalItems
        val loadMoreStatus =
            if (isSomeNewItemsAvailable) LoadMoreReviewsStatus.MORE_AVAILABLE else LoadMoreReviewsStatus.NONE
        setState {
            ProductReviewsMavericksState(
                ProductReviewsState.Content(
                    header = this@ProductReviewsViewModel.summary?.let {
                        ProductReviewsHeader(
                            rating = it.averageRating,
                            totalRatings = it.totalRatings,
                            oneStarRatingSummary = it.toRatingSummary(it.ratings.oneStar),
                            twoStarsRatingSummary = it.toRatingSummary(it.ratings.twoStars),
                            threeStarsRatingSummary = it.toRatingSummary(it.ratings.threeStars),
                            fourStarsRatingSummary = it.toRatingSummary(it.ratings.fourStars),
                            fiveStarsRatingSummary = it.toRatingSummary(it.ratings.fiveStars)
                        )
                    },
                    reviews = this@ProductReviewsViewModel.reviews.toPersistentList(),
                    loadMoreStatus = loadMoreStatus,
                )
            )
        }
        // Advanced after the state is built so the next loadNextReviewsPage call requests the
        // following index; when nothing remains the index stays, which matches the NONE status.
        if (isSomeNewItemsAvailable) {
            currentPage++
        }
    }

    /**
     * Gives the share of all ratings held by one star level, e.g. 3 of 12 gives 0.25. When
     * totalRatings is 0, the share is 0.
     */
    private fun ProductReviewsSummary.toRatingSummary(oneStar: Int) =
        ProductReviewsHeader.RatingSummary(
            percent = if (totalRatings == 0) 0f else oneStar.toFloat() / totalRatings,
            totalRatings = oneStar
        )

    fun loadInitialReviewsPage(productId: String) {
        this.productId = productId
        currentPage = 1
        reviews = emptyList()
        summary = null
        setState { ProductReviewsMavericksState(ProductReviewsState.Loading) }

        // Cancelling both jobs keeps results of an earlier load from landing after this reset.
        initialLoadJob?.cancel()
        nextPageJob?.cancel()
        initialLoadJob = viewModelScope.launch {
            // Summary and first page are requested in parallel and combined into one result
            val summaryRequest = async { reviewsSummaryRepository.loadSummary(productId) }
            val initialPageRequest = async {
                reviewsPageRepository.loadPage(
                    productId = productId,
                    pageIndex = currentPage,
                    pageSize = 5
                )
            }
            // Both requests are awaited before combining, so neither result is handled on its own.
            when (val result = summaryRequest.await().zip(initialPageRequest.await())) {
                is DomainResult.Error -> onProductReviewsLoadFailure(result.exception)
                is DomainResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data as Pair<ProductReviewsSummary, Page<ProductReview>>
                    onProductReviewsLoadSuccess(data.first, data.second)
                }

                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request load initial review data")
                }
            }
        }
    }

    /**
     * Requests the page at currentPage for the given productId, which is not stored here. The
     * IN_PROGRESS status is shown only when the screen is already Content.
     */
    fun loadNextReviewsPage(productId: String) {
        updateReviewsContentState {
            it.copy(
                loadMoreStatus = LoadMoreReviewsStatus.IN_PROGRESS
            )
        }
        nextPageJob = viewModelScope.launch {
            when (val result = reviewsPageRepository.loadPage(
                productId = productId,
                pageIndex = currentPage,
                pageSize = 5
            )) {
                is DomainResult.Error -> onProductReviewsLoadFailure(result.exception)
                is DomainResult.Success -> onProductReviewsLoadSuccess(summary, result.data)
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request load next review page")
                }
            }
        }
    }

    /**
     * Applies the update only to Content; Loading and Error states pass through unchanged, so
     * load-more status changes made during a full load or error are ignored.
     */
    private fun updateReviewsContentState(update: (ProductReviewsState.Content) -> ProductReviewsState.Content) {
        setState {
            val newViewState = when (val viewState = viewState) {
                is ProductReviewsState.Content -> update(viewState)
                else -> viewState
            }
            ProductReviewsMavericksState(newViewState)
        }
    }

    /**
     * Returns without effect until a product has been loaded at least once.
     */
    fun refreshProductReviewsAfterError() {
        if (productId.isEmpty()) return
        // Shows the retry button in its progress state; the Loading state that
        // loadInitialReviewsPage sets right after is queued behind it.
        setState {
            ProductReviewsMavericksState(
                ProductReviewsState.Error(
                    reason = ProductReviewsState.Error.Reason.GENERAL,
                    retryButtonState = ButtonState.Progress,
                )
            )
        }
        loadInitialReviewsPage(productId)
    }
}
