/*
 * Shows a placeholder version of the profile screen while data loads. It uses the same collapsible
 * app bar, with the profile title and a back button, above a column of ten rounded placeholder
 * bars. A preview draws it on a white background.
 */
package com.lansafen.mobile.features.profile.impl.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder
import com.lansafen.mobile.features.profile.impl.R

@Composable
internal fun ProfileLoadingScreen(
    modifier: Modifier,
    onBack: () -> Unit
) {
    // The caller's modifier comes first in the chain and fillMaxSize is added after it, so
    // whatever the caller set is applied before the screen fills its space.
    CollapsibleAppBarScreen(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.profile),
        navigationIcon = { navButtonModifier ->
            BackNavButton(navButtonModifier, onBack)
        },
        scrollableContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Ten 48 dp bars with 16 dp gaps give 10 × 48 + 9 × 16 = 624 dp of content inside
                // the scrollable area.
                repeat(10) {
                    // A 24 dp corner radius on a 48 dp tall bar is half its height, so both ends
                    // of each bar are fully rounded.
                    SpacerPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun LoadingPreview() {
    // onBack does nothing here, because the preview only draws the layout.
    ProfileLoadingScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape),
        onBack = {}
    )
}
