/*
 * Starts the app on the German store, signs the customer in, and walks from the account tab
 * through the store picker to Switzerland and the sign-out warning. After the confirmation it
 * checks four outcomes: the active store code, the signed-out state, the restart intent handed to
 * ProcessPhoenix, and the stored store configuration. That last check is made twice, once before
 * the change and once at the end. The button helper and the database probe keep those steps short.
 */
package com.lansafen.mobile.features.select_store

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.processphoenix.ProcessPhoenix
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/**
 * Changing the store from the account tab of a signed-in customer. The test ends at the restart the
 * app asks for (ProcessPhoenix's activity with the launch intent), before anything ends the process.
 */
class SelectStoreTest : AppTest() {

    /**
     * Labels are matched without regard to case, and only clickable nodes count, so a label that
     * also shows as plain text still resolves to its button. onFirst picks one node when several
     * match.
     */
    private fun button(label: String) = compose.onAllNodes(hasText(label, ignoreCase = true) and hasClickAction()).onFirst()

    /** Whether the store configuration the app loaded at its start is in its database. */
    private fun storeConfigStored(): Boolean {
        // Null means the read has not finished yet; waitFor polls until the coroutine has written
        // true or false.
        var stored: Boolean? = null
        // The DAO is read in a coroutine on Dispatchers.IO rather than on the test thread, and its
        // answer comes back through the captured variable.
        CoroutineScope(Dispatchers.IO).launch { stored = get<Database>(Database::class.java).storeConfigDao.getStoreConfig() != null }
        waitFor { stored != null }
        return stored!!
    }

    @Test
    fun otherCountryConfirmsSignsOutStoresTheStoreClearsAndRestarts() {
        val appConfig = get<AppConfigComponent>(AppConfigComponent::class.java)
        // With a store already active, LaunchActivity goes straight on to MainActivity instead of
        // asking for a country.
        appConfig.setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { hasTag("ui_main_tab_label_account") }
        signInWithAuthManager()
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        waitFor(20_000) { hasTag("qa_select_store") }
        // The entry may sit below the visible part of the account screen, so it is scrolled into
        // view before the tap.
        compose.onNodeWithTag("qa_select_store", useUnmergedTree = true).performScrollTo().performClick()
        // Moves the Compose test clock on by a second, so the transitions and delays started by
        // the tap can finish.
        compose.mainClock.advanceTimeBy(1_000)
        waitFor { shows("Select store") && shows("Germany") }
        // This is the baseline for the final assertFalse: the configuration is stored before the
        // change.
        assertTrue(storeConfigStored())

        // "Germany" can show more than once, so the first match is tapped; this opens the list
        // that offers Switzerland.
        compose.onAllNodesWithText("Germany", useUnmergedTree = true).onFirst().performClick()
        waitFor { shows("Switzerland") }
        compose.onNodeWithText("Switzerland", useUnmergedTree = true).performClick()
        compose.mainClock.advanceTimeBy(300)
        button("Apply").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // A signed-in customer who picks another country is told that the change signs out.
        waitFor { shows("Change the country?") && shows("you will be signed out") }
        // Showing the warning does not switch the store yet; the code stays lansafen_eur_de until
        // the confirmation.
        assertEquals("lansafen_eur_de", appConfig.getAppConfig().activeStore?.code)
        button("Change store").performClick()
        compose.mainClock.advanceTimeBy(1_000)

        // The store switch and the sign-out both happen asynchronously after "Change store", so
        // each one is polled.
        waitFor { appConfig.getAppConfig().activeStore?.code == "lansafen_chf_ch" }
        waitFor { !get<AuthManager>(AuthManager::class.java).isUserLoggedIn() }
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var restart: Intent? = null
        // Takes queued started intents one by one until the queue is empty or one targets
        // ProcessPhoenix's activity. Any other intents taken this way are dropped. The search is
        // retried until that restart has been started.
        waitFor { restart = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == ProcessPhoenix::class.java.name }; restart != null }
        // The restart must carry exactly one intent, and it must target LaunchActivity; single()
        // fails on zero or several intents.
        @Suppress("DEPRECATION")
        assertEquals(LaunchActivity::class.java.name, restart!!.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")?.single()?.component?.className)
        // The restart comes after the database was emptied, so the new start loads the Swiss store's configuration.
        assertFalse(storeConfigStored())
    }
}
