/*
 * Holds the review editor screen state as an immutable Mavericks state. It combines product data,
 * a rating, three field states and a button state. Every property has a default, so a bare
 * constructor call gives a blank editor.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.model

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState.ReviewInputState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState.TitleInputState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState.UsernameInputState

data class ProductReviewEditorViewState(
    val productData: ProductData = ProductData(
        id = "",
        sku = "",
        name = "",
        brand = "",
        imageUrl = "",
        category = "",
        price = 0.0,
    ),
    val rating: Float = 5f,
    val titleInputState: TitleInputState = TitleInputState(),
    val usernameInputState: UsernameInputState = UsernameInputState(),
    val reviewInputState: ReviewInputState = ReviewInputState(),
    val buttonState: ButtonState = ButtonState.Cta,
) : MavericksState
