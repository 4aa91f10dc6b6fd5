/*
 * Renders a product review form with Jetpack Compose and sends the user's input to a Mavericks
 * view model. ProductReviewEditor gets the view model, passes the product data to it whenever that
 * data changes, collects its state and hands everything to Content. Content lays out, in one
 * vertically scrolling column, a product header, a rating bar, three text fields, a
 * data-protection notice and a submit button. Each text field reports every keystroke and its
 * finished value through ProductReviewInputListener. Submitting calls submitReview with onFinished
 * as its callback, and labels and error texts are chosen by the subtype of each field's state.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.webPageSpan
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextSpanned
import com.lansafen.mobile.common.ui.theme.TextSubtitle
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.widgets.input.TextInputAutoFillField
import com.lansafen.mobile.common.ui.widgets.product.RatingBar
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorInputError
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorViewState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState
import com.lansafen.mobile.features.product_details.impl.edit_review.vm.ProductReviewEditorViewModel
import com.lansafen.mobile.features.product_details.impl.edit_review.vm.ProductReviewInputListener

/**
 * Shows the data-protection notice; only web-page spans react to clicks, and they are turned into
 * an AsamWebPage and handed to the caller.
 */
@Composable
private fun DataProtectionText(
    dataProtection: AnnotatedString,
    onShowWebPage: (AsamWebPage) -> Unit
) {
    // The context is read here during composition because the click callbacks below run outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    TextSpanned(
        modifier = Modifier
            .padding(start = ABDimens.paddingSmall, top = ABDimens.paddingSmall),
        text = dataProtection,
        color = ColorPalette.textSecondary,
        listener = object : SpanClickListener {
            // Clicks on plain clickable spans and on the text as a whole are ignored on purpose;
            // only web-page spans lead anywhere.
            override fun onClickableSpan(span: String) {
                /* nothing */
            }

            override fun onWebPageSpan(webPageResource: LocalisedWebResource) {
                val asamWebPage = webPageResource.toAsamWebPage(context)
                onShowWebPage(asamWebPage)
            }

            override fun onClick() {
                /* nothing */
            }
        }
    )
}

/**
 * Stateless layout for the form: it receives all data, state and callbacks as parameters and holds
 * no state of its own apart from the scroll position.
 */
@Composable
private fun Content(
    modifier: Modifier,
    data: ProductData,
    state: ProductReviewEditorViewState,
    listener: ProductReviewInputListener,
    enabled: Boolean,
    onProductClick: (productId: String) -> Unit,
    onShowWebPage: (AsamWebPage) -> Unit,
    onDone: () -> Unit,
    onSubmit: () -> Unit
) {
    // Builds the notice from the main string resource and marks the link text with a webPageSpan
    // that points at the DATA_PROTECTION resource, which DataProtectionText later resolves on
    // click.
    val dataProtectionText =
        annotatedString(
            stringResource(id = R.string.review_editor_data_protection),
            webPageSpan(
                stringResource(id = R.string.review_editor_data_protection_link),
                LocalisedWebResource.DATA_PROTECTION
            )
        )
    // The scroll state is remembered so the scroll position survives recomposition while fields
    // change.
    val scrollState = rememberScrollState()
    // The caller's modifier is applied to this Box, so padding passed in surrounds the whole
    // scrolling column.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Focus manager and keyboard controller are read here in composition so the button's
            // onClick lambda can use them later.
            val focusManager = LocalFocusManager.current
            val softwareKeyboardController = LocalSoftwareKeyboardController.current
            ProductDataView(data = data, enabled = enabled, onProductClick = onProductClick)
            // Rating changes go to the view model through the listener, in the same way as the
            // text fields below.
            RatingBar(
                modifier = Modifier.padding(top = ABDimens.paddingSmall),
                rating = 5.0f,
                starSize = ABDimens.paddingExtraLarge,
                starPadding = ABDimens.paddingExtraSmall,
                onRatingChanged = { rating -> listener.onRatingChanged(rating) }
            )
            // Username field; it uses the default ImeAction.Next keyboard options, so the keyboard
            // action moves on toward the next field.
            ProductReviewInputField(
                modifier = Modifier
                    .padding(
                        top = ABDimens.paddingLarge
                    ),
                state = state.usernameInputState,
                onChanged = { usernameInput ->
                    listener.onUsernameChanged(usernameInput)
                },
                onSet = { usernameInput ->
                    listener.onUsernameSet(usernameInput)
                }
            )
            ProductReviewInputField(
                modifier = Modifier
                    .padding(
                        top = ABDimens.paddingLarge
                    ),
                state = state.titleInputState,
                onChanged = { titleInput ->
                    listener.onTitleChanged(titleInput)
                },
                onSet = { titleInput ->
                    listener.onTitleSet(titleInput)
                }
            )
            // The review field is the only multi-line field, and it has a fixed height;
            // ImeAction.None replaces the Next default so the field does not advance focus like
            // the single-line fields.
            ProductReviewInputField(
                modifier = Modifier
                    .padding(
                        top = ABDimens.paddingLarge
                    )
                    .height(ABDimens.reviewInputHeight),
                state = state.reviewInputState,
                keyboardActions = KeyboardActions(
                    onDone = {
                        onDone()
                    }
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
                onChanged = { reviewInput ->
                    listener.onReviewChanged(reviewInput)
                },
                onSet = { reviewInput ->
                    listener.onReviewSet(reviewInput)
                }
            )
            DataProtectionText(dataProtection = dataProtectionText, onShowWebPage = onShowWebPage)
            // A click clears focus and hides the keyboard before onDone.
            FilledTextIconButton(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = 1f
                    )
                    .padding(vertical = ABDimens.paddingExtraLarge),
                state = state.buttonState,
                textRes = R.string.review_editor_submit,
                onClick = {
                    focusManager.clearFocus()
                    softwareKeyboardController?.hide()
                    onDone()
                }
            )
        }
    }
}

/**
 * Product header row showing an image plus brand and name; tapping it passes data.sku to
 * onProductClick, and only when enabled is true.
 */
@Composable
private fun ProductDataView(
    data: ProductData,
    enabled: Boolean,
    onProductClick: (productId: String) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = ABDimens.paddingMedium, vertical = ABDimens.paddingSmall)
            .clickable(enabled = enabled) {
                onProductClick(data.sku)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or empty imageUrl, for example "", shows the bundled placeholder drawable; any
        // other value is loaded as a network image.
        if (data.imageUrl.isNullOrEmpty()) {
            ResourceImage(
                id = R.drawable.review_editor_product_placeholder,
                modifier = Modifier.size(ABDimens.productImageSize),
                contentDescription = ""
            )
        } else {
            NetworkImage(
                url = data.imageUrl,
                modifier = Modifier.size(ABDimens.productImageSize)
            )
        }
        // weight(1f) gives the text column all the width left over after the fixed-size image.
        Column(
            modifier = Modifier
                .padding(start = ABDimens.paddingSmall)
                .weight(1.0f),
            horizontalAlignment = Alignment.Start
        ) {
            TextSubtitle(text = data.brand)
            TextBody(text = data.name)
        }
    }
}

/**
 * Public entry point: it wires the Mavericks view model to the stateless Content and turns
 * submission into a call to onFinished.
 */
@Composable
fun ProductReviewEditor(
    modifier: Modifier = Modifier,
    productData: ProductData,
    enabled: Boolean,
    onProductDataClicked: (productId: String) -> Unit,
    onFinished: () -> Unit,
    onShowWebPage: (AsamWebPage) -> Unit
) {
    // The view model comes from Mavericks rather than remember, so it is not re-created on
    // recomposition.
    val model: ProductReviewEditorViewModel = mavericksViewModel()
    // Keyed on productData, so setData runs on first composition and again only when a productData
    // that is not equal to the previous one arrives, not on every recomposition.
    LaunchedEffect(key1 = productData) {
        model.setData(productData)
    }
    // Reading state.value inside Content makes the form recompose for each new view state the
    // model emits.
    val state = model.collectAsState()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The view model itself is passed as the listener, so it must implement
        // ProductReviewInputListener.
        Content(
            modifier = modifier,
            data = productData,
            state = state.value,
            listener = model,
            enabled = enabled,
            onProductClick = onProductDataClicked,
            onShowWebPage = onShowWebPage,
            onDone = {
                model.submitReview {
                    // onFinished runs only if submitReview invokes this lambda; whether and when
                    // it does is decided by the view model.
                    onFinished()
                }
            },
            onSubmit = {
                model.submitReview {
                    onFinished()
                }
            }
        )
    }
}

/**
 * Maps one field state onto a TextInputAutoFillField: the label, value, required flag, enabled
 * flag, length limit and error text all come from the state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ProductReviewInputField(
    modifier: Modifier,
    state: ProductReviewInputFieldState,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    onChanged: (value: String) -> Unit,
    onSet: (value: String) -> Unit
) {
    // Only ReviewInputState is multi-line; title and username fields get singleLine with maxLines
    // 1, while the review field gets Int.MAX_VALUE lines.
    val isSingleLine = state !is ProductReviewInputFieldState.ReviewInputState
    TextInputAutoFillField(
        modifier = modifier,
        label = inputFieldLabel(state = state),
        value = state.value,
        supportingText = when (val error = state.error) {
            // An empty mandatory field shows the error string with the field's own label inserted
            // into it. The when is an expression, so a new error type will not compile until it
            // gets a branch here.
            ProductReviewEditorInputError.MandatoryFieldIsEmpty -> stringResource(
                id = R.string.review_editor_mandatory_field_error,
                inputFieldLabel(state = state)
            )

            // No error means no supporting text at all.
            null -> null
        },
        isRequired = state.isMandatory,
        enabled = state.isEnabled,
        singleLine = isSingleLine,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        maxLength = state.maxSymbols,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        onValueChange = onChanged,
        onValueChangeFinished = onSet
    )
}

@Composable
private fun inputFieldLabel(state: ProductReviewInputFieldState): String =
    when (state) {
        is ProductReviewInputFieldState.TitleInputState -> stringResource(id = R.string.review_editor_title_label)
        is ProductReviewInputFieldState.UsernameInputState -> stringResource(id = R.string.review_editor_username_label)
        is ProductReviewInputFieldState.ReviewInputState -> stringResource(id = R.string.review_editor_review_label)
    }

/**
 * Preview that calls Content directly with a default view state and a do-nothing listener, so no
 * view model or Mavericks setup is needed to render it.
 */
@Composable
@Preview
@Suppress("Detekt.UnusedPrivateMember")
private fun ProductReviewEditorPreview() {
    val data = ProductData(
        "FAKE_ID",
        "123456",
        "Product Name",
        "Product Brand",
        "https://shop.example/media/catalog/product/sample.jpg",
        "",
        0.0
    )
    // A default-constructed view state provides the initial field and button states for the
    // preview.
    val state = ProductReviewEditorViewState()
    // enabled is false, so the preview's product header is not clickable.
    Content(
        modifier = Modifier.padding(ABDimens.paddingMedium),
        data = data,
        state = state,
        listener = object : ProductReviewInputListener {
            override fun onTitleChanged(titleInput: String) {
                /* nothing */
            }

            override fun onReviewChanged(reviewInput: String) {
                /* nothing */
            }

            override fun onUsernameChanged(usernameInput: String) {
                /* nothing */
            }

            override fun onTitleSet(titleInput: String) {

            }

            override fun onReviewSet(reviewInput: String) {

            }

            override fun onUsernameSet(usernameInput: String) {

            }

            override fun onRatingChanged(rating: Float) {
            }

        },
        enabled = false,
        onProductClick = {
            /* nothing */
        },
        onShowWebPage = {
            /* nothing */
        },
        onDone = {
            /* nothing */
        },
        onSubmit = {
            /* nothing */
        }
    )
}
