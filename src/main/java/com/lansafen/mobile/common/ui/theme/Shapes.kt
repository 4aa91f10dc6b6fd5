package com.lansafen.mobile.common.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

/** Corner shapes of the Material components: small for buttons and fields, medium for cards. */
val shapes = Shapes(
    small = RoundedCornerShape(ABDimens.buttonCornerRadius),
    medium = RoundedCornerShape(ABDimens.cornerRadius),
    large = RoundedCornerShape(ABDimens.cornerRadiusLarge)
)
