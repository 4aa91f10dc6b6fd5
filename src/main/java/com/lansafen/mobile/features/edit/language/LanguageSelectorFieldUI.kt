/*
 * Shows a language picker through the shared SelectorField. The caller's isEnabled is replaced:
 * the picker is enabled only when there are two or more options, so zero or one options leave it
 * disabled. A missing label shows as empty text, and no placeholder is set.
 */
package com.lansafen.mobile.features.edit.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.features.edit.R
import com.lansafen.mobile.features.edit.common.SelectorField

@Composable
fun LanguageSelectorField(
    modifier: Modifier = Modifier,
    state: LanguageSelectorState,
    onLanguageSelected: (Language) -> Unit,
) = SelectorField(
    state = state.copy(isEnabled = state.options.size > 1),
    itemLabel = { it?.label.orEmpty() },
    label = stringResource(R.string.edit_label_language),
    placeholder = null,
    onItemSelected = onLanguageSelected,
    modifier = modifier,
)
