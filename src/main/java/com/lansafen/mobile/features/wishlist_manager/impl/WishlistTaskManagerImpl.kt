/*
 * Keeps an in-memory copy of the signed-in user's wishlist and runs add, remove and refresh tasks
 * against the repositories on one supervisor coroutine scope. Each enqueued task first waits for
 * the initial auth check, then is either dispatched or reported as an Unauthenticated failure. Add
 * and remove tasks are tracked in runningJobs and wait for any running refresh. When the last of
 * them finishes, a refresh re-reads the list. Auth and connectivity events also trigger refreshes.
 * Outcomes reach callers only as WishlistTaskEvent values on the shared flow, besides
 * notifications, review requests and analytics.
 */
package com.lansafen.mobile.features.wishlist_manager.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.AddToWishlistRepository
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.ProductsInWishlistRepository
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.RemoveFromWishlistRepository
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Being a data class, equality and hashCode come from the eight constructor dependencies, not from
 * the wishlist state held in the body.
 */
internal data class WishlistTaskManagerImpl(
    private val productsInWishlistRepository: ProductsInWishlistRepository,
    private val addToWishlistRepository: AddToWishlistRepository,
    private val removeFromWishlistRepository: RemoveFromWishlistRepository,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val authManager: AuthManager,
    private val inAppNotificationManager: InAppNotificationManager,
    private val appReviewManager: AppReviewManager,
    private val analytics: Analytics
) : WishlistTaskManager {
    /**
     * Written from several coroutines: the init check, auth events and the connectivity re-check.
     * Read by every enqueued task after initJob completes.
     */
    @Volatile
    private var authenticated = false

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the event, and events sent while nobody collects are lost.
     */
    private val events: MutableSharedFlow<WishlistTaskEvent> = MutableSharedFlow()
    private val mutableEvents: SharedFlow<WishlistTaskEvent> = events.asSharedFlow()

    /**
     * No dispatcher is given, so coroutines run on Dispatchers.Default. The SupervisorJob keeps
     * one failing task from cancelling the collectors or other tasks.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Keyed by task, so an equal task started again replaces the earlier entry. An empty map is
     * what allows refreshWishlistIfEmpty to start a refresh.
     */
    private val runningJobs = ConcurrentHashMap<WishlistTaskManager.Task, Job>()

    /**
     * Replaced as a whole list, never mutated, so lock-free readers such as containsProduct see
     * either the old or the new list.
     */
    @Volatile
    private var wishlistProducts: List<ProductInWishlist> = emptyList()

    /**
     * Assigned in init before any enqueueTask call, because enqueueTask joins it before deciding
     * whether the user is authenticated.
     */
    private lateinit var initJob: Job

    init {
        // If the auth call yields no value, the current flag is kept, which is false at start-up.
        initJob = scope.launch { authenticated = authManager.isAuthenticated().getOrNull() ?: authenticated }
        scope.launch {
            authManager.observeEvents().collect { event ->
                when (event) {
                    // Marks the user authenticated before enqueueing, so the refresh below passes
                    // the check in enqueueTask.
                    AuthManagerEvent.SignInSuccess, AuthManagerEvent.SignUpSuccess -> {
                        authenticated = true
                        enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
                    }
                    AuthManagerEvent.LogoutSuccess -> {
                        // Uses the same monitor as refreshWishlistIfEmpty and its list update, so
                        // a refresh finishing concurrently cannot store its list between these two
                        // writes.
                        synchronized(this@WishlistTaskManagerImpl) {
                            wishlistProducts = emptyList()
                            authenticated = false
                        }
                        // With authenticated now false, this refresh ends as a TaskFailure with
                        // reason Unauthenticated rather than a network call.
                        enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
                    }
                    AuthManagerEvent.SessionUpdated -> enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
                    else -> { /* Do nothing */ }
                }
            }
        }
        scope.launch {
            networkConnectivityObserver.networkStatus.collect { event ->
                if (event == NetworkStatusEvent.ConnectionAvailable) {
                    // Re-checks auth only when not yet authenticated and no check is running.
                    // Otherwise initJob would be replaced while enqueued tasks may still join the
                    // older job.
                    if (!authenticated && !initJob.isActive) {
                        initJob = scope.launch { authenticated = authManager.isAuthenticated().getOrNull() ?: authenticated }
                    }
                    enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
                }
            }
        }
        // Initial load. It runs only after initJob finishes and only if the user turns out to be
        // authenticated.
        enqueueTask(WishlistTaskManager.Task.RefreshWishlist)
    }

    override fun observeEvents(): Flow<WishlistTaskEvent> = mutableEvents

    /**
     * Returns at once. All work, including the wait for the auth check, happens in a new
     * coroutine.
     */
    override fun enqueueTask(task: WishlistTaskManager.Task) {
        scope.launch {
            initJob.join()
            if (authenticated) {
                 when (task) {
                    is WishlistTaskManager.Task.AddToWishlist -> {
                        // The membership check uses the cached list, so before the first refresh
                        // completes every add goes to the repository.
                        if (containsProduct(task.product.id)) {
                            // Emitted from a separate coroutine, so the enqueue coroutine does not
                            // wait for collectors to receive it.
                            scope.launch {
                                events.emit(
                                    WishlistTaskEvent.TaskCanceled(task)
                                )
                            }
                        } else {
                            execute(task) {
                                when (val result = addToWishlistRepository.addToWishlist(task.product.id)) {
                                    is DomainResult.Error -> onTaskFailed(task, result.exception)
                                    is DomainResult.Cancelled -> ABLogger.debug("Cancelled AddToWishlist request for $task")
                                    is DomainResult.Success -> {
                                        // A Success carrying false is reported as a failure with
                                        // no exception.
                                        if (!result.data) {
                                            onTaskFailed(task, null)
                                        } else {
                                            onTaskSucceeded(task)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is WishlistTaskManager.Task.RemoveFromWishlist -> {
                        // Removing a product not in the cached list is reported as TaskCanceled
                        // without any repository call.
                        if (!containsProduct(task.product.id)) {
                            scope.launch {
                                events.emit(
                                    WishlistTaskEvent.TaskCanceled(task)
                                )
                            }
                        } else {
                            execute(task) {
                                when (val result = removeFromWishlistRepository.removeFromWishlist(task.product.id)) {
                                    is DomainResult.Error -> onTaskFailed(task, result.exception)
                                    is DomainResult.Cancelled -> ABLogger.debug("Cancelled RemoveFromWishlist request for $task")
                                    is DomainResult.Success -> {
                                        if (!result.data) {
                                            onTaskFailed(task, null)
                                        } else {
                                            onTaskSucceeded(task)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Skipped entirely while any add, remove or refresh job is in runningJobs,
                    // since each finishing add or remove triggers its own refresh.
                    WishlistTaskManager.Task.RefreshWishlist -> refreshWishlistIfEmpty()
                }
            } else {
                events.emit(WishlistTaskEvent.TaskFailure(task, WishlistTaskEvent.TaskFailure.Reason.Unauthenticated))
            }
        }
    }

    /**
     * Reads the volatile list without locking, so the answer reflects the last completed refresh,
     * not pending adds or removes.
     */
    override fun containsProduct(productId: String): Boolean = wishlistProducts.any { product -> product.id == productId }

    /**
     * Returns the cached wishlist from the last successful refresh, or an empty list after logout
     * or before any refresh.
     */
    override fun getPendingTasks(): List<ProductInWishlist> {
        return wishlistProducts
    }

    private fun execute(task: WishlistTaskManager.Task, block: suspend (WishlistTaskManager.Task) -> Unit) {
        // Started only once it is tracked: a job that finished before runningJobs[task] was set
        // would stay in the map and block every later refresh.
        val job = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            // Other tasks wait for a running refresh to finish first
            if (task != WishlistTaskManager.Task.RefreshWishlist) {
                // No await happens when no refresh is tracked at this moment.
                runningJobs[WishlistTaskManager.Task.RefreshWishlist]?.join()
            }
            try {
                // The lambda's task parameter is the same task passed to execute.
                block.invoke(task)
            } finally {
                // Runs even when the block throws or is cancelled, so a job never keeps its key
                // after it ends.
                runningJobs.remove(task)

                if (task != WishlistTaskManager.Task.RefreshWishlist) {
                    // Example: with adds A and B running, A finishing leaves B in the map, so no
                    // refresh starts. When B finishes the map is empty and one refresh runs.
                    refreshWishlistIfEmpty()
                }
            }
        }
        runningJobs[task] = job
        job.start()
    }

    private suspend fun onTaskFailed(
        task: WishlistTaskManager.Task,
        exception: DataSourceException?
    ) {
        // Network errors raise a notification only for refresh. Add and remove network failures
        // produce only the TaskFailure event below.
        if (exception is DataSourceException.Network) {
            if (task == WishlistTaskManager.Task.RefreshWishlist) {
                inAppNotificationManager.pushFallbackErrorNotification()
            }
        } else if (task is WishlistTaskManager.Task.AddToWishlist) {
            // A non-blank message from the exception is shown. A null exception, which comes from
            // a false Success, or a blank message falls back to the default notification.
            exception?.errorMessage()?.takeIf { it.isNotBlank() }?.let {
                inAppNotificationManager.pushErrorNotification(it)
            } ?: run {
                inAppNotificationManager.pushDefaultErrorNotification()
            }
        } else if (task is WishlistTaskManager.Task.RemoveFromWishlist) {
            inAppNotificationManager.pushDefaultErrorNotification()
        }
        // Emitted for every failure, including refresh failures, with the exception or null.
        events.emit(
            WishlistTaskEvent.TaskFailure(
                task = task,
                reason = WishlistTaskEvent.TaskFailure.Reason.Error(
                    exception = exception
                )

            )
        )
    }

    private suspend fun onTaskSucceeded(task: WishlistTaskManager.Task) {
        if (task is WishlistTaskManager.Task.AddToWishlist) {
            // Only a successful add asks for an app review. Refresh success triggers neither
            // review nor analytics.
            appReviewManager.requestReview(trigger = AppReviewManager.Trigger.AddToWishlist)

            analytics.trackEvent(event = AnalyticsEvent.AddToWishList(
                product = task.product.toAnalyticsProductItem()
            ))
        } else if (task is WishlistTaskManager.Task.RemoveFromWishlist) {
            analytics.trackEvent(event = AnalyticsEvent.RemoveFromWishList(
                product = task.product.toAnalyticsProductItem()
            ))
        }
        // Refresh also ends here, so collectors receive TaskSuccess(RefreshWishlist) after each
        // successful reload.
        events.emit(WishlistTaskEvent.TaskSuccess(task = task))
    }

    /**
     * Locking on the instance makes the emptiness check and the registration inside execute
     * atomic, so two concurrent callers cannot both start a refresh.
     */
    @Synchronized
    private fun refreshWishlistIfEmpty() {
        if (runningJobs.size == 0) {
            execute(WishlistTaskManager.Task.RefreshWishlist) { task ->
                when (val result = productsInWishlistRepository.getProductsInWishlistRepository()) {
                    is DomainResult.Error -> onTaskFailed(task, result.exception)
                    is DomainResult.Cancelled -> ABLogger.debug("Cancelled request refresh wishlist")
                    is DomainResult.Success -> {
                        synchronized(this@WishlistTaskManagerImpl) {
                            // A refresh that finishes after logout does not bring back the old
                            // user's list, because logout cleared the flag under the same lock.
                            if (authenticated) {
                                wishlistProducts = result.data
                            }
                        }
                        onTaskSucceeded(task)
                    }
                }
            }
        }
    }
}
