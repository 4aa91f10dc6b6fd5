package com.lansafen.mobile.features.address_suggestions.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.Labeled
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestionViewState
import com.lansafen.mobile.features.address_suggestions.impl.vm.AddressSuggestionViewModel

/**
 * Asks for suggestions (debounced in the view model) whenever the entered address changes and
 * lists them under the street fields, with an entry to discard them. Picking one hands its city,
 * street and postal code to onSelected. Nothing shows while loading, on error, or when the input
 * already matches a suggestion.
 */
@Composable
fun AddressSuggestionView(
    modifier: Modifier = Modifier,
    countryId: String,
    city: String,
    street: String,
    postalCode: String,
    onSelected: (city: String, street: String, postalCode: String) -> Unit,
) {
    val viewModel: AddressSuggestionViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()

    LaunchedEffect(countryId, city, street, postalCode) {
        viewModel.requestAddressSuggestions(street = street, city = city, postCode = postalCode, country = countryId)
    }

    val suggestions = (state.viewState as? AddressSuggestionViewState.Content)?.suggestions.orEmpty()
    if (suggestions.isEmpty()) return

    val items: List<Labeled> = suggestions.map { LabeledSuggestion(it) } + DiscardSuggestion
    Card(modifier = modifier.fillMaxWidth()) {
        Column {
            items.forEachIndexed { index, item ->
                Text(
                    text = item.resolve(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            suggestions.getOrNull(index)?.let { onSelected(it.city, it.street, it.postcode) }
                            viewModel.discardSuggestions()
                        }
                        .padding(horizontal = ABDimens.d, vertical = ABDimens.e),
                )
            }
        }
    }
}
