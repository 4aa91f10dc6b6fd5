/*
 * Feeds one minus the scroll state's a() into both x and n on the graphics layer, so both values
 * fall as a() rises; an a() of 0.25 sends 0.75 to each.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.GraphicsLayerScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SubtitleGraphicsLayer(
    private val scrollBehavior: TopAppBarScrollBehavior,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.x(1f - scrollBehavior.state.a())
        graphicsLayer.n(1f - scrollBehavior.state.a())
    }
}
