@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class AutofillBoundsLambda(private val autofillNode: AutofillNode) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {
    /**
     * Runs with each new set of coordinates and overwrites autofillNode.boundingBox with the window bounds derived
     * from them.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        autofillNode.boundingBox = coordinates.boundsInWindow()
    }
}
