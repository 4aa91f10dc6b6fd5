/*
 * Builds the launch-time store selection screen as one vertically scrolling column holding a logo,
 * headings, a country picker, a language picker, an apply button and a caption. All data comes
 * from the SelectStoreState passed in: its countrySelectorState, languageSelectorState and
 * selectStoreButtonState drive the three controls. The screen keeps no state of its own beyond the
 * scroll position. User actions leave only through the three callbacks, so the caller decides what
 * a selection or a click changes.
 */
package com.lansafen.mobile.features.select_store.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.alphaIf
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.edit.country.Country
import com.lansafen.mobile.features.edit.country.CountrySelectorField
import com.lansafen.mobile.features.edit.language.Language
import com.lansafen.mobile.features.edit.language.LanguageSelectorField
import com.lansafen.mobile.features.select_store.impl.R
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreState

import androidx.compose.ui.text.style.TextAlign

/**
 * Stateless apart from the remembered scroll state, so a selection shows only once the caller
 * passes an updated viewState back in.
 */
@Composable
fun SelectStoreOnLaunchView(
    modifier: Modifier = Modifier,
    viewState: SelectStoreState,
    onCountrySelected: (Country) -> Unit,
    onLanguageSelected: (Language) -> Unit,
    onApplyLanguageClicked: () -> Unit
) {
    // Padding is applied before verticalScroll, so the margins stay fixed around the scrolling
    // area instead of scrolling away with the content.
    Column(
        modifier = modifier.padding(horizontal = ABDimens.screenPadding, vertical = ABDimens.sectionPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A full-width Box centres the logo horizontally, because the Column itself aligns its
        // children to the start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ResourceImage(id = R.drawable.ic_logo_flat, modifier = Modifier.size(ABDimens.logoSize))
        }
        // The three positional values are start, top and end padding. Bottom padding is left at
        // zero, so the Spacer below sets the gap to the next heading.
        Box(
            modifier = Modifier.fillMaxWidth().padding(ABDimens.sectionPadding, ABDimens.headlineTopPadding, ABDimens.sectionPadding),
            contentAlignment = Alignment.Center
        ) {
            TextHeadline1(
                text = stringResource(R.string.select_your_region_on_launch),
                color = ColorPalette.headlineText,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(ABDimens.screenPadding))
        TextHeadline(
            modifier = Modifier.padding(horizontal = ABDimens.titleHorizontalPadding).fillMaxWidth(),
            text = stringResource(R.string.select_your_country_on_launch),
            color = ColorPalette.bodyText,
            textAlign = TextAlign.Center
        )
        // Resolved once outside the formatter lambda and passed to the field as its label.
        val defaultCountryHint = stringResource(R.string.select_store_country_hint)
        CountrySelectorField(
            modifier = Modifier.padding(top = ABDimens.screenPadding),
            state = viewState.countrySelectorState,
            label = defaultCountryHint,
            valueFormatter = { country ->
                when {
                    country == null -> ""
                    country.value.uppercase() == "DE" -> stringResource(R.string.aboutus_headquarters_address)
                    country.value.uppercase() == "AT" -> stringResource(R.string.aboutus_headquarters_address_austria)
                    country.value.uppercase() == "CH" -> stringResource(R.string.aboutus_headquarters_address_switzerland)
                    country.value.uppercase() == "FR" -> stringResource(R.string.aboutus_headquarters_address_france)
                    country.value.uppercase() == "PL" -> stringResource(R.string.aboutus_headquarters_address_poland)
                    else -> country.value
                }
            },
            onCountrySelected = onCountrySelected
        )
        // With zero height, this heading and the selector below stay in the layout tree without
        // taking vertical space. The language state and onLanguageSelected remain connected.
        TextHeadline(
            modifier = Modifier.height(0.dp).alphaIf(true),
            text = stringResource(R.string.select_your_language_on_launch)
        )
        LanguageSelectorField(
            modifier = Modifier.height(0.dp).alphaIf(true),
            state = viewState.languageSelectorState,
            onLanguageSelected = onLanguageSelected
        )
        // The button's state comes from selectStoreButtonState, and a tap calls
        // onApplyLanguageClicked.
        OutlinedTextIconButton(
            modifier = Modifier.fillMaxWidth().padding(top = ABDimens.sectionPadding),
            label = stringResource(R.string.select_store_button_text),
            state = viewState.selectStoreButtonState,
            onClick = onApplyLanguageClicked
        )
        Spacer(modifier = Modifier.height(ABDimens.screenPadding))
        TextCaption(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.select_your_region_text),
            color = ColorPalette.bodyText,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Design-time preview entry; it applies LansafenTheme with an empty body.
 */
@Preview
@Composable
fun SelectStoreOnLaunchViewPreview() {
    LansafenTheme {

    }
}
