/*
 * Holds four composable lambdas, each built once when the object initializes and then shared by
 * every reader of these static fields.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFilledButtonKt {
    /**
     * Each integer key is passed to the Compose runtime unchanged, and the false flag marks the
     * lambda as untracked.
     */
    @JvmField
    val ComposableLambda1: ComposableLambda = composableLambdaInstance(
        -1629229130, false, ComposableSingletonsFilledButtonKt1
    )

    @JvmField
    val ComposableLambda2: ComposableLambda = composableLambdaInstance(
        955544240, false, ComposableSingletonsFilledButtonKt2
    )

    @JvmField
    val ComposableLambda3: ComposableLambda = composableLambdaInstance(
        1022117336, false, ComposableSingletonsFilledButtonKt3
    )

    @JvmField
    val ComposableLambda4: ComposableLambda = composableLambdaInstance(
        -1291922960, false, ComposableSingletonsFilledButtonKt4
    )
}
