/*
 * Models one input field of the review editor: its text, an optional error, whether it is
 * mandatory and enabled, and a symbol limit. The sealed parent exposes these shared properties, so
 * code can treat any field generically. Three data subclasses for title, username and review give
 * each field its own type for copy and equality. Each subclass starts empty, error-free, mandatory
 * and enabled, with a limit of Int.MAX_VALUE and isIdle set to true.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.model

sealed class ProductReviewInputFieldState(
    open val value: String,
    open val error: ProductReviewEditorInputError?,
    open val isMandatory: Boolean,
    open val isEnabled: Boolean,
    open val maxSymbols: Int,
) {

    /**
     * isIdle is declared only on the subclasses, so code holding the parent type cannot read it.
     */
    data class TitleInputState(
        override val value: String = "",
        override val error: ProductReviewEditorInputError? = null,
        override val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isIdle: Boolean = true,
    ) : ProductReviewInputFieldState(value, error, isMandatory, isEnabled, maxSymbols)

    data class UsernameInputState(
        override val value: String = "",
        override val error: ProductReviewEditorInputError? = null,
        override val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isIdle: Boolean = true,
    ) : ProductReviewInputFieldState(value, error, isMandatory, isEnabled, maxSymbols)

    data class ReviewInputState(
        override val value: String = "",
        override val error: ProductReviewEditorInputError? = null,
        override val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isIdle: Boolean = true,
    ) : ProductReviewInputFieldState(value, error, isMandatory, isEnabled, maxSymbols)
}
