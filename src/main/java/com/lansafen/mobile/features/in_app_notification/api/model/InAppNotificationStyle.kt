package com.lansafen.mobile.features.in_app_notification.api.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.R

/**
 * Colour of the card's border, tint and icon, and the icon shown beside the text.
 */
enum class InAppNotificationStyle(val color: Color, @DrawableRes val icon: Int) {
    ERROR(ColorPalette.error, R.drawable.ic_error_outline),
    WARNING(ColorPalette.warning, R.drawable.ic_warning),
    SUCCESS(ColorPalette.success, R.drawable.ic_check),
}
