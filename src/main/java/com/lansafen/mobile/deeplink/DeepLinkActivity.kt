/*
 * Handles an incoming deep link by passing its URI string to the deep link manager, then routing
 * the user onward. If the main screen is available, an existing main activity is brought forward;
 * otherwise the app restarts at the launch screen in a fresh task.
 */
package com.lansafen.mobile.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.lansafen.mobile.common.ui.extensions.startActivityWithFlags
import com.lansafen.mobile.core.ui.OpenActivityStrategy
import com.lansafen.mobile.features.deep_link_manager.api.DeepLinkManager
import com.lansafen.mobile.features.main.api.component.MainComponent
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.koin.android.ext.android.inject

class DeepLinkActivity : ComponentActivity() {

    private val deepLinkManager: DeepLinkManager by inject()
    private val mainComponent: MainComponent by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting intent goes through the same path as a later intent, and the activity then
        // finishes so it does not stay open.
        onNewIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without a URI returns early, so nothing is handled and no screen opens;
        // onCreate still finishes.
        if (intent.data == null) {
            return
        }
        intent.data?.let { deepLink ->
            deepLinkManager.handleDeepLink(deepLink.toString())
        }
        if (mainComponent.isMainScreenAvailable()) {
            mainComponent.openMainScreen(
                object : OpenActivityStrategy {
                    override fun open() {
                        // REORDER_TO_FRONT brings an existing MainActivity to the top instead of
                        // stacking a new copy.
                        this@DeepLinkActivity.startActivityWithFlags(
                            destination = MainActivity::class.java,
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    }
                }
            )
        } else {
            // CLEAR_TASK with NEW_TASK empties the current task before LaunchActivity starts.
            startActivityWithFlags(
                destination = LaunchActivity::class.java,
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }
}
