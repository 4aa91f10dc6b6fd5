/*
 * A label holding a string resource ID, looked up when it is resolved during composition.
 */
package com.lansafen.mobile.common.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class StringResLabel(private val stringResId: Int) : Labeled {

    /**
     * stringResource reads the current context, so resolve must run inside a composable.
     */
    @Composable
    override fun resolve() = stringResource(stringResId)
}
