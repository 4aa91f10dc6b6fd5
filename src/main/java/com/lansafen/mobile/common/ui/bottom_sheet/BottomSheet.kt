package com.lansafen.mobile.common.ui.bottom_sheet

/** Marks the sheets a screen can show through its ModalBottomSheetContext. */
interface BottomSheet
