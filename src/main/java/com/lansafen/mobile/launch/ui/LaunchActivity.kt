/*
 * Shows the system splash screen and the launch UI, then routes the user based on events from
 * LaunchViewModel. onCreate keeps the splash up while splashVisible is true, starts collecting
 * viewModel.events in lifecycleScope, and sets the Compose content. ReleaseSplashScreen hides the
 * splash, GoToMainScreen hands an open strategy to mainComponent, and RequireAppUpdate starts the
 * in-app update flow. Update outcomes come back through either the onNoUpdate callback or
 * onActivityResult, and both report to the view model.
 */
package com.lansafen.mobile.launch.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.ui.extensions.startActivityWithFlags
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.core.ui.OpenActivityStrategy
import com.lansafen.mobile.features.main.api.component.MainComponent
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.features.remote_config.repository.InAppUpdateManager
import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import com.lansafen.mobile.launch.LaunchViewModel
import com.lansafen.mobile.launch.model.LaunchEvent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

@SuppressLint("CustomSplashScreen")
class LaunchActivity : ComponentActivity() {

    private companion object {
        const val APP_UPDATE_REQUEST_CODE = 4500
    }

    /**
     * Each dependency below is looked up in the activity's Koin scope on first access, not when
     * the activity is constructed.
     */
    private val mainComponent: MainComponent by lazy { getKoinScope().get() }
    private val viewModel: LaunchViewModel by lazy { getKoinScope().get() }

    private val inAppUpdateManager: InAppUpdateManager by lazy { getKoinScope().get() }

    private val appConfigComponent: AppConfigComponent by lazy { getKoinScope().get() }

    private val selectStoreComponent: SelectStoreComponent by lazy { getKoinScope().get() }

    /**
     * Compose state read by the splash screen's keep-on-screen condition; only ReleaseSplashScreen
     * sets it to false.
     */
    private val splashVisible = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash stays drawn for as long as this condition returns true, so it hides only
        // after the view model emits ReleaseSplashScreen.
        installSplashScreen().setKeepOnScreenCondition { splashVisible.value }
        lifecycleScope.launch {
            // Collection is bound to lifecycleScope, so it stops when the activity is destroyed.
            viewModel.events.collect { event ->
                when (event) {
                    is LaunchEvent.ReleaseSplashScreen -> {
                        splashVisible.value = false
                    }

                    is LaunchEvent.GoToMainScreen -> {
                        mainComponent.openMainScreen(
                            strategy = object : OpenActivityStrategy {
                                override fun open() {
                                    with(this@LaunchActivity) {
                                        // CLEAR_TASK together with NEW_TASK removes every activity
                                        // from the current task, so MainActivity becomes its root
                                        // and back does not return here; finish() then ends this
                                        // instance.
                                        startActivityWithFlags(
                                            destination = MainActivity::class.java,
                                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        finish()
                                    }
                                }
                            }
                        )
                    }

                    is LaunchEvent.RequireAppUpdate -> {
                        // A separate coroutine lets the update flow run without holding up the
                        // collect loop, so later events are still handled.
                        lifecycle.coroutineScope.launch {
                            // Inside this lambda, this refers to the coroutine scope, which is why
                            // the activity is passed as self.
                            inAppUpdateManager.startAppUpdate(
                                activity = self,
                                onNoUpdate = { viewModel.onAppUpdateFailed() },
                            )
                        }
                    }
                }
            }
        }
        setContent {
            LaunchActivityContent(
                viewModel = viewModel,
                selectStoreComponent = selectStoreComponent,
                openUrl = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(appConfigComponent.getAppConfig().webUrl)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    runCatching {
                        // The URL is read from the app config on each call; if no app can handle
                        // it, startActivity throws and the error is only logged.
                        startActivity(intent)
                    }.onFailure {
                        ABLogger.errorWithThrowable("Can't resolve activity for the given URI", it)
                    }
                },
                openMarketSettings = {
                    val intent = Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
                    runCatching {
                        startActivity(intent)
                    }.onFailure {
                        ABLogger.errorWithThrowable("can't open applications settings", it)
                    }
                }
            )
        }
    }

    /**
     * Although declared after onCreate, it is initialized at construction, so it is already set
     * before any event is handled.
     */
    private val self = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // RESULT_OK needs no action; a cancel reports a cancelled required update, and any
            // other result code counts as a failed update.
            when (resultCode) {
                RESULT_OK -> Unit
                RESULT_CANCELED -> viewModel.onRequiredAppUpdateCancelled()
                else -> viewModel.onAppUpdateFailed()
            }
        }
    }
}
