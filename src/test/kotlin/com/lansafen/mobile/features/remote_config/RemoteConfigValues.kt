package com.lansafen.mobile.features.remote_config

import android.os.Looper
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the program (LaunchActivity) with Remote Config [values] as a Firebase project would
 * serve them. There is no Firebase project here, so the app's load answers from its in-app
 * defaults, which it sets again at the start of each load (res/xml/firebase_remote_config_defaults.xml)
 * and reads when the fetch has failed, in a listener on the main looper. So the activity is only
 * created, the main looper runs one message at a time until those defaults have landed, and then
 * [values] are laid over them before the looper runs on and the listener reads them.
 */
fun AppTest.launchWithRemoteConfig(values: Map<String, String>): ActivityController<LaunchActivity> {
    val remoteConfig = Firebase.remoteConfig
    val marker = "test_marker"
    // the app's defaults replace all earlier ones, this marker with them
    val marked = remoteConfig.setDefaultsAsync(mapOf(marker to "set"))
    waitFor { marked.isComplete }
    check(remoteConfig.getString(marker) == "set")

    val launch = Robolectric.buildActivity(LaunchActivity::class.java).create()
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 20_000
    fun step(done: () -> Boolean) {
        while (!done()) {
            check(System.currentTimeMillis() < end) { "the app did not load its Remote Config" }
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
    }
    step { remoteConfig.getString(marker) != "set" }
    val served = remoteConfig.setDefaultsAsync(remoteConfig.all.mapValues { it.value.asString() } + values)
    // background work only: the main looper stays where it is until the values are in
    while (!served.isComplete) {
        check(System.currentTimeMillis() < end) { "Remote Config values not set" }
        Thread.sleep(5)
    }
    return launch.start().resume().visible()
}
