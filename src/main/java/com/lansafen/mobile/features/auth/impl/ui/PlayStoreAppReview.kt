/*
 * Bottom-sheet destination with no data, kept as a single object.
 */
package com.lansafen.mobile.features.auth.impl.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet

internal object PlayStoreAppReview : BottomSheet
