package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet

/**
 * Title resource for the landing screen; defaults to the app title.
 */
data class AuthBottomSheet(
    val landingTitleRes: Int = R.string.app_title
) : BottomSheet
