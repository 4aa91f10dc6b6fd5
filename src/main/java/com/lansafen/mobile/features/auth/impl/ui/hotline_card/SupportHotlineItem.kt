package com.lansafen.mobile.features.auth.impl.ui.hotline_card

/**
 * What the hotline card shows: the number to dial and the (HTML) working-hours description.
 */
data class SupportHotlineItem(
    val phoneNumber: String,
    val description: String,
)
