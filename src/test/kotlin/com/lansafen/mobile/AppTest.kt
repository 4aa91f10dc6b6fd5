package com.lansafen.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansafen.shopserver.ShopServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as its host does: the shop server on this machine, the app's Domain pointed at
 * it before Robolectric creates LansafenApplication, and Koin stopped after each test (Robolectric
 * makes a new Application for every test, and startKoin may run once per process).
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopApp() {
        stopKoin()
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
