/*
 * Hosts the app's Compose UI inside a modal bottom sheet host and connects it to injected
 * services. onCreate sets the content and builds a permission launcher whose grant and decline
 * callbacks feed the push consent manager. ContentView starts two collectors tied to the activity.
 * App review events either open a review sheet or start the in-app review flow. Push consent
 * requests either set consent directly or ask for notification permission through that launcher.
 * attachBaseContext swaps in a context localized from the store configuration, and the auth
 * manager sees the activity on create and its intents on new intent and resume.
 */
package com.lansafen.mobile.features.main.impl.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.WindowCompat
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.extensions.Permission
import com.lansafen.mobile.common.ui.extensions.RequestPermissionLauncher
import com.lansafen.mobile.common.ui.extensions.askForPermission
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.app_review.api.AppReviewEvent
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.app_review.api.InAppReviewProvider
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.main.impl.vm.MainActivityBottomSheet
import com.lansafen.mobile.features.main.impl.vm.MainActivityViewModel
import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager
import com.lansafen.mobile.features.push_notifications.api.PushConsentEvent
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.google.firebase.installations.FirebaseInstallations
import org.koin.android.ext.android.inject
import org.koin.compose.KoinContext
import java.util.Locale

internal class MainActivity : AppCompatActivity() {

    private val appReviewComponent by inject<AppReviewComponent>()

    private val authManager by inject<AuthManager>()

    private val cookieConsentComponent by inject<CookieConsentComponent>()

    private val storeConfigurationProvider by inject<StoreConfigurationProvider>()

    private val remoteConfigurationProvider by inject<RemoteConfigurationProvider>()

    private val appReviewManager by inject<AppReviewManager>()

    private val inAppReviewProvider by inject<InAppReviewProvider>()

    private val bloomreachPushConsentManager by inject<BloomreachPushConsentManager>()

    private val mainActivityViewModel by inject<MainActivityViewModel>()

    /**
     * Assigned at the end of onCreate and read only by the push consent collector, which is the
     * only caller that needs it.
     */
    private lateinit var requestPermissionLauncher: RequestPermissionLauncher

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun ContentView() {
        LansafenTheme {
            val context = rememberModalBottomSheetContext<MainActivityBottomSheet>()
            val clipboardManager = LocalClipboardManager.current
            // Keyed on the activity, so this coroutine lives as long as this composition. Because
            // collect suspends for good, the attach and config update must come before it; the
            // provider is attached first so a later launch flow has an activity.
            LaunchedEffect(this@MainActivity) {
                inAppReviewProvider.attach(context = this@MainActivity)
                appReviewManager.updateConfig(config = remoteConfigurationProvider.getRemoteConfiguration().appReviewConfig)
                // Only these two event kinds lead to action; every other event is ignored.
                appReviewManager.events.collect { event ->
                    when (event) {
                        is AppReviewEvent.RequestAppReview -> {
                            val request = MainActivityBottomSheet.AppReviewRequest(trigger = event.trigger)
                            context.show(sheet = request)
                        }

                        AppReviewEvent.LaunchInAppReviewFlow -> {
                            launchInAppReviewFlow()
                        }

                        else -> {}
                    }
                }
            }
            LaunchedEffect(this@MainActivity) {
                bloomreachPushConsentManager.getEvents().collect { event ->
                    when (event) {
                        PushConsentEvent.RequestPushConsent -> {
                            // Notifications need a runtime permission only from Android 13 on
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                // Below Android 13 there is no prompt, so this does the same as
                                // the granted callback built in onCreate: it pushes the
                                // select-store notification and stores accepted consent.
                                mainActivityViewModel.pushSelectStoreNotification()
                                bloomreachPushConsentManager.setConsent(accepted = true)
                            } else {
                                // When a rationale would be shown, it launches the system request
                                // again directly instead of showing an explanation.
                                this@MainActivity.askForPermission(
                                    permission = Permission.POST_NOTIFICATIONS,
                                    launcher = requestPermissionLauncher,
                                    onShowRationale = { requestPermissionLauncher.launch(Permission.POST_NOTIFICATIONS.value) }
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Built from the same sheet context that the collectors show sheets on, so a request
            // such as AppReviewRequest is rendered by this content.
            val sheetContent = bottomSheetContent(
                appReviewComponent = appReviewComponent,
                modalBottomSheetContext = context
            )
            ModalBottomSheet(
                modifier = Modifier
                    .fillMaxSize(),
                context = context,
                screenContent = { modifier, sheetState ->
                    // Expose test tags as resource ids for UI tests
                    val semanticsModifier = modifier.semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    }
                    MainActivityContent(
                        modifier = semanticsModifier,
                        mainActivityViewModel = mainActivityViewModel,
                        this@MainActivity,
                        onLogin = ::restartApp,
                        onBottomNavBackClick = { finish() },
                        onForceFirebaseLogsUpload = {
                            val firebaseInstallations = FirebaseInstallations.getInstance()
                            firebaseInstallations.getToken(true)
                                .addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        clipboardManager.setText(AnnotatedString(task.result.token))
                                    }
                                }
                        }
                    )
                },
                sheetContent = sheetContent
            )
        }
    }

    private fun restartApp() {
        // Login is started before the restart so the restarted app sees the new auth state.
        authManager.login()
        mainActivityViewModel.restartTheApp(context = this)
    }

    private fun launchInAppReviewFlow() {
        // The completion callback only logs; nothing else depends on the flow finishing.
        inAppReviewProvider.launchReviewFlow(activity = this) {
            ABLogger.debug("InAppReview flow has completed successfully.")
        }
    }

    /**
     * Runs before onCreate; the lazily injected provider is resolved here on first access. For
     * example, "de-DE" splits into lang "de" and country "DE", while a value with no hyphen gives
     * an empty country.
     */
    override fun attachBaseContext(newBase: Context) {
        val localeString = storeConfigurationProvider.getConfiguration().activeLocale
        val localeStringArray = localeString.split("-")
        val lang = localeStringArray.getOrNull(0) ?: ""
        val country = localeStringArray.getOrNull(1) ?: ""
        val locale = Locale(lang,country)
        // Sets the JVM default as well, so locale-dependent formatting outside this context
        // matches the activity's resources.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        // Resources of the whole activity come from this localized context, not from newBase's own
        // configuration.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Koin's compose scope follows the running Koin instead of the first one it saw
            KoinContext { ContentView() }
        }
        // Lets content draw behind the system bars, so the Compose content is responsible for
        // handling insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        authManager.registerActivity(this)
        cookieConsentComponent.initialize(context = this)
        // Both callbacks push the select-store notification; they differ only in the consent value
        // they store.
        val onPermissionGranted = {
            mainActivityViewModel.pushSelectStoreNotification()
            bloomreachPushConsentManager.setConsent(accepted = true)
        }
        val onPermissionDeclined = {
            mainActivityViewModel.pushSelectStoreNotification()
            bloomreachPushConsentManager.setConsent(accepted = false)
        }
        // AndroidX requires registration before the activity reaches STARTED, which is why this
        // happens in onCreate rather than when permission is first needed.
        val launcher = registerForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            callback = { isGranted ->
                if (isGranted) onPermissionGranted()
                else onPermissionDeclined()
            }
        )
        // Bundles the launcher with both callbacks so askForPermission gets the result handlers
        // together with the launcher.
        requestPermissionLauncher = RequestPermissionLauncher(
            activityResultLauncher = launcher,
            onPermissionGranted = onPermissionGranted,
            onPermissionDeclined = onPermissionDeclined
        )
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, while the activity is still valid.
        cookieConsentComponent.dismiss()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        if (intent != null) {
            // Handles intents delivered to the already running instance. The base onNewIntent does
            // not replace getIntent(), so these are not seen by onResume.
            authManager.handleIntent(intent = intent)
        }
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Passes the activity's stored intent, normally the launch intent, on every resume. An
        // intent delivered through onNewIntent is handled there, and onResume then handles the
        // stored intent as well.
        authManager.handleIntent(intent = intent)
    }

    private companion object {
        const val DEFAULT_CODE = 0
    }
}
