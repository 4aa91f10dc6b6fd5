/*
 * Checks that a forced update from Remote Config stops the launch at an update dialog and starts
 * Play's immediate update. Play's FakeAppUpdateManager replaces the AppUpdateManager in Koin
 * before launchWithRemoteConfig starts LaunchActivity with the forced-update flag set. The test
 * then walks the fake through accept, download and install.
 */
package com.lansafen.mobile.features.remote_config

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Remote Config's forced update, from the launch screen through InAppUpdateManager and Play's app update. */
class RemoteConfigTest : AppTest() {

    /**
     * Held in a field so closeLaunch can close the activity after the test, also when an assertion
     * failed.
     */
    private var launch: ActivityController<LaunchActivity>? = null

    @After
    fun closeLaunch() {
        launch?.close()
    }

    @Test
    fun forcedUpdateBlocksTheLaunchAndRunsPlaysImmediateUpdate() {
        // Play's own test double, where the program's Koin module creates the AppUpdateManager
        val play = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        // The fake offers an update with version code 1000.
        play.setUpdateAvailable(1_000)
        // Loading the module after start overrides the program's binding, so the app is handed the
        // fake.
        loadKoinModules(module { single<AppUpdateManager> { play } })

        launch = launchWithRemoteConfig(mapOf("rc_force_update_android_application" to "true"))
        waitFor(20_000) { shows("Update required") }
        compose.onNode(hasText("Update", ignoreCase = true) and hasClickAction()).performClick()

        waitFor { play.isImmediateFlowVisible }
        // The flow Play started must be the immediate one that blocks the app, not a flexible one.
        assertEquals(AppUpdateType.IMMEDIATE, play.typeForUpdateInProgress)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        play.installCompletes()
        waitFor { true }
        // the launch goes no further than the update: no main screen was started
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }
}
