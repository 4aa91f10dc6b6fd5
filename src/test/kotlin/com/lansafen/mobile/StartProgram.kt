package com.lansafen.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.launch.ui.LaunchActivity
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the program from LaunchActivity
 * against the local shop server, follows it to the screen it reaches, prints the texts on that
 * screen and writes a picture of it to target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram : AppTest() {

    @Test
    fun start() {
        var scenario: ActivityScenario<out Activity> = ActivityScenario.launch(LaunchActivity::class.java)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var next: Intent? = null
        runCatching { waitFor(20_000) { next = app.nextStartedActivity; next != null } }
        next?.let { scenario = ActivityScenario.launch<Activity>(it) }
        // let the screen's own requests to the shop server answer
        val settle = System.currentTimeMillis() + 5_000
        waitFor(10_000) { System.currentTimeMillis() > settle }

        var activity: Activity? = null
        scenario.onActivity { activity = it }
        println("Screen reached: ${activity!!::class.java.simpleName}")
        val texts = compose.onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        texts.forEach { println("  text: $it") }

        val view = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}
