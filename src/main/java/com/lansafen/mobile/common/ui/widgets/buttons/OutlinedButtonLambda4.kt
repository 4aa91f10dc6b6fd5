/*
 * Composable body that builds one layout node the same way as the other button bodies here: skip
 * check, MeasurePolicy from ColumnKt.a, node creation, hash update and modifier. It then calls
 * OutlinedButton eleven times and adds a spacer. The buttons vary which of the third and fourth
 * arguments is non-null, and two of them take SizeKt.r(Modifier.Companion, 200f) as their first
 * argument. The spacer height comes from ABDimens.spacerHeight through SizeKt.d. The body does not
 * call a_2.D(composer). It ends with composer.F(), G(), F(), F() in that fixed order.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import helpers.ComposeNodeHelper
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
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

internal object OutlinedButtonLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb means changed = 2 or 6 reaches the composer.r() check. A value like 1
        // or 3 always runs the full body.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            val modifierCompanion = Modifier.Companion
            // modifierCompanion is reused untouched for the spacer and for the sized buttons, so
            // none of them receive ABDimens.screenPadding through it.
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
            // A non-Applier from composer.s() leads to ComposablesKt.b() and a thrown
            // NullPointerException. None of the eleven buttons or the spacer are reached.
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            // nodeFactory goes to composer.t only when composer.l() is true. Otherwise
            // composer.z() runs.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The hash helper runs when l() is true or composer.f() differs from compositeKeyHash,
            // and is skipped otherwise.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeNodeHelper.applyModifier(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The first four calls share the third argument 2131230929 and step through Cta,
            // Progress, Success and Disabled. They pass 121 as the last integer.
            OutlinedButton(null, 2131886256, 2131230929, null, 0, null, null, ButtonState.Cta,
                OutlinedButtonLambda4Item1, composer, 113246208, 121)
            OutlinedButton(null, 2131886256, 2131230929, null, 0, null, null, ButtonState.Progress,
                OutlinedButtonLambda4Item2, composer, 113246208, 121)
            OutlinedButton(null, 2131886256, 2131230929, null, 0, null, null, ButtonState.Success,
                OutlinedButtonLambda4Item3, composer, 113246208, 121)
            OutlinedButton(null, 2131886256, 2131230929, null, 0, null, null, ButtonState.Disabled,
                OutlinedButtonLambda4Item4, composer, 113246208, 121)
            // This fifth call repeats Disabled but puts 2131230998 in the third slot instead of
            // 2131230929. The trailing integers stay the same.
            OutlinedButton(null, 2131886256, 2131230998, null, 0, null, null, ButtonState.Disabled,
                OutlinedButtonLambda4Item5, composer, 113246208, 121)
            // From here the third argument is null and the fourth is set. These calls pass 117,
            // where the third-argument calls above pass 121.
            OutlinedButton(null, 2131886256, null, 2131230971, 0, null, null, ButtonState.Cta,
                OutlinedButtonLambda4Item6, composer, 113246208, 117)
            OutlinedButton(null, 2131886256, null, 2131230998, 0, null, null, ButtonState.Progress,
                OutlinedButtonLambda4Item7, composer, 113246208, 117)
            // Both SizeKt.r buttons read fixedSize, so one edit changes the argument for both.
            val fixedSize = 200f
            // The calls with a SizeKt.r first argument pass 113246214 and a last integer one below
            // their null-modifier neighbours: 116 beside 117 here, and 124 beside 125 below.
            OutlinedButton(SizeKt.r(modifierCompanion, fixedSize), 2131886256, null, 2131230998, 0, null, null, ButtonState.Success,
                OutlinedButtonLambda4Item8, composer, 113246214, 116)
            OutlinedButton(null, 2131886256, null, 2131230998, 0, null, null, ButtonState.Disabled,
                OutlinedButtonLambda4Item9, composer, 113246208, 117)
            // The last two buttons leave both the third and fourth arguments null.
            OutlinedButton(null, 2131886256, null, null, 0, null, null, ButtonState.Progress,
                OutlinedButtonLambda4Item10, composer, 113246208, 125)
            OutlinedButton(SizeKt.r(modifierCompanion, fixedSize), 2131886256, null, null, 0, null, null, ButtonState.Success,
                OutlinedButtonLambda4Item11, composer, 113246214, 124)
            // The spacer is the last call to receive the composer before the closing calls. Its
            // height argument is ABDimens.spacerHeight, not fixedSize.
            SpacerKt.a(SizeKt.d(modifierCompanion, ABDimens.spacerHeight), composer)
            // These four composer calls run in the fixed order F, G, F, F after the spacer. This
            // is the only body in this package that ends this way rather than with
            // a_2.D(composer).
            composer.F()
            composer.G()
            composer.F()
            composer.F()
        }
    }
}
