/*
 * Lists the bottom sheets the search view can show: the filter sheet, or a web view for a url.
 */
package com.lansafen.mobile.features.search.impl.filter.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet

public sealed class SearchViewBottomSheet : BottomSheet {

    public data object FilterBottomSheet : SearchViewBottomSheet()

    public data class WebViewBottomSheet(val url: String) : SearchViewBottomSheet()
}
