/*
 * Drives a discover screen by loading a category tree and an optional content section, tracking
 * the selected category and publishing Loading, Content or Error states through Mavericks
 * setState. A tree load runs on loadJob; on success it filters the tree, fetches the root's
 * product count, stores categoryTreeRoot and selectedCategory, then shows Content. The content
 * section is held in a field and attached only while the root is shown. Picking a leaf sends a
 * one-off event over a channel instead of changing state. A ConnectionAvailable network event
 * reloads the tree once a category exists.
 */
package com.lansafen.mobile.features.discover.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarouselItem
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.discover.impl.model.Category
import com.lansafen.mobile.features.discover.impl.model.ContentfulItem
import com.lansafen.mobile.features.discover.impl.model.DiscoverEvent
import com.lansafen.mobile.features.discover.impl.model.DiscoverMavericksState
import com.lansafen.mobile.features.discover.impl.model.DiscoverViewState
import com.lansafen.mobile.features.discover.impl.model.DiscoveryContentObjectItem
import com.lansafen.mobile.features.discover.impl.repository.CategoryRepository
import com.lansafen.mobile.features.discover.impl.repository.ContentfulObjectRepository
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class DiscoverViewModel(
    initialState: DiscoverMavericksState,
    private val categoriesRepository: CategoryRepository,
    private val contentfulObjectRepository: ContentfulObjectRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    storeConfigurationProvider: StoreConfigurationProvider,
) : MavericksViewModel<DiscoverMavericksState>(initialState) {

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the event; that is why sends are launched in viewModelScope. receiveAsFlow hands each
     * event to one collector, and conflate keeps only the latest for a slow collector.
     */
    private val eventChannel = Channel<DiscoverEvent>()
    val events: Flow<DiscoverEvent> = eventChannel.receiveAsFlow().conflate()

    /**
     * Set only by initCategoryTree; onBackPressed checks isInitialized before reading it.
     */
    private lateinit var categoryTreeRoot: Category
    /**
     * Stays null until the first tree load succeeds, which subscribeToNetworkState uses to skip
     * reloads.
     */
    private var selectedCategory: Category? = null
    /**
     * Filled by loadContentfulSection and shown only next to the root category.
     */
    private var contentSection: DiscoveryContentObjectItem.Category? = null
    private var loadJob: Job? = null

    init {
        val config = storeConfigurationProvider.getConfiguration()

        // selectedCategory is still null here, so this Loading state carries no category.
        setState { DiscoverMavericksState(DiscoverViewState.Loading(selectedCategory)) }
        loadCategoryTree()

        // The tree and the section load concurrently: if the section arrives first,
        // showDiscoverView picks it up from the field; if it arrives later, updateDiscoverContent
        // patches it into the Content state.
        if (config.discoveryContentfulPage.isNotEmpty()) loadContentfulSection(config.discoveryContentfulPage)

        subscribeToNetworkState()
    }

    /**
     * A category with no children is treated as a leaf and opens search by id without changing
     * state; any other category becomes the selection, shows Loading and is shown again with a
     * freshly fetched count.
     */
    fun onCategorySelected(category: Category) {
        when {
            category.children.isEmpty() -> {
                viewModelScope.launch { eventChannel.send(DiscoverEvent.ShowCategorySearch(category.id)) }
            }

            else -> {
                selectedCategory = category

                setState { DiscoverMavericksState(DiscoverViewState.Loading(selectedCategory)) }

                viewModelScope.launch {
                    val productCountUpdatedCategory = category.copy(
                        preciseProductCount = updateProductCount(category)
                    )

                    // Reassigned so the stored selection is the exact copy being shown, with the
                    // updated count.
                    selectedCategory = productCountUpdatedCategory

                    showDiscoverView(productCountUpdatedCategory)
                }
            }
        }
    }

    /**
     * Shows the parent of the selected category. Returns false at the root (or before the tree has
     * loaded), where back leaves the screen.
     */
    fun onBackPressed(): Boolean {
        val current = selectedCategory ?: return false
        if (!::categoryTreeRoot.isInitialized || current.id == categoryTreeRoot.id) return false
        // The lookup walks the filtered tree, so a parent that was filtered out is not found and
        // back falls to the root, which is shown without refetching its count.
        val parent = findCategory(categoryTreeRoot, current.parentId)
        if (parent == null || parent.id == categoryTreeRoot.id) {
            selectedCategory = categoryTreeRoot
            showDiscoverView(categoryTreeRoot)
        } else {
            // Goes through onCategorySelected, so the parent's count is fetched again and Loading
            // is shown first.
            onCategorySelected(parent)
        }
        return true
    }

    /**
     * Depth-first and pre-order, returning the first match or null. For root 1 with children 2
     * (child 5) and 3, id 5 visits 1, 2 and 5, and never visits 3.
     */
    private fun findCategory(root: Category, id: Int): Category? =
        if (root.id == id) root else root.children.firstNotNullOfOrNull { findCategory(it, id) }

    fun refreshDiscoverPageAfterError() {
        // Also retries when the first tree load failed; the Error state then carries no category.
        setState {
            // The Progress button marks the retry as running while the error view stays up until
            // the load reports back.
            DiscoverMavericksState(
                DiscoverViewState.Error(
                    reason = DiscoverViewState.Error.Reason.GENERAL,
                    category = selectedCategory,
                    buttonState = ButtonState.Progress
                )
            )
        }

        loadCategoryTree()
    }

    /**
     * Failures are only logged and leave the state unchanged; a result that is not a Category item
     * is ignored.
     */
    private fun loadContentfulSection(sectionId: String) {
        viewModelScope.launch {
            when (val result = contentfulObjectRepository.getContentfulObject(sectionId)) {
                is DomainResult.Error -> ABLogger.errorWithThrowable("Error occurred", result.exception)
                is DomainResult.Success -> {
                    when (val item = result.data) {
                        is ContentfulItem.Category -> {
                            contentSection = DiscoveryContentObjectItem.Category(
                                categoryLabel = item.categoryLabel,
                                targetLabel = item.targetLabel,
                                target = item.target,
                                items = item.items.map { categoryItem ->
                                    SmallCarouselItem(
                                        imageUrl = categoryItem.imageUrl,
                                        name = categoryItem.name,
                                        target = categoryItem.target
                                    )
                                }.toImmutableList(),
                            )

                            updateDiscoverContent()
                        }

                        else -> Unit
                    }
                }

                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request load category tree")
            }
        }
    }

    // A new load cancels the one still in flight, so only the newest load sets the final state.
    private fun loadCategoryTree() {
        // The cancelled job's Cancelled branch only logs, so it cannot overwrite the newer state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val result = categoriesRepository.getCategoryTree()) {
                is DomainResult.Success -> {
                    // initCategoryTree resets the selection to the root, so every reload, whether
                    // from a retry or from the network, returns the screen to the root. That is
                    // why the !! on the next line cannot fail.
                    initCategoryTree(result)
                    showDiscoverView(selectedCategory!!)
                }
                is DomainResult.Error -> handleError(result.exception)
                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request load category tree")
            }
        }
    }

    /**
     * The count is fetched for the root id before filtering; a failed count becomes 0 rather than
     * failing the load.
     */
    private suspend fun initCategoryTree(result: DomainResult.Success<Category>) {
        val rootCategory = result.data
        val productCount = updateProductCount(rootCategory)

        val updatedCategoryTree = filterCategoryTree(root = rootCategory)
            .copy(preciseProductCount = productCount)

        categoryTreeRoot = updatedCategoryTree
        selectedCategory = categoryTreeRoot
    }

    // Keeps only active children that have products, recursively.
    private fun filterCategoryTree(root: Category): Category {
        // Filtering applies to children only, so the root itself is never removed. For children A
        // (active, count 3), B (inactive) and C (active, count 0), only A is kept and then
        // filtered in turn.
        if (root.children.isEmpty()) return root
        val children = root.children
            .filter { it.isActive }
            .filter { it.rawProductCount > 0 }
            .map { filterCategoryTree(it) }

        return root.copy(children = children)
    }

    /**
     * The section is attached only when the category equals the stored root; any deeper category
     * shows Content without it.
     */
    private fun showDiscoverView(category: Category) {
        setState {
            DiscoverMavericksState(
                viewState = DiscoverViewState.Content(
                    category,
                    contentSection = if (category == categoryTreeRoot) contentSection else null
                )
            )
        }
    }

    /**
     * Only a Content state is rebuilt. Loading and Error pass through unchanged, and the section
     * then appears once showDiscoverView runs.
     */
    private fun updateDiscoverContent() {
        setState {
            val viewState = this.viewState
            val updatedViewState =
                if (viewState !is DiscoverViewState.Content) viewState
                else DiscoverViewState.Content(
                    viewState.category,
                    if (viewState.category == categoryTreeRoot) contentSection else null
                )
            DiscoverMavericksState(viewState = updatedViewState)
        }
    }

    private suspend fun updateProductCount(category: Category): Int {
        // A null count, an error or a cancellation all give 0, and only a cancellation is logged.
        val result = when (val result = categoriesRepository.getCategoryProductCount(category.id)) {
            is DomainResult.Success -> result.data ?: DEFAULT_ZERO
            is DomainResult.Error -> DEFAULT_ZERO
            is DomainResult.Cancelled -> {
                ABLogger.debug("Cancelled getCategoryProductCount request")
                DEFAULT_ZERO
            }
        }

        return result
    }

    /**
     * Both branches leave the button as Cta so retry can be tapped again. Network failures get the
     * fallback notification and the NETWORK reason; every other failure gets the default
     * notification and the GENERAL reason.
     */
    private fun handleError(e: DataSourceException) {
        ABLogger.errorWithThrowable("Error occurred", e)

        when (e) {
            is DataSourceException.Network -> {
                inAppNotificationManager.pushFallbackErrorNotification()

                setState {
                    DiscoverMavericksState(
                        DiscoverViewState.Error(
                            reason = DiscoverViewState.Error.Reason.NETWORK,
                            category = selectedCategory,
                            buttonState = ButtonState.Cta
                        )
                    )
                }
            }

            else -> {
                inAppNotificationManager.pushDefaultErrorNotification()

                setState {
                    DiscoverMavericksState(
                        DiscoverViewState.Error(
                            reason = DiscoverViewState.Error.Reason.GENERAL,
                            category = selectedCategory,
                            buttonState = ButtonState.Cta
                        )
                    )
                }
            }
        }
    }

    private fun subscribeToNetworkState() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and only ConnectionAvailable events
            // trigger any action.
            networkConnectivityObserver.networkStatus.collect {
                if (it == NetworkStatusEvent.ConnectionAvailable) {
                    // If the first tree load failed, no category exists yet, so regaining the
                    // network does not reload and only refreshDiscoverPageAfterError can retry.
                    if (selectedCategory == null) return@collect

                    setState { DiscoverMavericksState(DiscoverViewState.Loading(selectedCategory)) }
                    // Every ConnectionAvailable event starts another tree load, cancelling any in flight.
                    loadCategoryTree()
                }
            }
        }
    }

    companion object : MavericksViewModelFactory<DiscoverViewModel, DiscoverMavericksState> {
        private const val DEFAULT_ZERO = 0

        /**
         * Both viewModelContext and the state passed in are ignored, so the instance and its
         * initial state come entirely from the Koin definition.
         */
        override fun create(viewModelContext: ViewModelContext, state: DiscoverMavericksState): DiscoverViewModel =
            KoinJavaComponent.get(DiscoverViewModel::class.java)
    }
}
