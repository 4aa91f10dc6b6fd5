/*
 * Shows CustomAmazonButton centred in a 100 dp dark-gray square, enabled, with a network check
 * that always returns true and callbacks that do nothing.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun CustomAmazonButtonPreview() {
    // size(100.dp) comes first and sets the constraints, so the fillMaxWidth after it cannot make
    // the box wider than 100 dp.
    Box(
        modifier = Modifier
            .size(100.dp)
            .fillMaxWidth()
            .background(Color.DarkGray, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        CustomAmazonButton(enabled = true, isNetworkAvailable = { true }, onClick = {}, onError = {})
    }
}
