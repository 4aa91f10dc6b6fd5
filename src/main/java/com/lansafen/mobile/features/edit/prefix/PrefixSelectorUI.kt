/*
 * Shows a row of radio buttons for choosing a Prefix from PrefixSelectorState and reports each
 * pick to EditPrefixInputListener. The chosen prefix is kept in local Compose state seeded from
 * state.selected. A tap therefore shows at once, without waiting for a new state. That local value
 * is reset whenever a different state arrives. Each Prefix is wrapped in PrefixOption so the radio
 * group can display its label.
 */
package com.lansafen.mobile.features.edit.prefix

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.radio_group.RadioGroupRow
import com.lansafen.mobile.features.store_config.model.EditPrefixInputListener
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.PrefixSelectorState

@Composable
fun PrefixSelector(
    state: PrefixSelectorState,
    inputListener: EditPrefixInputListener,
    softwareKeyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {

    // Keyed on state: a non-equal PrefixSelectorState discards the local pick and reseeds from its
    // selected value, while an equal one keeps the user's choice.
    val prefixState: MutableState<Prefix?> = remember(state) {
        mutableStateOf(state.selected)
    }

    // The options are rewrapped on every recomposition. The match below compares the wrapped
    // Prefix values by equality, not option identity.
    val prefixOptions = state.options.map { PrefixOption(it) }

    // With no matching option, including a null selection, the first option is shown but the
    // listener is not told. Empty options make first() throw. Picking an option also hides the keyboard and clears text field focus.
    RadioGroupRow(
        modifier = Modifier
            .padding(horizontal = ABDimens.d)
            .padding(top = ABDimens.e)
            .resourceTag(R.string.edit_account_prefix_radiogroup),
        buttons = prefixOptions,
        selectedButton = prefixOptions.find { it.prefix == prefixState.value } ?: prefixOptions.first(),
        enabled = state.isEnabled,
        onButtonSelected = {
            prefixState.value = it.prefix
            inputListener.onPrefixSelected(it.prefix)
            softwareKeyboardController?.hide()
            focusManager.clearFocus()
        }
    )
}
