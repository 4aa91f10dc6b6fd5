/*
 * Relays each activity lifecycle event to a constructor-given lambda, regardless of which activity
 * raised it, and tracks created activity class names in a set shared by every instance; save-state
 * events are dropped.
 */
package com.lansafen.mobile.core.activity_lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleHandler(
    private val onCreate: () -> Unit = {},
    private val onStarted: () -> Unit = {},
    private val onResume: () -> Unit = {},
    private val onPause: () -> Unit = {},
    private val onStopped: () -> Unit = {},
    private val onDestroyed: () -> Unit = {},
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The name is recorded before the callback runs, so onCreate already sees it.
        createdActivityNames += activity.javaClass.simpleName
        onCreate()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removal is by simple name, so with two live instances of one class, destroying either
        // removes the shared entry.
        createdActivityNames -= activity.javaClass.simpleName
        onDestroyed()
    }

    override fun onActivityPaused(activity: Activity) {
        onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        onStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        onStopped()
    }

    companion object {
        val createdActivityNames: MutableSet<String> = mutableSetOf()
    }
}
