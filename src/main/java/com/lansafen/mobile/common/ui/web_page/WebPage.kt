/*
 * A sealed contract for web pages, each carrying a headline and display settings.
 */
package com.lansafen.mobile.common.ui.web_page

import androidx.compose.runtime.Stable

@Stable
sealed interface WebPage {
    val headline: String
    val settings: Settings

    /**
     * JavaScript and DOM storage default on; text selection defaults off unless a page overrides
     * it.
     */
    data class Settings(
        val isJavaScriptEnabled: Boolean = true,
        val isDomStorageEnabled: Boolean = true,
        val isUserTextSelectionEnabled: Boolean = false,
    )
}
