/*
 * Holds one label's color name, text and discount percent, any of which may be null.
 */
package com.lansafen.mobile.common.ui.widgets.product

data class LabelWidgetItem(
    val colorName: String?,
    val text: String?,
    val percent: Double?
)
