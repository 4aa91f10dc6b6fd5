/*
 * A data description of an in-app web page, addressed by path plus query parameters, with text
 * selection off by default.
 */
package com.lansafen.mobile.common.ui.web_page

import com.lansafen.mobile.common.ui.web_page.WebPage.Settings

data class AsamWebPage(
    override val headline: String,
    val path: String,
    val queryParams: Map<String, String> = emptyMap(),
    override val settings: Settings = Settings(
        isUserTextSelectionEnabled = false,
    ),
) : WebPage
