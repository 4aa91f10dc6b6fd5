/*
 * Mavericks state wrapping the view state, which starts as content with an empty suggestion list.
 */
package com.lansafen.mobile.features.address_suggestions.impl.model

import com.airbnb.mvrx.MavericksState

data class AddressSuggestionMavericksState(
    val viewState: AddressSuggestionViewState = AddressSuggestionViewState.Content(emptyList())
) : MavericksState {
    companion object {
        fun of(viewState: AddressSuggestionViewState) = AddressSuggestionMavericksState(viewState)
    }
}
