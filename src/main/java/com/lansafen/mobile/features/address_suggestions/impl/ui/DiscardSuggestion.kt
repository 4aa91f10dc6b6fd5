/*
 * Supplies one shared Labeled whose text is the localized discard-entry string, read from
 * resources during composition.
 */
package com.lansafen.mobile.features.address_suggestions.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.widgets.Labeled

object DiscardSuggestion : Labeled {

    @Composable
    override fun resolve(): String {
        return stringResource(R.string.address_suggestion_discard_entry)
    }
}
