package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * One family holds every weight and style, and Compose picks the entry that best matches each text
 * request. Entries that leave out weight or style get normal weight or upright.
 */
public val fontFamily: FontFamily =
    FontFamily(Font(2131296263, weight = FontWeight.Normal, style =
    FontStyle.Normal), Font(2131296256, weight = FontWeight.Bold), Font(2131296258, weight
    = FontWeight.ExtraBold), Font(2131296257, weight = FontWeight.Bold, style =
    FontStyle.Italic), Font(2131296259, weight = FontWeight.ExtraBold, style =
    FontStyle.Italic), Font(2131296260, style = FontStyle.Italic), Font(2131296261, weight
    = FontWeight.Light), Font(2131296262, weight = FontWeight.Light, style =
    FontStyle.Italic), Font(2131296264, weight = FontWeight.SemiBold), Font(2131296265, weight
    = FontWeight.SemiBold, style = FontStyle.Italic))
