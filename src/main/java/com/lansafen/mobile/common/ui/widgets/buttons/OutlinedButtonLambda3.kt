/*
 * Composable body that either takes the early composer.v() path or builds one layout node with a
 * MeasurePolicy from ColumnKt.a and a modifier built from ABDimens.screenPadding and
 * ScrollKt.b(composer). Inside that node it calls OutlinedButton four times. Each call gets
 * SizeKt.c(Modifier.Companion, 1.0f) as its first argument and a non-null third argument. Buttons
 * are called in the order Cta, Progress, Success, Disabled, each with its own click object.
 * a_2.D(composer) closes the body after them, and the composer is threaded through every step.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import helpers.ComposeNodeHelper
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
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

internal object OutlinedButtonLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0xb is exactly 2 and composer.r() is
        // true. For example, changed = 6 gives 2 and still checks r(), while changed = 1 gives 1
        // and builds everything.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            val modifierCompanion = Modifier.Companion
            // Both this container modifier and each button's SizeKt.c argument start from
            // modifierCompanion, not from this chain. So the buttons do not receive
            // ABDimens.screenPadding through their first argument.
            val modifier = ScrollKt.c(PaddingKt.f(modifierCompanion, ABDimens.screenPadding), ScrollKt.b(composer), 14)
            val arrangement = Arrangement.g(ABDimens.itemSpacing)
            // Column layout node: measure policy, node creation and modifier
            composer.e(-483455358)
            val policy: MeasurePolicy = ColumnKt.a(arrangement, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.C()
            val localMap: PersistentCompositionLocalMap = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val materialized = LayoutKt.d(modifier)
            // When composer.s() is not an Applier, ComposablesKt.b() runs and a
            // NullPointerException is thrown before any node or button is created.
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            // composer.t gets nodeFactory only when composer.l() is true. The false case goes to
            // composer.z() instead.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The hash helper is called whenever l() is true or composer.f() no longer matches the
            // compositeKeyHash captured before the node was started. Otherwise it is skipped.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeNodeHelper.applyModifier(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // With a non-null first and third argument, every call here passes 113246214 and 120
            // as trailing integers. The calls in this package with both of those arguments null
            // pass 113246208 and 125.
            OutlinedButton(SizeKt.c(modifierCompanion, 1.0f), 2131886256, 2131230998, null, 0, null, null, ButtonState.Cta,
                OutlinedButtonLambda3Item1, composer, 113246214, 120)
            OutlinedButton(SizeKt.c(modifierCompanion, 1.0f), 2131886256, 2131230998, null, 0, null, null, ButtonState.Progress,
                OutlinedButtonLambda3Item2, composer, 113246214, 120)
            OutlinedButton(SizeKt.c(modifierCompanion, 1.0f), 2131886256, 2131230998, null, 0, null, null, ButtonState.Success,
                OutlinedButtonLambda3Item3, composer, 113246214, 120)
            OutlinedButton(SizeKt.c(modifierCompanion, 1.0f), 2131886256, 2131230998, null, 0, null, null, ButtonState.Disabled,
                OutlinedButtonLambda3Item4, composer, 113246214, 120)
            androidx.compose.foundation.a_2.D(composer)
        }
    }
}
