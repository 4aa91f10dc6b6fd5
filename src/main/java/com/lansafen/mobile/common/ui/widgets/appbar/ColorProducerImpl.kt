/*
 * Adapts a fixed Color to ColorProducer, returning that same value on every call.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

internal class ColorProducerImpl(
    private val color: Color,
) : ColorProducer {
    override fun invoke(): Color = color
}
