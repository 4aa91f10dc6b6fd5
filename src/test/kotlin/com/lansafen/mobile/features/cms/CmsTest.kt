/*
 * Checks the home tab's CMS page through the test server. The app resolves the home path with a
 * Url query, then loads CmsPageContent, and shows the page's modules. The second test removes the
 * /homeapp page from the server state to force the error view, restores it, and checks that Try
 * again loads the page.
 */
package com.lansafen.mobile.features.cms

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The home tab's CMS page from the program's start, against the shop server. */
class CmsTest : AppTest() {

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun homeTabResolvesHomeappAndShowsItsModules() {
        // Cleared so only this start's operations are compared.
        server.receivedOperations.clear()
        startMain()

        waitFor(20_000) { shown("Frühlingspflege") }
        val cms = server.receivedOperations.filter { it == "Url" || it == "CmsPageContent" }
        // Only the first two matter; later reloads of either operation do not fail the check.
        assertEquals(listOf("Url", "CmsPageContent"), cms.take(2))
    }

    @Test
    fun pageTheServerDoesNotKnowShowsAnErrorAndRetryLoadsIt() {
        val pages = server.state.cmsPages
        server.state.cmsPages = pages.filter { it.path != "/homeapp" }
        try {
            startMain()
            waitFor(20_000) { shown("Something went wrong. Please try again.") }

            server.state.cmsPages = pages
            compose.onNodeWithText("Try again", ignoreCase = true).performClick()
            waitFor(20_000) { shown("Frühlingspflege") }
        } finally {
            // Restores the pages even when a wait fails, so later tests see the home page.
            server.state.cmsPages = pages
        }
    }
}
