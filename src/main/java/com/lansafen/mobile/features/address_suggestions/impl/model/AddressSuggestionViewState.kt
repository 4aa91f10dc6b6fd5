package com.lansafen.mobile.features.address_suggestions.impl.model

/**
 * What the suggestion dropdown shows: nothing (NoContent, or Content with an empty list), a
 * loading state, the suggestions, or an error.
 */
sealed interface AddressSuggestionViewState {
    data object Loading : AddressSuggestionViewState
    data object NoContent : AddressSuggestionViewState
    data class Content(val suggestions: List<AddressSuggestion>) : AddressSuggestionViewState
    data class Error(val reason: Reason) : AddressSuggestionViewState {
        enum class Reason { NETWORK, GENERAL }
    }
}
