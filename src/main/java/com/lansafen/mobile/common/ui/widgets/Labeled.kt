package com.lansafen.mobile.common.ui.widgets

import androidx.compose.runtime.Composable

/** Something shown by its label, such as a choice in a dropdown or a radio group. */
interface Labeled {
    @Composable
    fun resolve(): String
}
