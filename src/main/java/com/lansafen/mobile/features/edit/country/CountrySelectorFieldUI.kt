/*
 * Renders a country picker on the shared SelectorField. Each Country is turned into a display
 * label, and the field is disabled unless there are at least two options.
 */
package com.lansafen.mobile.features.edit.country

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.features.edit.R
import com.lansafen.mobile.features.edit.common.SelectorField

/**
 * The caller's isEnabled is overridden, so an empty or single-option list stays disabled even when
 * the state says enabled.
 */
@Composable
fun CountrySelectorField(
    modifier: Modifier = Modifier,
    state: CountrySelectorState,
    label: String = "",
    valueFormatter: @Composable (Country?) -> String = {
        it?.value?.run {
            // Matching is case-insensitive, so "pl" and "PL" both map to country_pl. Unknown codes
            // show their raw value, and a null country shows an empty string.
            when (this.uppercase()) {
                "PL" -> stringResource(R.string.country_pl)
                "FR" -> stringResource(R.string.country_fr)
                "DE" -> stringResource(R.string.country_de)
                "CH" -> stringResource(R.string.country_ch)
                "AT" -> stringResource(R.string.country_at)
                else -> it.value
            }
        }.orEmpty()
    },
    onCountrySelected: (Country) -> Unit
) {
    // Selection is only enabled when there is more than one country to choose from
    SelectorField(
        modifier = modifier,
        state = state.copy(isEnabled = state.options.size > 1),
        itemLabel = valueFormatter,
        label = label,
        placeholder = null,
        onItemSelected = onCountrySelected
    )
}
