/*
 * Layout callback that stores the node's vertical position within its parent into a float state. A
 * node placed 240px below its parent's top stores 240f, and a node with no parent stores 0f.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

private class OffsetMeasureCallback(
    private val offsetState: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        offsetState.value = coordinates.parentLayoutCoordinates
            ?.localPositionOf(coordinates, Offset.Zero)
            ?.y
            ?: Offset.Zero.y
    }
}
