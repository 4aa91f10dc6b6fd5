/*
 * Composable body that takes a Composer and a change mask and either takes the early composer.v()
 * path or builds one layout node whose MeasurePolicy comes from ColumnKt.a, then calls
 * OutlinedButton four times inside it. The node modifier combines Modifier with
 * ABDimens.screenPadding and ScrollKt.b(composer), and ABDimens.itemSpacing feeds the arrangement.
 * The same composer is threaded through every call. The node setup runs before the buttons and
 * a_2.D(composer) runs after them. The four click objects all have empty invoke bodies.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import helpers.ComposeNodeHelper
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.lansafen.mobile.common.ui.theme.ABDimens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object OutlinedButtonLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the 0xb bits of changed are tested. With changed = 2 the result is 2, so the choice
        // falls to composer.r(). With changed = 0 or 3 the result is 0 or 3, so the full body
        // always runs.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            val modifier = ScrollKt.c(PaddingKt.f(Modifier, ABDimens.screenPadding), ScrollKt.b(composer), 14)
            val arrangement = Arrangement.g(ABDimens.itemSpacing)
            // Column layout node: measure policy, node creation and modifier
            composer.e(-483455358)
            val policy: MeasurePolicy = ColumnKt.a(arrangement, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.C()
            val localMap: PersistentCompositionLocalMap = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val materialized = LayoutKt.d(modifier)
            // If composer.s() is not an Applier, ComposablesKt.b() is called and a
            // NullPointerException is thrown, so nothing below runs and no button is emitted.
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            // nodeFactory is handed to composer.t only when composer.l() is true. Otherwise
            // composer.z() is called with no factory.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The hash helper runs when composer.l() is true or when composer.f() differs from the
            // compositeKeyHash read above. With l() false and equal values the call is skipped.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeNodeHelper.applyModifier(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // All four calls pass the same second argument, null first and third arguments and the
            // same trailing integers. Only ButtonState (Cta, Progress, Success, Disabled, in that
            // order) and the click object differ.
            OutlinedButton(null, 2131886256, null, null, 0, null, null, ButtonState.Cta,
                OutlinedButtonLambda2Item1, composer, 113246208, 125)
            OutlinedButton(null, 2131886256, null, null, 0, null, null, ButtonState.Progress,
                OutlinedButtonLambda2Item2, composer, 113246208, 125)
            OutlinedButton(null, 2131886256, null, null, 0, null, null, ButtonState.Success,
                OutlinedButtonLambda2Item3, composer, 113246208, 125)
            OutlinedButton(null, 2131886256, null, null, 0, null, null, ButtonState.Disabled,
                OutlinedButtonLambda2Item4, composer, 113246208, 125)
            androidx.compose.foundation.a_2.D(composer)
        }
    }
}
