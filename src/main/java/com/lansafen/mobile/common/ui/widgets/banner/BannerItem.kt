/*
 * Pairs the banner's display text with the Target that a tap should open.
 */
package com.lansafen.mobile.common.ui.widgets.banner

data class BannerItem(
    val text: String,
    val target: Target
)
