/*
 * Drives a product review form: the typed title, username, review and rating live in a private
 * `input` object, while per-field status, the button and the product are mirrored into a Mavericks
 * view state. `setData` binds a product, and the input-listener callbacks update `input` and
 * either mark a field touched or validate it. `submitReview` validates all three fields, locks the
 * form and sends the review through the repository. On success it records analytics, shows a
 * thank-you notification, and after a second asks for an app review and resets. On failure it
 * unlocks the form and shows an error notification.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewInput
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewResult
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorViewState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState
import com.lansafen.mobile.features.product_details.impl.edit_review.repository.ProductReviewRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

internal class ProductReviewEditorViewModel(
    initialState: ProductReviewEditorViewState,
    private val reviewRepository: ProductReviewRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val appReviewManager: AppReviewManager,
    private val analytics: Analytics
) : MavericksViewModel<ProductReviewEditorViewState>(initialState), ProductReviewInputListener {

    /**
     * Stays null until `setData` runs. `submitReview` reads its id, and the success path reads it
     * again for analytics.
     */
    private var productData: ProductData? = null
    /**
     * Kept outside the view state so keystrokes update it at once instead of waiting for a queued
     * reducer. Rating starts at 5 and the text fields start as null.
     */
    private var input = ProductReviewInput(5f, null, null, null)

    /**
     * Clears the product, the input and the view state. `onFinished` runs right after the state
     * reset has been queued.
     */
    fun resetState(onFinished: () -> Unit) {
        this.productData = null
        this.input = ProductReviewInput(5f, null, null, null)
        setState { ProductReviewEditorViewState() }
        onFinished()
    }

    fun setData(productData: ProductData) {
        // Compared by `equals`, so passing the same product again keeps whatever the user already
        // typed. Only a different product wipes the form.
        if (this.productData != productData) {
            resetState(onFinished = {})
            this.productData = productData
        }

        // Field states are rebuilt from `input`, which shows any retained text again. After a
        // reset, `orEmpty` turns the null fields into empty strings.
        updateViewState { state ->
            state.copy(
                productData = productData,
                titleInputState = ProductReviewInputFieldState.TitleInputState(input.title.orEmpty()),
                usernameInputState = ProductReviewInputFieldState.UsernameInputState(input.username.orEmpty()),
                reviewInputState = ProductReviewInputFieldState.ReviewInputState(input.review.orEmpty())
            )
        }
    }

    fun submitReview(onFinished: () -> Unit) {
        viewModelScope.launch {
            // Reads the state after any already queued reducers have been applied, so the field
            // states reflect recent listener calls.
            val state = awaitState()
            val titleValidation = state.titleInputState.validateTitle(input)
            val usernameValidation = state.usernameInputState.validateUsername(input)
            val reviewValidation = state.reviewInputState.validateReview(input)

            val newState = state.copy(
                titleInputState = titleValidation.value,
                usernameInputState = usernameValidation.value,
                reviewInputState = reviewValidation.value
            )

            // All three validations run before their results are combined, so every invalid field
            // gets its own error state, not just the first one found.
            val validationResult = if (titleValidation is ValidationResult.Failure
                || usernameValidation is ValidationResult.Failure
                || reviewValidation is ValidationResult.Failure
            ) {
                ValidationResult.Failure(newState)
            } else {
                ValidationResult.Success(newState)
            }

            if (validationResult is ValidationResult.Success) {
                // Disables the fields and shows progress before the request starts, which stops a
                // second submit while the first is in flight.
                setState {
                    newState.withFieldsEnabled(isEnabled = false)
                        .copy(buttonState = ButtonState.Progress)
                }

                viewModelScope.launch {
                    // This local `input` shadows the property for the rest of the block. The
                    // analytics rating below therefore comes from this request object.
                    val input = AddProductReviewInput(
                        productId = productData!!.id,
                        username = input.username!!,
                        title = input.title!!,
                        review = input.review!!,
                        rating = input.rating!!
                    )

                    when (val result = reviewRepository.addProductReview(input)) {
                        is DomainResult.Success -> when (result.data) {
                            // Both outcomes pass a null error, which lands in the default error
                            // notification branch of `onSubmitReviewFailure`.
                            AddProductReviewResult.NO_ACTIVE_USER, AddProductReviewResult.FAILURE -> {
                                onSubmitReviewFailure(null)
                                return@launch
                            }

                            AddProductReviewResult.SUCCESS -> {
                                // The event is only tracked while a product is still bound. The
                                // variant is always sent as an empty string.
                                productData?.let { product ->
                                    AnalyticsEvent.ProductReviewAdded(
                                        product = AnalyticsProductItem(
                                            name = product.name,
                                            sku = product.sku,
                                            price = product.price,
                                            brand = product.brand,
                                            variant = "",
                                            category = product.category
                                        ),
                                        rating = input.rating
                                    ).run(analytics::trackEvent)
                                }

                                // Fields stay disabled while the success button shows, until the
                                // delayed reset below.
                                updateViewState { state ->
                                    state.withFieldsEnabled(isEnabled = false)
                                        .copy(buttonState = ButtonState.Success)
                                }

                                inAppNotificationManager.pushSuccessNotification(R.string.thank_for_you_review)

                                viewModelScope.launch {
                                    // Waits 1000 ms so the success state and thank-you
                                    // notification are visible before the review prompt and the
                                    // reset.
                                    delay(1000)

                                    // Reads the property, not the request object. The value is
                                    // rounded, so 3.4 gives 3 and 4.6 gives 5, and a null rating
                                    // gives 0.
                                    appReviewManager.requestReview(
                                        AppReviewManager.Trigger.ProductRating(
                                            this@ProductReviewEditorViewModel.input.rating?.roundToInt() ?: 0
                                        )
                                    )
                                    // Repeats the reset done by `resetState`, then calls
                                    // `onFinished` once the fresh state has been queued.
                                    this@ProductReviewEditorViewModel.productData = null
                                    this@ProductReviewEditorViewModel.input = ProductReviewInput(5f, null, null, null)

                                    setState { ProductReviewEditorViewState() }
                                    onFinished()
                                }
                            }
                        }

                        is DomainResult.Error -> onSubmitReviewFailure(result.exception)
                        is DomainResult.Cancelled -> ABLogger.debug("Cancelled request validate review")
                    }
                }
            } else {
                // Writes the field states that carry validation errors. The button state is left
                // as it was.
                setState { validationResult.value }
            }
        }
    }

    /**
     * `error` is null when the repository answered with a failure code rather than an exception.
     * In that case only the default notification is shown.
     */
    private fun onSubmitReviewFailure(error: Exception?) {
        error?.let(ABLogger::errorFromThrowable)

        // Re-enables the fields and restores the call-to-action button so the user can retry.
        updateViewState { state ->
            state.withFieldsEnabled(isEnabled = true)
                .copy(buttonState = ButtonState.Cta)
        }

        // Network errors get the fallback notification, a cancellation shows nothing, and
        // everything else, including null, gets the default notification.
        when (error) {
            is DataSourceException.Network -> {
                inAppNotificationManager.pushFallbackErrorNotification()
            }

            is CancellationException -> { // ignore

            }

            else -> inAppNotificationManager.pushDefaultErrorNotification()
        }
    }

    /**
     * The function is applied as a reducer to the current state inside a new coroutine, so this
     * returns before the update is applied, and queued updates run in the order they were launched.
     */
    private fun updateViewState(function: (ProductReviewEditorViewState) -> ProductReviewEditorViewState) {
        viewModelScope.launch {
            setState { function(this) }
        }
    }

    /**
     * Only marks the field as touched, without validating it. Errors appear on `onTitleSet` or on
     * submit.
     */
    override fun onTitleChanged(titleInput: String) {
        input = input.copy(title = titleInput)
        updateViewState { state ->
            state.copy(titleInputState = state.titleInputState.copy(isIdle = false))
        }
    }

    override fun onTitleSet(titleInput: String) {
        // Updating `input` first means the validation reducer queued next sees the new text. Both
        // reducers run in launch order.
        onTitleChanged(titleInput)
        updateViewState { state ->
            state.copy(titleInputState = state.titleInputState.validateTitle(input).value)
        }
    }

    /**
     * Same pattern as the title: store the text, then mark the username field touched without
     * validating.
     */
    override fun onUsernameChanged(usernameInput: String) {
        input = input.copy(username = usernameInput)
        updateViewState { state ->
            state.copy(usernameInputState = state.usernameInputState.copy(isIdle = false))
        }
    }

    /**
     * Stores the username and then validates it against the updated `input`.
     */
    override fun onUsernameSet(usernameInput: String) {
        onUsernameChanged(usernameInput)
        updateViewState { state ->
            state.copy(usernameInputState = state.usernameInputState.validateUsername(input).value)
        }
    }

    /**
     * Stores the review text and marks the field touched. Validation waits for `onReviewSet` or
     * submit.
     */
    override fun onReviewChanged(reviewInput: String) {
        input = input.copy(review = reviewInput)
        updateViewState { state ->
            state.copy(reviewInputState = state.reviewInputState.copy(isIdle = false))
        }
    }

    /**
     * Stores the review text and then validates it against the updated `input`.
     */
    override fun onReviewSet(reviewInput: String) {
        onReviewChanged(reviewInput)
        updateViewState { state ->
            state.copy(reviewInputState = state.reviewInputState.validateReview(input).value)
        }
    }

    /**
     * Rating has no field state, so only `input` changes and no view update is queued.
     */
    override fun onRatingChanged(ratingInput: Float) {
        input = input.copy(rating = ratingInput)
    }

    companion object : MavericksViewModelFactory<ProductReviewEditorViewModel, ProductReviewEditorViewState> {

        /**
         * Ignores both the context and the state it is given. The instance, and with it the
         * initial state passed to the constructor, comes from Koin.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: ProductReviewEditorViewState
        ) = KoinJavaComponent.get<ProductReviewEditorViewModel>(ProductReviewEditorViewModel::class.java)

        /**
         * Returns null, so this factory supplies no initial state.
         */
        override fun initialState(viewModelContext: ViewModelContext): ProductReviewEditorViewState? = null
    }
}
