/*
 * Adapts a Prefix to the Labeled interface, so selection widgets show the prefix's label as its
 * text.
 */
package com.lansafen.mobile.features.edit.prefix

import androidx.compose.runtime.Composable

import com.lansafen.mobile.common.ui.widgets.Labeled
import com.lansafen.mobile.features.store_config.model.Prefix

data class PrefixOption(val prefix: Prefix): Labeled {
    @Composable
    override fun resolve(): String {
        return prefix.label
    }
}
