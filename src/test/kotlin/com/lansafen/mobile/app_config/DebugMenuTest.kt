package com.lansafen.mobile.app_config

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.app_info.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The debug menu as the main screen opens it from its debug tab (no tab of this release build holds
 * it): version, the prefill setting and the domain choice that restarts the app.
 */
class DebugMenuTest : AppTest() {

    private var host: ActivityController<ComponentActivity>? = null

    @After
    fun closeHost() {
        host?.close()
    }

    @Test
    fun debugMenuShowsTheVersionSetsPrefillAndRestartsOnAConfirmedDomain() {
        val component = get<AppConfigComponent>(AppConfigComponent::class.java)
        var restarts = 0
        var dismissed = false
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().also {
            it.get().setContent {
                component.DebugMenu(Modifier, restartApp = { restarts++ }, onDismiss = { dismissed = true }, onFetchTokenClicked = {}, onUpdateRemoteConfigurationClicked = {})
            }
        }
        waitFor { shows("version: " + get<AppInfo>(AppInfo::class.java).versionName()) }
        // The dialog's 200 x 240 dp card leaves the rows below "App info" no height, so they are
        // reached by their click actions rather than by touches.

        assertEquals(false, component.getAppConfig().prefillWithDebugData)
        compose.onNodeWithText("Prefill user inputs with debug data").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { component.getAppConfig().prefillWithDebugData }

        compose.onNodeWithText("staging").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Warning") }
        assertEquals(0, restarts)
        compose.onNodeWithText("Confirm").performClick()
        waitFor { restarts == 1 }
        assertTrue(dismissed)
    }
}
