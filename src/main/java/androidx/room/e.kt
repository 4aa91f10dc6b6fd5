/*
 * Runnable whose int a picks one of seven tasks over three untyped arguments, each cast to the
 * types that task needs. Mode 0 calls a on a QueryInterceptorDatabase's c member. Mode 1 updates
 * storage after a tracking consent change, and mode 2 passes its arguments to a
 * DatadogNdkCrashHandler static. Modes 3 and 4 finish a login from a result Bundle, and mode 5
 * runs a Callable and links its Task to a completion source. Any other value passes a namespace
 * and config to a BiConsumer. If a does not match the argument types, the cast throws
 * ClassCastException.
 */
package androidx.room

import android.os.Bundle
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.core.internal.persistence.AbstractStorage
import com.datadog.android.core.persistence.PersistenceStrategy
import com.datadog.android.ndk.internal.DatadogNdkCrashHandler
import com.datadog.android.ndk.internal.NdkCrashHandler
import com.datadog.android.privacy.TrackingConsent
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.regex.Pattern

class e(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) :
    Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val database = b as QueryInterceptorDatabase
                val query = c as String
                val inputArguments = d as List<Any?>
                database.c.a()
            }
            1 -> {
                val previous = b as TrackingConsent
                val newConsent = c as TrackingConsent
                val abstractStorage = d as AbstractStorage
                // Storage changes only when consent moves out of PENDING; any other previous
                // consent leaves it as it is.
                if (previous == TrackingConsent.PENDING) {
                    // For the first declared constant, the f strategy's c is called with the e
                    // strategy. For the second, f is called on the f strategy. Any other ordinal
                    // does nothing.
                    when (newConsent.ordinal) {
                        0 -> (abstractStorage.f.value as PersistenceStrategy)
                            .c(abstractStorage.e.value as PersistenceStrategy)
                        1 -> (abstractStorage.f.value as PersistenceStrategy).f()
                    }
                }
            }
            2 -> {
                DatadogNdkCrashHandler.b(
                    b as DatadogNdkCrashHandler,
                    c as FeatureSdkCore,
                    d as NdkCrashHandler.ReportTarget
                )
            }
            3 -> {
                val handler = b as CustomTabLoginMethodHandler
                val request = c as LoginClient.Request
                val result = d as Bundle
                try {
                    // j runs first; if it throws FacebookException, p gets the exception instead
                    // of the Bundle.
                    handler.j(result, request)
                    handler.p(request, result, null)
                } catch (ex: FacebookException) {
                    handler.p(request, null, ex)
                }
            }
            4 -> {
                val handler = b as NativeAppLoginMethodHandler
                val request = c as LoginClient.Request
                val result = d as Bundle
                try {
                    handler.j(result, request)
                    handler.q(result, request)
                } catch (ex: FacebookServiceException) {
                    val requestError = ex.b
                    handler.p(request,
                              requestError.d,
                              requestError.a(),
                              requestError.b.toString())
                } catch (ex: FacebookException) {
                    handler.p(request, null, ex.message, null)
                }
            }
            5 -> {
                val callable = b as Callable<Task<Any>>
                val executor = c as Executor
                val taskCompletionSource = d as TaskCompletionSource<Any>
                // Static field read, kept for its class-initialization side effect
                val executorService: ExecutorService = Utils.a
                try {
                    // A throw from call or from h is caught below and handed to the completion
                    // source's a, so the source still gets a result.
                    val task = callable.call()
                    task.h(executor,
                           com.google.firebase.crashlytics.internal.common.e(0, taskCompletionSource))
                } catch (ex: Exception) {
                    taskCompletionSource.a(ex)
                }
            }
            else -> {
                val callback = b as BiConsumer<String, ConfigContainer>
                val namespace = c as String
                val configs = d as ConfigContainer
                // Static field read, kept for its class-initialization side effect
                val pattern: Pattern = ConfigGetParameterHandler.e
                // Any a outside 0 to 5, such as 6 or -1, lands here.
                callback.a(namespace, configs)
            }
        }
    }
}
