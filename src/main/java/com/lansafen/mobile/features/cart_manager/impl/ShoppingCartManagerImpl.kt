/*
 * Implements the shopping cart manager by turning repository results into cart events, in-app
 * notifications, analytics and app review requests. Each repository call returns a DomainResult,
 * and the methods branch on Cancelled, Error and Success: cancellations are only logged, errors
 * are logged or surfaced, and successes emit a ShoppingCartEvent on the shared events flow. Many
 * paths end in refreshCartItemsCount, which re-reads the item count and emits it. The same refresh
 * also runs on any auth event and whenever the network becomes available. addToCart,
 * removeFromCart, refreshCart and clearCart launch work on a private supervisor scope and return
 * at once, while the coupon and Payback methods suspend their caller until the result is known.
 */
package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.numerics.isValidAmount
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager.ShoppingCartProductModel
import com.lansafen.mobile.features.cart_manager.api.model.AddAllToCartError
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.cart_manager.api.model.WishlistProduct
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddAllToShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCodeRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackUserIdRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddToShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.ApplyCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CancelCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartItemsCountRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.LeftForFreeShipmentRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemoveFromShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCodeRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.UpdateCartItemRepository
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushWarningNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A data class, so equals, hashCode, toString and copy are generated from these constructor
 * collaborators alone. The events flow, cart job and scope declared in the body take no part in
 * them, and a copy is a new instance that runs init again with its own scope and collectors.
 */
data class ShoppingCartManagerImpl(
    internal val addToShoppingCartRepository: AddToShoppingCartRepository,
    internal val removeFromShoppingCartRepository: RemoveFromShoppingCartRepository,
    private val leftForFreeShipmentRepository: LeftForFreeShipmentRepository,
    private val cartItemsCountRepository: CartItemsCountRepository,
    private val addAllToShoppingCartRepository: AddAllToShoppingCartRepository,
    internal val cartRepository: CartRepository,
    private val updateCartItemRepository: UpdateCartItemRepository,
    private val applyCouponRepository: ApplyCouponRepository,
    private val cancelCouponRepository: CancelCouponRepository,
    internal val networkConnectivityObserver: NetworkConnectivityObserver,
    internal val authManager: AuthManager,
    private val addPaybackCodeRepository: AddPaybackCodeRepository,
    private val removePaybackCodeRepository: RemovePaybackCodeRepository,
    private val addPaybackCouponRepository: AddPaybackCouponRepository,
    private val removePaybackCouponRepository: RemovePaybackCouponRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val appReviewManager: AppReviewManager,
    private val analytics: Analytics,
    internal val addPaybackUserIdRepository: AddPaybackUserIdRepository,
    internal val sharedPrefManager: SharedPreferencesManager,
    private val storeConfigurationProvider: StoreConfigurationProvider,
) : ShoppingCartManager {

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current subscriber
     * has taken the value. An event emitted while nobody collects is lost, so a subscriber that
     * arrives late never sees an earlier count update. Internal, so code in the same module can
     * emit through it as well.
     */
    internal val mutableEvents = MutableSharedFlow<ShoppingCartEvent>()
    override val events = mutableEvents.asSharedFlow()
    /**
     * Holds only the most recent load started by refreshCart. It stays uninitialised until the
     * first call, which is why both readers check isInitialized first.
     */
    private lateinit var getCartJob: Job
    /**
     * No dispatcher is given, so launches that name none run on Dispatchers.Default. The
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    init {
        // Any event from the auth manager, whatever its type, re-reads the item count.
        scope.launch {
            authManager.observeEvents().collect {
                refreshCartItemsCount()
            }
        }
        scope.launch {
            // Only ConnectionAvailable triggers a refresh and other statuses are ignored, so a
            // count that could not load while offline is fetched again once the connection
            // returns.
            networkConnectivityObserver.networkStatus.collect { status ->
                if (status == NetworkStatusEvent.ConnectionAvailable) refreshCartItemsCount()
            }
        }
    }

    override suspend fun updateCartItem(cartItemId: String, sku: String, qty: Int, replaceItems: Boolean) {
        // A completed request emits exactly one success or failure event. A cancelled one emits
        // none, so a subscriber waiting on this cartItemId hears nothing in that case.
        when (val result = updateCartItemRepository.updateCartItem(cartItemId, sku, qty, replaceItems)) {
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request update cart item")
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable("Failed to update cart item", result.exception)
                // Shows the exception's own message when errorMessage yields non-blank text, and
                // the generic error otherwise; an empty or whitespace-only message counts as
                // missing.
                result.exception.errorMessage()?.takeIf { it.isNotBlank() }?.let { msg ->
                    inAppNotificationManager.pushErrorNotification(msg)
                } ?: inAppNotificationManager.pushDefaultErrorNotification()
                // The failure event carries only the item id, so subscribers can tell which row
                // failed; the error text has already been shown.
                mutableEvents.emit(ShoppingCartEvent.UpdateCartItemFailure(cartItemId))
            }
            is DomainResult.Success -> mutableEvents.emit(
                ShoppingCartEvent.UpdateCartItemSuccess(result.data),
            )
        }
    }

    /**
     * Saves the number on the device only, under PAYBACK_NUMBER_KEY. Unlike addPaybackNumber,
     * nothing is sent through a repository.
     */
    override fun setPaybackNumber(number: String) {
        sharedPrefManager.saveString(PAYBACK_NUMBER_KEY, number)
    }

    override suspend fun addAllToCart(products: List<WishlistProduct>) {
        // Cancellation is only logged, so neither AddAllToCartSuccess nor AddAllToCartFailure is
        // emitted and the count is not refreshed.
        when (val result = addAllToShoppingCartRepository.addAllToCart(products)) {
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request add all to cart")
            is DomainResult.Error -> {
                onAddAllToCartFailure(exception = result.exception)
            }
            is DomainResult.Success -> onAddAllToCartSuccess(
                products = products,
                complete = result.data.success,
                errors = result.data.errors,
            )
        }
    }

    override suspend fun applyCoupon(code: String) {
        when (val result = applyCouponRepository.applyCoupon(code)) {
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request apply coupon")
            is DomainResult.Error -> {
                mutableEvents.emit(ShoppingCartEvent.ApplyCouponFailure(result.exception))
            }
            is DomainResult.Success -> {
                // A Success holding false is reported as ApplyCouponFailure with a null exception,
                // so subscribers must treat a null exception as a refusal rather than as a failed
                // request.
                if (result.data) {
                    mutableEvents.emit(ShoppingCartEvent.ApplyCouponSuccess(code))
                } else {
                    mutableEvents.emit(ShoppingCartEvent.ApplyCouponFailure(null))
                }
            }
        }
    }

    /**
     * Cancels a still-running load so that, as a rule, only the latest request emits
     * GetCartSuccess or GetCartFailure. This function does not suspend and returns before the
     * load finishes.
     */
    override fun refreshCart() {
        // Reading a lateinit property before its first assignment throws
        // UninitializedPropertyAccessException, so the isInitialized check must come first. A job
        // that has already finished is left alone.
        if (::getCartJob.isInitialized && getCartJob.isActive) {
            getCartJob.cancel()
        }
        // Runs on Dispatchers.IO instead of the scope's default dispatcher. cancel only requests
        // cancellation, so the reference is replaced before the old job has necessarily stopped.
        getCartJob = scope.launch(Dispatchers.IO) {
            RefreshCartRequest(this@ShoppingCartManagerImpl).run()
        }
    }

    /**
     * Drops a cart load still under way and reads the item count again, so the badge follows a
     * new session.
     */
    override fun clearCart() {
        // Uses the same isInitialized guard as refreshCart. Nothing else is cleared locally: the
        // pending load is dropped and the count is read again.
        if (::getCartJob.isInitialized && getCartJob.isActive) {
            getCartJob.cancel()
        }
        // Launched rather than awaited, so clearCart returns before the new count is emitted.
        scope.launch { refreshCartItemsCount() }
    }

    private suspend fun onAddAllToCartSuccess(
        products: List<WishlistProduct>,
        complete: Boolean,
        errors: List<AddAllToCartError>,
    ) {
        // A partial result, where complete is false but errors lists what failed, is handled like
        // a success. For example, complete=false with errors=[OutOfStock] shows the stock warning
        // and the free-shipment hint if any, then tracks every product. Only complete=false with
        // no errors falls through to the generic error.
        if (complete || errors.isNotEmpty()) {
            val leftBeforeFreeShipment = requestLeftBeforeFreeShipment()
            // Pushes one warning per entry, so two OutOfStock errors push the same warning twice.
            // Any error other than the two named ones maps to the generic products message.
            errors.forEach { error ->
                val message = when (error) {
                    AddAllToCartError.MaxQtyReached ->
                        com.lansafen.mobile.common.ui.R.string.max_quantity_for_one_product
                    AddAllToCartError.OutOfStock ->
                        com.lansafen.mobile.common.ui.R.string.not_enough_items_in_stock
                    else -> com.lansafen.mobile.common.ui.R.string.one_or_more_products_errors
                }
                inAppNotificationManager.pushWarningNotification(message)
            }
            // The !! relies on isValidAmount accepting only a non-null value;
            // requestLeftBeforeFreeShipment already yields either null or a positive number.
            if (isValidAmount(leftBeforeFreeShipment)) {
                showCartTotalNotification(leftBeforeFreeShipment!!)
            }
            // Tracks an AddToCart event for every product passed in, including those that appear
            // in errors.
            products.forEach { product ->
                analytics.trackEvent(
                    AnalyticsEvent.AddToCart(
                        AnalyticsProductItem(
                            product.name,
                            product.sku,
                            product.price,
                            product.brand,
                            "",
                            category = product.categoryPath,
                        ),
                    ),
                )
            }
        } else {
            inAppNotificationManager.pushDefaultErrorNotification()
        }
        // Emitted in both branches, even after the generic error was shown, with isCompleteSuccess
        // telling the cases apart. The count refresh starts only after subscribers have taken this
        // event.
        mutableEvents.emit(
            ShoppingCartEvent.AddAllToCartSuccess(
                errors = errors,
                isCompleteSuccess = complete,
            ),
        )
        refreshCartItemsCount()
    }

    private suspend fun onAddAllToCartFailure(exception: DataSourceException?) {
        // exception may be null. A null value is not logged and, like every non-network type,
        // shows the default error; Network shows the fallback notification.
        if (exception != null) {
            ABLogger.errorWithThrowable("onAddAllToCartFailure - ${exception.message}", exception)
        }
        when (exception) {
            is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
            else -> inAppNotificationManager.pushDefaultErrorNotification()
        }
        mutableEvents.emit(ShoppingCartEvent.AddAllToCartFailure(exception))
    }

    override fun addToCart(quantity: Int, product: ShoppingCartProductModel) {
        // Returns at once without reporting anything to the caller; the request runs on the
        // scope's default dispatcher.
        scope.launch {
            AddToCartRequest(this@ShoppingCartManagerImpl, product, quantity).run()
        }
    }

    internal suspend fun onAddProductSuccess(product: ShoppingCartProductModel) {
        // A non-null check is enough here because the helper returns only positive values or null.
        // For example, 12.5 left shows the hint and is sent in the event, while 0 becomes null and
        // is neither shown nor reported.
        val leftBeforeFreeShipment = requestLeftBeforeFreeShipment()
        if (leftBeforeFreeShipment != null) {
            showCartTotalNotification(leftBeforeFreeShipment)
        }
        mutableEvents.emit(
            ShoppingCartEvent.AddProductSuccess(
                leftBeforeFreeShipment = leftBeforeFreeShipment,
                productSku = product.sku,
            ),
        )
        // Subscribers see the success event before the count update, and the review request and
        // analytics run only after both.
        refreshCartItemsCount()
        appReviewManager.requestReview(AppReviewManager.Trigger.AddToCart)
        analytics.trackEvent(AnalyticsEvent.AddToCart(product.toAnalyticsProductItem()))
    }

    internal suspend fun onAddProductFailure(sku: String, exception: DataSourceException?) {
        exception?.let {
            ABLogger.errorWithThrowable("Failed to add product [sku=$sku] to the shopping cart", it)
        }
        // A Server error shows its own message when errorMessage is non-blank, and a Network error
        // gets the fallback notification. Every other case, including a null exception, gets the
        // default notification.
        when (exception) {
            is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
            is DataSourceException.Server -> {
                val message = exception.errorMessage()
                if (!message.isNullOrBlank()) {
                    inAppNotificationManager.pushErrorNotification(message)
                } else {
                    inAppNotificationManager.pushDefaultErrorNotification()
                }
            }
            else -> inAppNotificationManager.pushDefaultErrorNotification()
        }
        mutableEvents.emit(
            ShoppingCartEvent.AddProductFailure(
                productSku = sku,
                exception = exception,
            ),
        )
    }

    override fun removeFromCart(cartItemId: String, product: ShoppingCartProductModel) {
        scope.launch {
            // Passing this instance as the first argument resolves the call to a separate
            // three-parameter removeFromCart, not to this two-parameter override.
            removeFromCart(this@ShoppingCartManagerImpl, cartItemId, product)
        }
    }

    internal suspend fun onRemoveProductSuccess(
        cartItemId: String,
        product: ShoppingCartProductModel,
    ) {
        mutableEvents.emit(
            ShoppingCartEvent.RemoveProductSuccess(cartItemId),
        )
        refreshCartItemsCount()
        analytics.trackEvent(AnalyticsEvent.RemoveFromCart(product.toAnalyticsProductItem()))
    }

    internal suspend fun onRemoveProductFailure(
        cartItemId: String,
        exception: DataSourceException?,
    ) {
        exception?.let {
            ABLogger.errorWithThrowable("Failed to remove item [id=$cartItemId] from the shopping cart", it)
        }
        // Unlike the add path, no notification is pushed on failure; subscribers to
        // RemoveProductFailure decide what the user sees.
        mutableEvents.emit(
            ShoppingCartEvent.RemoveProductFailure(
                cartItemId = cartItemId,
                exception = exception,
            ),
        )
    }

    // Only positive amounts are reported; otherwise null is returned.
    private suspend fun requestLeftBeforeFreeShipment(): Double? {
        var result: Double? = null
        // Cancelled and Error both leave result null, so callers cannot tell a failed lookup from
        // an amount of zero or less.
        when (val leftForFreeShipment = leftForFreeShipmentRepository.getLeftForFreeShipment()) {
            is DomainResult.Cancelled -> {
                ABLogger.debug("Cancelled request load leftForFreeShipment")
            }
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable(
                    message = "Failed to load leftForFreeShipment value",
                    throwable = leftForFreeShipment.exception,
                )
            }
            is DomainResult.Success -> {
                // Example: 0.0 or -3.0 leaves null, while 4.99 returns 4.99.
                if (leftForFreeShipment.data > 0) result = leftForFreeShipment.data
            }
        }
        return result
    }

    private suspend fun refreshCartItemsCount() {
        // Only a Success emits CartItemsCountUpdated. On error or cancellation nothing is emitted,
        // so subscribers keep the last count they received.
        when (val result = cartItemsCountRepository.getCartItemsCount()) {
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request cart items count")
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable(
                    message = "Failed to load cart items count value",
                    throwable = result.exception,
                )
            }
            is DomainResult.Success -> {
                mutableEvents.emit(
                    ShoppingCartEvent.CartItemsCountUpdated(result.data),
                )
            }
        }
    }

    override suspend fun cancelCouponByCode(couponCode: String) {
        // Follows the same mapping as applyCoupon, except that errors are also logged here.
        when (val result = cancelCouponRepository.cancelCouponByCode(couponCode)) {
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request cancel coupon")
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable("Failed to cancel coupon", result.exception)
                mutableEvents.emit(ShoppingCartEvent.CancelCouponFailure(result.exception))
            }
            is DomainResult.Success -> {
                // A false answer becomes CancelCouponFailure with a null exception.
                if (result.data) {
                    mutableEvents.emit(ShoppingCartEvent.CancelCouponSuccess)
                } else {
                    mutableEvents.emit(ShoppingCartEvent.CancelCouponFailure(null))
                }
            }
        }
    }

    override suspend fun addPaybackCoupon(couponCode: String): Result<Unit> {
        val result = addPaybackCouponRepository.addPaybackCoupon(couponCode)
        // The result is already known when suspendCoroutine runs, so each branch resumes right
        // away and the caller simply receives the mapped Result. Each branch resumes exactly once;
        // a second resume would throw IllegalStateException. Cancellation becomes a failure
        // instead of returning quietly.
        return suspendCoroutine<Result<Unit>> { continuation ->
            when (result) {
                is DomainResult.Error -> continuation.resume(Result.failure(result.exception))
                is DomainResult.Success -> {
                    if (result.data.success) {
                        continuation.resume(Result.success(Unit))
                    } else {
                        // A refused request is wrapped with the server's message as the
                        // RuntimeException text.
                        continuation.resume(
                            Result.failure(DataSourceException.Unexpected(RuntimeException(result.data.message))),
                        )
                    }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request add payback coupon")
                    continuation.resume(
                        Result.failure(
                            DataSourceException.Unexpected(RuntimeException("Cancelled request add payback coupon")),
                        ),
                    )
                }
            }
        }
    }

    override suspend fun addPaybackNumber(number: String): Result<Unit> {
        val result = addPaybackCodeRepository.addPaybackNumber(number)
        // Same mapping as addPaybackCoupon, applied to the number. Unlike setPaybackNumber,
        // nothing is written to shared preferences.
        return suspendCoroutine<Result<Unit>> { continuation ->
            when (result) {
                is DomainResult.Error -> continuation.resume(Result.failure(result.exception))
                is DomainResult.Success -> {
                    if (result.data.success) {
                        continuation.resume(Result.success(Unit))
                    } else {
                        continuation.resume(
                            Result.failure(DataSourceException.Unexpected(RuntimeException(result.data.message))),
                        )
                    }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request add payback number")
                    continuation.resume(
                        Result.failure(
                            DataSourceException.Unexpected(RuntimeException("Cancelled request add payback number")),
                        ),
                    )
                }
            }
        }
    }

    override suspend fun removePaybackNumber(): Result<Unit> {
        val result = removePaybackCodeRepository.removePaybackNumber()
        return suspendCoroutine<Result<Unit>> { continuation ->
            when (result) {
                is DomainResult.Error -> continuation.resume(Result.failure(result.exception))
                is DomainResult.Success -> {
                    // Success carries a plain Boolean here, and false becomes a failure whose
                    // RuntimeException has no message.
                    if (result.data) {
                        continuation.resume(Result.success(Unit))
                    } else {
                        continuation.resume(
                            Result.failure(DataSourceException.Unexpected(RuntimeException())),
                        )
                    }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request remove payback number")
                    continuation.resume(
                        Result.failure(
                            DataSourceException.Unexpected(RuntimeException("Cancelled request remove payback number")),
                        ),
                    )
                }
            }
        }
    }

    override suspend fun removePaybackCoupon(couponCode: String): Result<Unit> {
        val result = removePaybackCouponRepository.removePaybackCoupon(couponCode)
        return suspendCoroutine<Result<Unit>> { continuation ->
            when (result) {
                is DomainResult.Error -> continuation.resume(Result.failure(result.exception))
                is DomainResult.Success -> {
                    // false becomes a failure whose message names the coupon code.
                    if (result.data) {
                        continuation.resume(Result.success(Unit))
                    } else {
                        continuation.resume(
                            Result.failure(
                                DataSourceException.Unexpected(
                                    RuntimeException("Remove payback code '$couponCode' failed."),
                                ),
                            ),
                        )
                    }
                }
                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request remove payback coupon")
                    continuation.resume(
                        Result.failure(
                            DataSourceException.Unexpected(RuntimeException("Cancelled request remove payback coupon")),
                        ),
                    )
                }
            }
        }
    }

    private fun showCartTotalNotification(total: Double) {
        val configuration = storeConfigurationProvider.getConfiguration()
        // Locale.forLanguageTag expects hyphen-separated subtags, so an underscore form such as
        // de_DE is turned into de-DE first; otherwise it would not parse as that language and
        // region.
        val locale = Locale.forLanguageTag(configuration.activeLocale.replace('_', '-'))
        // The amount is formatted in that locale with the store's currency code and passed as the
        // single format argument of the free-shipment warning string.
        inAppNotificationManager.pushWarningNotification(
            com.lansafen.mobile.common.ui.R.string.free_shipment_warning,
            arrayOf(total.formatCurrency(locale, configuration.currencyCode)),
        )
    }

    /**
     * Uses the cart product's category field, while the wishlist path in onAddAllToCartSuccess
     * uses categoryPath.
     */
    private fun ShoppingCartProductModel.toAnalyticsProductItem() = AnalyticsProductItem(
        name,
        sku,
        price,
        brand,
        "",
        category = category,
    )

    private companion object {
        // The key text differs from the constant's name. Values already saved by setPaybackNumber
        // sit under this text, so changing it would leave them unread by this key.
        private const val PAYBACK_NUMBER_KEY = "PAYBACK_USER_ID_KEY"
    }
}
