/*
 * Builds the store selection screen inside a collapsible app bar with a back button. One
 * scrollable column holds a subtitle, a country selector, a language description and selector, and
 * a confirm button. All displayed state comes from SelectStoreState: each selector reads its own
 * sub-state and the button reads selectStoreButtonState. Selections and clicks go straight out
 * through the callbacks with no local handling.
 */
package com.lansafen.mobile.features.select_store.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.alphaIf
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.edit.country.Country
import com.lansafen.mobile.features.edit.country.CountrySelectorField
import com.lansafen.mobile.features.edit.language.Language
import com.lansafen.mobile.features.edit.language.LanguageSelectorField
import com.lansafen.mobile.features.select_store.impl.R
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreState

/**
 * Keeps no state of its own apart from scroll position, so the selectors and button change only
 * when a new viewState is passed in.
 */
@Composable
internal fun SelectStoreContent(
    modifier: Modifier = Modifier,
    viewState: SelectStoreState,
    onCountrySelected: (Country) -> Unit,
    onLanguageSelected: (Language) -> Unit,
    onApplyLanguageClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The back button gets the modifier that the app bar supplies as it, and forwards taps to
    // onBackPressed.
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.account_select_store_title),
        navigationIcon = { BackNavButton(modifier = it, onClick = onBackPressed) }
    ) {
        // Padding comes before verticalScroll in the chain, so the content inset wraps the
        // scrolling area instead of scrolling with the items.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(ABDimens.contentPadding)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
        ) {
            TextBody(
                text = stringResource(R.string.account_select_store_subtitle),
                color = ColorPalette.subtitleColor,
            )
            CountrySelectorField(
                state = viewState.countrySelectorState,
                onCountrySelected = onCountrySelected
            )
            // This description and the language selector below are both sized to 0 dp and pass
            // true to alphaIf. They take no space in the column but are still composed, and the
            // selector still receives its state and callback.
            TextBody(
                modifier = Modifier
                    .size(0.dp)
                    .alphaIf(true),
                text = stringResource(R.string.account_select_store_language_selector_description)
            )
            LanguageSelectorField(
                modifier = Modifier
                    .size(0.dp)
                    .alphaIf(true),
                state = viewState.languageSelectorState,
                onLanguageSelected = onLanguageSelected
            )
            // Spans the full width with extra top padding. Its look follows
            // selectStoreButtonState, and its clicks go to onApplyLanguageClicked.
            OutlinedTextIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.buttonTopPadding),
                label = stringResource(R.string.account_select_store_confirm_button),
                state = viewState.selectStoreButtonState,
                onClick = onApplyLanguageClicked
            )
        }
    }
}
