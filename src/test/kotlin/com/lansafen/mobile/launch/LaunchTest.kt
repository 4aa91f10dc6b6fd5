/*
 * Covers LaunchActivity's two start paths. With no active store it shows country selection and
 * leaves the store unset. With a store set before launch, it starts MainActivity with both
 * clear-task and new-task flags and finishes itself.
 */
package com.lansafen.mobile.launch

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** LaunchActivity's jobs from the program's start, against the shop server. */
class LaunchTest : AppTest() {

    /**
     * A getter rather than a stored value, so each read resolves the component from the Koin of
     * the running test.
     */
    private val appConfig: AppConfigComponent get() = get(AppConfigComponent::class.java)

    @Test
    fun firstStartWithTheDeviceInAnotherLocaleShowsSelectStore() {
        // the device is en-US, so no store of the shop (de-DE, de-CH) is chosen for the user
        ActivityScenario.launch(LaunchActivity::class.java)

        waitFor(20_000) { compose.onAllNodesWithText("Select your country").fetchSemanticsNodes().isNotEmpty() }
        // While the app waits for the user to choose a country, no store is stored.
        assertNull(appConfig.getAppConfig().activeStore)
    }

    @Test
    fun chosenStoreOpensTheMainScreenInAFreshTask() {
        appConfig.setActiveStore(ActiveStore("lansafen_eur_de"))
        val launch = ActivityScenario.launch(LaunchActivity::class.java)

        val main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        var flags = 0
        main.onActivity { flags = it.intent.flags }
        val task = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Masking keeps only the two task bits, so the check passes whatever other flags the
        // intent carries, as long as both are set.
        assertEquals(task, flags and task)
        var finishing = false
        launch.onActivity { finishing = it.isFinishing }
        assertTrue(finishing)
        waitFor { compose.onAllNodesWithTag("ui_main_tab_label_cart").fetchSemanticsNodes().isNotEmpty() }
    }
}
