package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class AutofillBoundsLambda(private val autofillNode: AutofillNode) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {
    /**
     * Runs with each new set of coordinates and overwrites autofillNode.b with a value derived
     * from them.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        autofillNode.b = LayoutCoordinatesKt.b(coordinates)
    }
}
