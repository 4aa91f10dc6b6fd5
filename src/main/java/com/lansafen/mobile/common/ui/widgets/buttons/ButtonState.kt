/*
 * Four singleton states form a closed set, so `when` over them needs no else branch.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.runtime.Stable

/**
 * Marks the type stable for Compose, which can then skip recomposition when it is unchanged.
 */
@Stable
sealed interface ButtonState {
    data object Cta : ButtonState

    data object Success : ButtonState

    data object Progress : ButtonState

    data object Disabled : ButtonState
}
