/*
 * Trailing icon slot for a password field that shows at most one element, chosen by priority. It
 * shows a toggle button when showToggle is true, else an info icon when showInfo is true, else an
 * error icon when showError is true, else nothing. The toggle's click handler flips the shared
 * state flag; it is stored with p1.B and reused from p1.f() until p1.H(state) returns true or the
 * stored value is Composer.Companion.a.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.lansafen.mobile.common.ui.extensions.ComposableExtensionsKt
import com.lansafen.mobile.common.ui.theme.ColorPalette
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class PasswordTrailingIconLambda(
    private val showToggle: Boolean,
    private val state: MutableState<Boolean>,
    private val showInfo: Boolean,
    private val showError: Boolean,
    private val errorIcon: Int?,
    private val visibleIcon: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 != 2 || !p1.r()) {
            // With showToggle and showError both true, only the toggle appears, so errorIcon is
            // read only when neither earlier flag is set.
            when {
                showToggle -> {
                    p1.e(1838846564)
                    // Remembered click handler, recreated when the state instance changes.
                    p1.e(1157296644)
                    val stateChanged = p1.H(state)
                    var onClick = p1.f()
                    if (stateChanged || onClick == Composer.Companion.a) {
                        // Each click inverts state.value, so two clicks return it to its starting
                        // value.
                        onClick = {
                            state.value = !state.value
                        }
                        p1.B(onClick)
                    }
                    p1.F()
                    // onClick starts as whatever p1.f() returned, so it is cast to () -> Unit
                    // before use.
                    @Suppress("UNCHECKED_CAST")
                    IconButtonKt.a(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        ComposableLambdaKt.b(
                            p1,
                            -233086554,
                            { composer: Composer, n: Int ->
                                if (n and 11 != 2 || !composer.r()) {
                                    // The same visibleIcon and description "password visible" are
                                    // used whatever state.value holds.
                                    ComposableExtensionsKt.ResourceIcon(
                                        visibleIcon,
                                        null,
                                        ColorPalette.passwordToggleTint,
                                        "password visible",
                                        composer,
                                        3456,
                                        2
                                    )
                                } else {
                                    composer.v()
                                }
                            }
                        ),
                        p1,
                        24576,
                        14
                    )
                    p1.F()
                }
                showInfo -> {
                    p1.e(1838847011)
                    // Unlike the other icons, the info icon uses a fixed drawable id, not a
                    // constructor value.
                    ComposableExtensionsKt.ResourceIcon(
                        // drawable resource id
                        2131230954,
                        null,
                        ColorPalette.infoIconTint,
                        "info",
                        p1,
                        3456,
                        2
                    )
                    p1.F()
                }
                showError -> {
                    p1.e(1838847242)
                    // errorIcon must be non-null whenever this branch runs, or !! throws
                    // NullPointerException. This icon has no content description.
                    ComposableExtensionsKt.ResourceIcon(
                        errorIcon!!,
                        null,
                        ColorPalette.errorIconTint,
                        null,
                        p1,
                        384,
                        10
                    )
                    p1.F()
                }
                else -> {
                    // The empty branch keeps the p1.e and p1.F pair that every other branch has,
                    // under its own key.
                    p1.e(1838847399)
                    p1.F()
                }
            }
        } else {
            p1.v()
        }
    }
}
