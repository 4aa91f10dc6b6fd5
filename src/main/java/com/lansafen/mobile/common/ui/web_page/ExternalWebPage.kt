/*
 * A data description of an external web page, addressed by full URL, where users may select text
 * by default.
 */
package com.lansafen.mobile.common.ui.web_page

import com.lansafen.mobile.common.ui.web_page.WebPage.Settings

data class ExternalWebPage(
    override val headline: String,
    val url: String,
    override val settings: Settings = Settings(
        isUserTextSelectionEnabled = true,
    ),
) : WebPage
