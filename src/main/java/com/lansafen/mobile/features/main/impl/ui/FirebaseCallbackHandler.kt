/*
 * Routes two Firebase callback interfaces through one class, where the integer mode set at
 * construction decides what each callback does with target. The task listener and the component
 * factory read mode separately, so mode 1 takes the messaging-token path in onComplete but simply
 * returns target in create.
 */
package com.lansafen.mobile.features.main.impl.ui

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.push_notifications.impl.BloomreachFirebaseMessagingService
import com.exponea.sdk.Exponea
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.installations.InstallationTokenResult

class FirebaseCallbackHandler<T>(
    private val mode: Int,
    val target: Any
) : OnCompleteListener<T>, ComponentFactory<Any> {
    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                val ctx = target as ClipboardManager
                // Mode 0 expects an installation token task: a failed or empty result is only
                // logged, and a successful token string goes to the clipboard.
                if (!task.isSuccessful || task.result == null) ABLogger.errorWithThrowable("Unable to get Installation auth token", task.exception)
                else ctx.setText(AnnotatedString((task.result as InstallationTokenResult).token))
            }
            else -> {
                val service = target as BloomreachFirebaseMessagingService
                // Any mode but 0 treats the result as an FCM registration token, and a failure is
                // logged and returns before Exponea is called.
                if (!task.isSuccessful) {
                    ABLogger.log(task.exception, emptyMap(), message = "Fetching FCM registration token failed")
                    return
                }

                val token = task.result as String?
                Exponea.handleNewToken(service.applicationContext, token!!)
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (mode) {
            0, 1 -> target
            else -> (target as CrashlyticsRegistrar).components.first().factory.create(container)
        }
    }
}
