/*
 * Renders one tappable legal-page entry as headline text. The caller's modifier comes first, and
 * clickable is applied before padding, so the tap area covers the padded box as well as the text.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1Normal

@Composable
fun LegalPageItemView(modifier: Modifier = Modifier, label: String, onClick: () -> Unit) {
    TextHeadline1Normal(
        text = label,
        modifier = modifier
            .clickable { onClick() }
            .padding(vertical = ABDimens.i, horizontal = ABDimens.f),
        color = ColorPalette.n,
    )
}

/**
 * Preview sample with a fixed German label and a no-op click, stretched to full width.
 */
@Composable
private fun LegalPageItemPreview() {
    LegalPageItemView(
        modifier = Modifier.fillMaxWidth(),
        label = "Land wechseln",
        onClick = {},
    )
}
