package com.lansafen.mobile.features.edit.language

import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.SelectorFieldState

/**
 * Starts with no options and no selection, and is mandatory and enabled.
 */
data class LanguageSelectorState(
    override val options: List<Language> = emptyList(),
    override val error: InputError? = null,
    override val warning: InputWarning? = null,
    override val isMandatory: Boolean = true,
    override val isEnabled: Boolean = true,
    override val value: Language? = null,
    override val isInProgress: Boolean = false,
) : SelectorFieldState<Language>
