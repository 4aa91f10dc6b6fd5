/*
 * Holds what a country selector reads: its options, the chosen value, any error or warning, and
 * flags. By default it is a mandatory, enabled field with nothing chosen.
 */
package com.lansafen.mobile.features.edit.country

import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.SelectorFieldState

data class CountrySelectorState(
    override val options: List<Country> = emptyList(),
    override val error: InputError? = null,
    override val warning: InputWarning? = null,
    override val isMandatory: Boolean = true,
    override val isEnabled: Boolean = true,
    override val value: Country? = null,
    override val isInProgress: Boolean = false
) : SelectorFieldState<Country>
