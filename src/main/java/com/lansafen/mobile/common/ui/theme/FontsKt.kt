/*
 * Builds one Open Sans font family from ten bundled font resources, so any text that uses it can
 * pick a face by weight and style alone.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.lansafen.mobile.common.ui.R

/**
 * Compose defaults an entry's weight and style to Normal when they are left out, so the
 * open_sans_italic entry serves Normal-weight italic text.
 */
public val fontFamily: FontFamily =
    FontFamily(Font(R.font.open_sans_regular, weight = FontWeight.Normal, style =
    FontStyle.Normal), Font(R.font.open_sans_bold, weight = FontWeight.Bold), Font(R.font.open_sans_extrabold, weight
    = FontWeight.ExtraBold), Font(R.font.open_sans_bold_italic, weight = FontWeight.Bold, style =
    FontStyle.Italic), Font(R.font.open_sans_extrabold_italic, weight = FontWeight.ExtraBold, style =
    FontStyle.Italic), Font(R.font.open_sans_italic, style = FontStyle.Italic), Font(R.font.open_sans_light, weight
    = FontWeight.Light), Font(R.font.open_sans_light_italic, weight = FontWeight.Light, style =
    FontStyle.Italic), Font(R.font.open_sans_semibold, weight = FontWeight.SemiBold), Font(R.font.open_sans_semibold_italic, weight
    = FontWeight.SemiBold, style = FontStyle.Italic))
