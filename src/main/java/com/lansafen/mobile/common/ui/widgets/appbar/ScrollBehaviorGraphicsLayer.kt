/*
 * Applies scroll-dependent settings to an app bar's graphics layer, reading the scroll state each
 * time the layer block runs and writing the results into GraphicsLayerScope.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ScrollBehaviorGraphicsLayer(
    private val scrollBehavior: TopAppBarScrollBehavior,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Shadow elevation scales with the app bar's scroll state
        val elevation = scrollBehavior.state.a() * 6
        // An a() of 0.5 yields 3, which is converted by X0 before it reaches N.
        graphicsLayer.N(graphicsLayer.X0(elevation))
        graphicsLayer.O0(graphicsLayer.A0())
        // Only a positive product passes true; a product of zero passes false.
        graphicsLayer.l1(elevation > 0)
        graphicsLayer.b1(DefaultShadowColor)
        graphicsLayer.p1(DefaultShadowColor)
    }
}
