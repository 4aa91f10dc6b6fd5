/*
 * Wraps one AddressSuggestion as a Labeled whose text is built during composition from a localized
 * format string.
 */
package com.lansafen.mobile.features.address_suggestions.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.widgets.Labeled
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestion

class LabeledSuggestion(private val addressSuggestion: AddressSuggestion) : Labeled {

    @Composable
    override fun resolve(): String {
        // Street, postcode and city fill the resource's placeholders in this order, so reordering
        // them changes which field appears where.
        return stringResource(R.string.address_suggestion_item, addressSuggestion.street, addressSuggestion.postcode, addressSuggestion.city)
    }
}
