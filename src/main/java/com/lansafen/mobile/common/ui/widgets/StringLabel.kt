/*
 * Wraps a plain string as a label that resolves to itself.
 */
package com.lansafen.mobile.common.ui.widgets

import androidx.compose.runtime.Composable

data class StringLabel(private val string: String) : Labeled {

    @Composable
    override fun resolve() = string
}
