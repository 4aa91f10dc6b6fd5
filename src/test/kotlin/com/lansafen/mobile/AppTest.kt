package com.lansafen.mobile

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.facebook.internal.FacebookInitProvider
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.StoreConfiguration
import com.lansafen.mobile.launch.ui.LaunchActivity
import com.lansafen.shopserver.ShopServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as its host does: the shop server on this machine, the app's Domain pointed at
 * it before Robolectric creates LansafenApplication, and Koin stopped after each test (Robolectric
 * makes a new Application for every test, and startKoin may run once per process).
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {

    /**
     * Outside the compose rule, so it also runs when that rule fails: Koin is stopped, and global
     * snapshot writes are applied on this test's main looper. Compose's own GlobalSnapshotManager
     * starts once per JVM; when Robolectric clears the looper between tests while its dispatch is
     * queued, it sends nothing more and Compose never reports idle again.
     */
    @get:Rule(order = 0)
    val app = object : ExternalResource() {
        private var writes: ObserverHandle? = null

        override fun before() {
            // The host creates the manifest's content providers, Robolectric only on first use: the Facebook SDK starts in its one.
            Robolectric.setupContentProvider(FacebookInitProvider::class.java)
            // FileProvider keeps each authority's roots in a static cache; this test's files directory is a new one.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
            val queued = AtomicBoolean(false)
            val main = Handler(Looper.getMainLooper())
            writes = Snapshot.registerGlobalWriteObserver {
                if (queued.compareAndSet(false, true)) main.post {
                    queued.set(false)
                    Snapshot.sendApplyNotifications()
                }
            }
            Snapshot.sendApplyNotifications()
        }

        override fun after() {
            writes?.dispose()
            stopKoin()
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** The main screen the test reached; closed after the test so its screens stay out of the next test's idling. */
    internal lateinit var main: ActivityScenario<MainActivity>

    @After
    fun closeMain() {
        if (::main.isInitialized) main.close()
    }

    /** From the program's start with the German store to the main screen. */
    fun startMain() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
    }

    /**
     * The app loads the store configuration once, as the Application starts, maybe before the test
     * changed the server's: it loads it again, as the launch screen's retry does, until [holds].
     */
    fun reloadStoreConfigurationUntil(holds: (StoreConfiguration) -> Boolean) {
        val provider = get<StoreConfigurationProvider>(StoreConfigurationProvider::class.java)
        waitFor { runCatching { holds(provider.getConfiguration()) }.getOrDefault(false) || run { provider.clear(); false } }
    }

    /** The customer signs in through AuthManager's login, as the app's sign-in screen calls it. */
    fun signInWithAuthManager(email: String = "anna.muster@example.com") {
        val auth = get<AuthManager>(AuthManager::class.java)
        auth.login(LoginData.CustomSignInData(email, "Passwort123!"))
        waitFor(20_000) { auth.isUserLoggedIn() }
    }

    /** waitFor, printing the screen's semantics when the condition is not met. */
    fun await(timeoutMs: Long = 20_000, done: () -> Boolean) = try {
        waitFor(timeoutMs, done)
    } catch (e: IllegalStateException) {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { root ->
            println(compose.onNode(SemanticsMatcher("root ${root.id}") { it.id == root.id }).printToString(maxDepth = 40))
        }
        throw e
    }

    fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun hasTag(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Taps some screens hand on after a short delay: lets Compose's clock and the main looper's clock pass it. */
    fun settle() {
        compose.mainClock.advanceTimeBy(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Idles the main looper until [done] holds; network answers arrive on OkHttp's threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The activity the program started last, launched as the host would. */
    fun <A : Activity> launchStarted(type: Class<A>, timeoutMs: Long = 10_000): ActivityScenario<A> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        waitFor(timeoutMs) { intent = app.nextStartedActivity; intent != null }
        check(intent!!.component?.className == type.name) { "started ${intent!!.component}, not ${type.name}" }
        return ActivityScenario.launch(intent!!)
    }

    companion object {
        lateinit var server: ShopServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ShopServer.start()
            System.setProperty("lansafen.domainUrl", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
