/*
 * Keeps a persisted list of up to 10 recently viewed SKUs and turns it into product cards. The SKU
 * list is read from shared preferences once, at construction, and is written back on each
 * addSeenProduct call. Each add or load launches a refresh that waits for the one before it and
 * asks the repository for cards, newest first. On success the refresh stores the cards and emits
 * an update event; errors and cancellations are only logged.
 */
package com.lansafen.mobile.features.last_seen_products.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsEvent
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.last_seen_products.impl.repository.LastSeenProductsRepository
import com.lansafen.mobile.features.product_card.model.ProductCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class SeenProductsManagerImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val lastSeenProductsRepository: LastSeenProductsRepository
) : SeenProductsManager {

    /**
     * The SKUs are stored comma-joined, oldest first. An empty stored string splits into one empty
     * item, which the filter drops, so a first run starts with no history.
     */
    private var seenProductsHistory =
        ArrayList(
            sharedPreferencesManager.getString(SEEN_PRODUCTS_HISTORY_KEY, "")
                .split(',')
                .filter { it.isNotEmpty() }
        )
    private var seenProducts: List<ProductCard> = emptyList()

    /**
     * There is no replay, so a collector that subscribes later misses earlier updates and must
     * call getSeenProducts to get the current list.
     */
    private val mutableSeenProductsFlow = MutableSharedFlow<SeenProductsEvent>()
    private val seenProductsFlow: SharedFlow<SeenProductsEvent> = mutableSeenProductsFlow.asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob())
    /**
     * This holds the most recently launched refresh. Each new refresh joins it first, so refreshes
     * finish in launch order and the last one launched sets seenProducts.
     */
    private var refreshJob: Job? = null

    override fun getSeenProductsFlow(): Flow<SeenProductsEvent> = seenProductsFlow

    override fun loadSeenProductsList() {
        val previousJob = refreshJob
        refreshJob = scope.launch {
            // Waiting here keeps an earlier, slower request from overwriting newer results.
            previousJob?.join()
            // History is stored oldest first; request the most recent first
            val result = lastSeenProductsRepository.getLastSeenProducts(seenProductsHistory.reversed())

            when (result) {
                is DomainResult.Error -> ABLogger.debug("Error in refreshing seen products")

                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request refresh seen products")

                is DomainResult.Success -> {
                    seenProducts = result.data
                    mutableSeenProductsFlow.emit(SeenProductsEvent.SeenProductsUpdated(result.data))
                }
            }
        }
    }

    override fun getSeenProducts(): List<ProductCard> = seenProducts.toList()

    override fun addSeenProduct(sku: String) {
        // A SKU that is already in the history keeps its old position rather than moving to the
        // newest end.
        if (!seenProductsHistory.contains(sku)) {
            seenProductsHistory.add(sku)
        }
        // Keep at most 10 entries by dropping the oldest one
        if (seenProductsHistory.size > 10) {
            // Only one SKU is added per call, so one removal restores the limit: 10 stored plus a
            // new one gives 11, and index 0 is dropped.
            seenProductsHistory.removeAt(0)
        }
        val data = seenProductsHistory.joinToString(",")

        sharedPreferencesManager.saveString(SEEN_PRODUCTS_HISTORY_KEY, data)

        val previousJob = refreshJob
        refreshJob = scope.launch {
            previousJob?.join()
            // The history is read after the join, so the request includes every add made before
            // this job ran.
            val result = lastSeenProductsRepository.getLastSeenProducts(seenProductsHistory.reversed())

            when (result) {
                is DomainResult.Error -> ABLogger.debug("Error in refreshing seen products")

                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request refresh seen products")

                is DomainResult.Success -> {
                    seenProducts = result.data
                    mutableSeenProductsFlow.emit(SeenProductsEvent.SeenProductsUpdated(result.data))
                }
            }
        }
    }

    private companion object {
        const val SEEN_PRODUCTS_HISTORY_KEY = "SEEN_PRODUCTS_HISTORY_KEY"
    }
}
