/*
 * Keeps an in-memory list of in-stock subscriptions keyed by sku and broadcasts each change or
 * failure as an InStockSubscriptionEvent on one shared flow. A full reload through refresh is
 * started by sign-in, sign-up, session updates, regained connectivity and newly granted analytics
 * consent. Logout or revoked consent empties the list. Add, remove and single-sku status checks
 * each run in their own coroutine, call a repository, patch the cached list on success and then
 * emit a matching event. Callers get results only through observeSubscriptions, while isSubscribed
 * answers at once from whatever the cache last held.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl

import com.lansafen.mobile.common.utils.state.onCancel
import com.lansafen.mobile.common.utils.state.onFailure
import com.lansafen.mobile.common.utils.state.onSuccess
import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.collections.removeFirstMatch
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.AddInStockSubscriptionRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.InStockSubscriptionListRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.IsInStockSubscriptionSetRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.RemoveInStockSubscriptionRepository
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Every public command returns immediately after launching its work on the internal scope, so
 * outcomes arrive only as events.
 */
data class InStockSubscriptionManagerImpl(
    private val inStockSubscriptionListRepository: InStockSubscriptionListRepository,
    private val isInStockSubscriptionSetRepository: IsInStockSubscriptionSetRepository,
    private val addInStockSubscriptionRepository: AddInStockSubscriptionRepository,
    private val removeInStockSubscriptionRepository: RemoveInStockSubscriptionRepository,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val authManager: AuthManager,
    private val consentProvider: ConsentProvider,
    private val inAppNotificationManager: InAppNotificationManager
) : InStockSubscriptionManager {

    /**
     * No replay or buffer is configured, so an event emitted while nobody collects is never
     * delivered later, and emit suspends until current collectors have taken it.
     */
    private val eventFlow = MutableSharedFlow<InStockSubscriptionEvent>()
    private val events: SharedFlow<InStockSubscriptionEvent> = eventFlow.asSharedFlow()
    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the init observers or
     * other requests. No dispatcher is given, so launches run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Captured at construction and overwritten after each consent update, so the consent collector
     * can tell a real transition from an unchanged state.
     */
    private var analyticsConsentGranted =
        consentProvider.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS)

    /**
     * Cache behind isSubscribed. It is replaced wholesale rather than mutated and stays empty
     * until the first successful refresh.
     */
    private var subscriptions: List<InStockSubscription> = emptyList()

    init {
        scope.launch {
            authManager.observeEvents()
                .collect { event ->
                    when (event) {
                        AuthManagerEvent.SignInSuccess,
                        AuthManagerEvent.SignUpSuccess -> refresh()

                        AuthManagerEvent.LogoutSuccess -> {
                            subscriptions = emptyList()
                            // Emitting from a separate coroutine lets the auth collector move on
                            // to its next event without waiting for subscribers to receive this
                            // one.
                            scope.launch {
                                eventFlow.emit(
                                    InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess(
                                        subscriptions
                                    )
                                )
                            }
                        }
                        AuthManagerEvent.SessionUpdated -> refresh()
                        else -> Unit
                    }
                }
        }
        scope.launch {
            // Only ConnectionAvailable triggers a reload, and every other network status is
            // ignored.
            networkConnectivityObserver.networkStatus
                .collect { event ->
                    if (event == NetworkStatusEvent.ConnectionAvailable) refresh()
                }
        }
        scope.launch {
            // Reload the list once analytics consent is granted, clear it once consent is revoked
            consentProvider.getConsentUpdates()
                .collect {
                    val isAuthenticated =
                        consentProvider.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS)

                    // For example, a stored false with a current true triggers refresh, and a
                    // stored true with a current false clears the cache and emits the empty list.
                    // True then true, or false then false, does nothing except re-store the flag.
                    if (!analyticsConsentGranted && isAuthenticated) {
                        refresh()
                    } else if (analyticsConsentGranted && !isAuthenticated) {
                        subscriptions = emptyList()
                        eventFlow.emit(
                            InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess(
                                subscriptions
                            )
                        )
                    }

                    analyticsConsentGranted = isAuthenticated
                }
        }
    }

    override fun observeSubscriptions(): Flow<InStockSubscriptionEvent> {
        return events
    }

    override fun refresh() {
        scope.launch {
            // On success the whole cache is replaced by the fetched list. On failure the previous
            // cache is kept and only a failure event is emitted.
            inStockSubscriptionListRepository.getInStockSubscriptionList()
                .onSuccess {
                    subscriptions = it
                    eventFlow.emit(InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess(it))
                }
                .onFailure {
                    eventFlow.emit(InStockSubscriptionEvent.UpdateInStockSubscriptionListFailure(it))
                }
                .onCancel {
                    ABLogger.debug("Cancelled request getInStockSubscriptionList")
                }
        }
    }

    override fun updateInStock(sku: String) {
        scope.launch {
            // Asks the repository whether this sku is subscribed and syncs just that entry. True
            // passes a fresh InStockSubscription(sku) to findAndReplace for the matching sku, and
            // false drops the first entry with that sku.
            isInStockSubscriptionSetRepository.isInStockSubscriptionSet(sku)
                .onSuccess { isSet ->
                    subscriptions = if (isSet) {
                        subscriptions.findAndReplace({ it.sku == sku }, InStockSubscription(sku))
                    } else {
                        subscriptions.removeFirstMatch { it.sku == sku }
                    }
                    eventFlow.emit(
                        InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetSuccess(
                            sku,
                            isSet = isSet
                        )
                    )
                }
                .onFailure {
                    eventFlow.emit(
                        InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetFailure(
                            sku,
                            it
                        )
                    )
                }
                .onCancel {
                    ABLogger.debug("Cancelled request isInStockSubscriptionSet")
                }
        }
    }

    override fun addSubscription(sku: String) {
        scope.launch {
            // A failed authentication check counts as not signed in, so no request is sent and
            // only UnauthenticatedInStockSubscriptionEvent is emitted.
            if (!authManager.isAuthenticated().getOrDefault(false)) {
                eventFlow.emit(InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent(sku))
                return@launch
            }
            addInStockSubscriptionRepository.addInStockSubscription(sku)
                .onSuccess {
                    // The cache match and the success event use the sku of the returned
                    // subscription, not the sku argument.
                    subscriptions = subscriptions.findAndReplace({ s -> s.sku == it.sku }, it)
                    eventFlow.emit(InStockSubscriptionEvent.AddInStockSubscriptionSuccess(it.sku))
                }
                .onFailure {
                    eventFlow.emit(InStockSubscriptionEvent.AddInStockSubscriptionFailure(sku, it))
                    // A failure both emits an event carrying the requested sku and shows the
                    // default error notification.
                    inAppNotificationManager.pushDefaultErrorNotification()
                }
                .onCancel {
                    ABLogger.debug("Cancelled request addInStockSubscription")
                }
        }
    }

    override fun removeSubscription(sku: String) {
        scope.launch {
            if (!authManager.isAuthenticated().getOrDefault(false)) {
                eventFlow.emit(InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent(sku))
                return@launch
            }
            removeInStockSubscriptionRepository.removeInStockSubscription(sku)
                .onSuccess {
                    // As with adding, the entry to drop and the event's sku come from the
                    // repository result rather than the argument.
                    subscriptions = subscriptions.removeFirstMatch { s -> s.sku == it.sku }
                    eventFlow.emit(InStockSubscriptionEvent.RemoveInStockSubscriptionSuccess(it.sku))
                }
                .onFailure {
                    eventFlow.emit(
                        InStockSubscriptionEvent.RemoveInStockSubscriptionFailure(
                            sku,
                            it
                        )
                    )
                    inAppNotificationManager.pushDefaultErrorNotification()
                }
                .onCancel {
                    ABLogger.debug("Cancelled request removeInStockSubscription")
                }
        }
    }

    override fun isSubscribed(sku: String): Boolean {
        // Reads only the cache, so it returns false before the first successful refresh and after
        // logout or consent withdrawal.
        return subscriptions.any { it.sku == sku }
    }

    override fun isAuthenticated(): Boolean {
        // Reports the analytics consent state, the same check that drives clearing and reloading
        // the list, not the sign-in state held by authManager.
        return consentProvider.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS)
    }
}
