/*
 * Bundles many small deferred tasks from several libraries into one Runnable class, so a call site
 * posts a DispatchRunnable built from an integer kind, a receiver and a payload instead of
 * declaring its own class. run() switches on kind, casts receiver and payload to the types that
 * branch expects, and performs the task; a mismatched pair fails at the cast with a
 * ClassCastException. An instance holds no state beyond its three constructor fields, so ordering
 * and threading come from whoever posts it, and several branches lock an object reached through
 * the receiver or a shared collection before touching it.
 */
package androidx.constraintlayout.motion.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.datadog.android.api.InternalLogger
import com.datadog.android.core.DatadogCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.CoreFeature
import com.datadog.android.core.internal.persistence.`AbstractStorage$writeCurrentBatch$1$writer$1`
import com.datadog.android.core.internal.persistence.file.advanced.ScheduledWriter
import com.datadog.android.core.persistence.PersistenceStrategy
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.internal.tracking.AndroidXFragmentLifecycleCallbacks
import com.datadog.android.rum.internal.tracking.OreoFragmentLifecycleCallbacks
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.rum.utils.`ComponentPredicateExtKt$runIfValid$1`
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred tasks; [kind] selects the task, [receiver] and [payload] are its inputs.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Each kind fixes the types of receiver and payload. Any kind without its own branch, such as
     * 0, 8 or 18, runs the final else branch, which expects a Context and an AppEventsLoggerImpl.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // The typeface is cast to a nullable type, so a null payload passes through to
                // callback.d unchanged.
                val callback = receiver as ResourcesCompat.FontCallback
                val typeface = payload as Typeface?
                callback.d(typeface)
            }

            2 -> {
                // Casting the payload checks its type even though only policy.b.a() is called
                // afterwards.
                val policy = receiver as FragmentStrictMode.Policy
                val violation = payload as Violation
                policy.b.a()
            }

            3 -> {
                // Logs the violation under the FragmentStrictMode tag and then rethrows it, so the
                // thread running this task ends with the violation as an uncaught exception. A
                // null tag prints as null in the message.
                val tag = receiver as String?
                val violation = payload as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $tag",
                    violation
                )
                throw violation
            }

            4 -> {
                // offer returns false when the queue in d refuses the runnable, for example a
                // bounded queue at capacity. That case becomes an IllegalStateException instead of
                // a silently dropped task, and a() is reached only after a successful enqueue.
                val dispatchQueue = receiver as DispatchQueue
                val runnable = payload as Runnable
                if (!dispatchQueue.d.offer(runnable))
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                dispatchQueue.a()
            }

            5 -> {
                // Delegates to the static helper c, passing the initializer and the Context.
                ProfileInstallerInitializer.c(receiver as ProfileInstallerInitializer, payload as Context)
            }

            6 -> {
                // Forwards a set of invalidated table names to the observers registered in the
                // tracker's map k.
                val mircomnVar = receiver as MultiInstanceInvalidationClient
                val tables = payload as Array<String>
                val mircokomInvaldtnTracker = mircomnVar.b
                // The array is copied once before the loop, so every observer receives the same
                // snapshot, and later writes to the caller's array do not affect it.
                val copiedTables = tables.copyOf()
                // Iteration runs under the map's own monitor, so registrations or removals on
                // other threads wait until every observer has been handled.
                synchronized(mircokomInvaldtnTracker.k) {
                    val entries = mircokomInvaldtnTracker.k.iterator()
                    while (entries.hasNext()) {
                        val value = entries.next()
                        val key: Any? = value.key
                        val eachMore = value.value
                        // Observers registered by the multi-instance client itself are not notified again.
                        if (key !is `MultiInstanceInvalidationClient$1`) {
                            eachMore.b(copiedTables)
                        }
                    }
                }
            }

            7 -> {
                // Runs the transaction body and then calls a() on the executor in finally, so the
                // executor advances even when the body throws. The exception still propagates
                // after a() returns.
                val runnable = receiver as Runnable
                val transactionExecutor = payload as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    transactionExecutor.a()
                }
            }

            9 -> {
                // Passes the new layout to the consumer held in c, on whatever thread executes
                // this runnable.
                val callbackWrapper = receiver as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val windowLayoutInfo = payload as WindowLayoutInfo
                callbackWrapper.c.accept(windowLayoutInfo)
            }

            10 -> {
                // Propagates cancellation: if the wrapper's future P is already cancelled, the
                // given future is cancelled with interruption allowed. Otherwise nothing happens.
                val workerWrapper = receiver as WorkerWrapper
                val listenableFuture = payload as ListenableFuture<*>
                if (workerWrapper.P.isCancelled) {
                    listenableFuture.cancel(true)
                }
            }

            11 -> {
                // Pushes the tracker's value e to each listener in list order. An empty list does
                // nothing.
                val listeners = receiver as List<ConstraintListener<Any?>>
                val constraintTracker = payload as ConstraintTracker<Any?>
                for (obj in listeners) {
                    obj.a(constraintTracker.e)
                }
            }

            12 -> {
                // When the work future a is not cancelled, the result of
                // d.getForegroundInfoAsync() is passed to settableFuture.k. When it is cancelled,
                // the settable future is cancelled instead, and getForegroundInfoAsync is never
                // called.
                val workForegroundRunnable = receiver as WorkForegroundRunnable
                val settableFuture = payload as SettableFuture<Any?>
                if (!workForegroundRunnable.a.isCancelled) {
                    settableFuture.k(workForegroundRunnable.d.getForegroundInfoAsync())
                } else {
                    settableFuture.cancel(true)
                }
            }

            13 -> {
                // Under the worker's lock b, the flag c selects the outcome. When c is set, d is
                // completed with Retry; otherwise innerFuture is passed to d.k. Holding the lock
                // keeps the read of c and the update of d together, so a write to c under the same
                // lock cannot fall between them.
                val constraintTrackingWorker = receiver as ConstraintTrackingWorker
                val innerFuture = payload as ListenableFuture<ListenableWorker.Result>
                val lock = constraintTrackingWorker.b
                synchronized(lock) {
                    if (constraintTrackingWorker.c) {
                        val future = constraintTrackingWorker.d
                        future.i(ListenableWorker.Result.Retry())
                    } else {
                        constraintTrackingWorker.d.k(innerFuture)
                    }
                }
            }

            14 -> {
                // Builds a telemetry_configuration map from the configuration and passes it to the
                // scope that i returns for the name rum. When i returns null, nothing is sent.
                val datadogCore = receiver as DatadogCore
                val configuration = payload as Configuration
                val scope = datadogCore.i("rum")
                if (scope != null) {
                    val trackErrors = configuration.f
                    val core = configuration.a
                    val batchSize = core.d.a
                    val uploadFrequency = core.e
                    val uploadFrequencyValue = uploadFrequency.a
                    // The proxy, local encryption and persistence strategy factory settings are
                    // reported only as booleans. Each is true when the field read for it is
                    // non-null.
                    val useProxy = core.f != null
                    val useLocalEncryption = core.h != null
                    val processingLevel = core.j
                    val processingLevelValue = processingLevel.a
                    val usePersistenceStrategyFactory = core.k != null
                    // mapOf keeps these eight pairs in the order given. A repeated key would leave
                    // the later value in the map.
                    val pairArray = arrayOf<Pair<String, Any?>>(
                        Pair("type", "telemetry_configuration"),
                        Pair("track_errors", trackErrors),
                        Pair("batch_size", batchSize),
                        Pair("batch_upload_frequency", uploadFrequencyValue),
                        Pair("use_proxy", useProxy),
                        Pair("use_local_encryption", useLocalEncryption),
                        Pair("batch_processing_level", processingLevelValue),
                        Pair("use_persistence_strategy_factory", usePersistenceStrategyFactory)
                    )
                    scope.a(mapOf(*pairArray))
                }
            }

            15 -> {
                // Delegates to CoreFeature's static helper a, passing the feature instance and the
                // Context.
                CoreFeature.a(receiver as CoreFeature, payload as Context)
            }

            16 -> {
                // Wraps the persistence strategy in a writer object and hands it to the callback.
                // The callback's return value is discarded.
                val writerCallback = receiver as Function1<Any?, Any?>
                val storageStrategy = payload as PersistenceStrategy
                writerCallback.invoke(`AbstractStorage$writeCurrentBatch$1$writer$1`(storageStrategy))
            }

            17 -> {
                // The element is cast to a non-null type, so a null payload fails at the cast
                // before a.a is reached.
                val scheludedWriter = receiver as ScheduledWriter<Any>
                val element = payload as Any
                scheludedWriter.a.a(element)
            }

            19 -> {
                // The raw event is handled on g while g's monitor is held. After the lock is
                // released, h is posted through c.postDelayed with the delay j.
                val monitor = receiver as DatadogRumMonitor
                val rumRawEvent = payload as RumRawEvent
                synchronized(monitor.g) {
                    monitor.g.c(rumRawEvent, monitor.b)
                }
                monitor.c.postDelayed(monitor.h, DatadogRumMonitor.j)
            }

            20 -> {
                // e() is called for every fragment, but only fragments accepted by the predicate b
                // reach the monitor d with the view key from f. Any Exception raised along that
                // path is logged at ERROR to the maintainer and telemetry targets instead of
                // escaping the runnable.
                val lifecycleCallbacks = receiver as AndroidXFragmentLifecycleCallbacks
                val fragment = payload as Fragment
                val rumFeatureLogger2 = lifecycleCallbacks.e()
                if (lifecycleCallbacks.b.accept(fragment)) {
                    try {
                        val viewKey = lifecycleCallbacks.f(fragment)
                        val monitor = lifecycleCallbacks.d
                        monitor.a(viewKey)
                    } catch (e: Exception) {
                        InternalLogger.DefaultImpls.b(
                            rumFeatureLogger2,
                            InternalLogger.Level.ERROR,
                            listOf(
                                InternalLogger.Target.MAINTAINER,
                                InternalLogger.Target.TELEMETRY
                            ),
                            `ComponentPredicateExtKt$runIfValid$1`.a,
                            e,
                            48
                        )
                    }
                }
            }

            21 -> {
                val fragmentLifecycleCallbacks = receiver as OreoFragmentLifecycleCallbacks
                val fragment = payload as android.app.Fragment
                fragmentLifecycleCallbacks.a()
                throw NullPointerException()
            }

            22 -> {
                // Follows the same guard-and-log pattern as the fragment case. Activities that
                // predicate c rejects are skipped, and when h() returns null the safe call skips o
                // entirely. Otherwise o receives the activity with an empty attribute map.
                val strategy = receiver as ActivityViewTrackingStrategy
                val activity = payload as Activity
                val rumFeatureLogger2 = strategy.f()
                if (strategy.c.accept(activity)) {
                    try {
                        val rumMonitor = strategy.h()
                        rumMonitor?.o(activity, emptyMap())
                    } catch (e: Exception) {
                        InternalLogger.DefaultImpls.b(
                            rumFeatureLogger2,
                            InternalLogger.Level.ERROR,
                            listOf(
                                InternalLogger.Target.MAINTAINER,
                                InternalLogger.Target.TELEMETRY
                            ),
                            `ComponentPredicateExtKt$runIfValid$1`.a,
                            e,
                            48
                        )
                    }
                }
            }

            23 -> {
                // Passes the refresh callback, which may be null, to the manager's a.
                val accessTokenManager = receiver as AccessTokenManager
                val accessTokenRefreshCallback = payload as AccessToken.AccessTokenRefreshCallback?
                accessTokenManager.a(accessTokenRefreshCallback)
            }

            24 -> {
                // Records an install ping once per id given as the payload. The last ping time is
                // read from private preferences under a key built from ping and that id.
                val context = receiver as Context
                val str = payload as String
                // The work runs only when CrashShieldHandler.b returns false for FacebookSdk.a.
                if (!CrashShieldHandler.b(FacebookSdk.a)) {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.Companion.a(context)
                        val sharedPreferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        val sb = StringBuilder()
                        sb.append("ping")
                        sb.append(str)
                        // Example: for the id 1234 the preference key is ping1234.
                        val pingKey = sb.toString()
                        // A missing key reads as 0, which the check below treats as never pinged.
                        val lastPing = sharedPreferences.getLong(pingKey, 0)
                        var publishParams: JSONObject
                        try {
                            publishParams = AppEventsLoggerUtility.a(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                AppEventsLogger.Companion.a(context),
                                FacebookSdk.h(context),
                                context
                            )
                        } catch (e4: JSONException) {
                            // The FacebookException is caught by the outer catch of Exception and
                            // dropped, so a JSON failure ends the task without a record.
                            throw FacebookException(
                                "An error occurred while publishing install.",
                                e4
                            )
                        }
                        // Example: the id 1234 gives the graph path 1234/activities.
                        val updatedString = String.format("%s/activities", str)
                        val request = GraphRequest.Companion.h(null, updatedString, publishParams, null)
                        // Because && short-circuits, request.c() is called only when lastPing is
                        // 0. An id that already has a stored timestamp therefore never calls it,
                        // and the timestamp is written only when the result's c field is null.
                        if (lastPing == 0L && request.c().c == null) {
                            val editor = sharedPreferences.edit()
                            val currentTimeMillis = System.currentTimeMillis()
                            editor.putLong(pingKey, currentTimeMillis)
                            editor.apply()
                            Logger.Companion.a(
                                LoggingBehavior.APP_EVENTS,
                                "com.facebook.FacebookSdk",
                                "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    } catch (e3: Exception) {
                    } catch (e2: Throwable) {
                        // Exceptions are dropped by the empty catch above, so only Throwables that
                        // are not Exceptions reach this handler.
                        CrashShieldHandler.a(FacebookSdk.a, e2)
                    }
                }
            }

            25 -> {
                // Delivers each stored response to its own request callback in list order first.
                // Every batch-level callback in d is then called with the batch, so batch
                // callbacks run after all per-request ones.
                val callbacks = receiver as ArrayList<android.util.Pair<GraphRequest.Callback, GraphResponse>>
                val requests = payload as GraphRequestBatch
                for (pair in callbacks) {
                    val callback = pair.first
                    val graphres = pair.second
                    callback.b(graphres)
                }
                for (callback2 in requests.d) {
                    callback2.b(requests)
                }
            }

            26 -> {
                // The callback is cast to OnProgressCallback, so a plain Callback fails here with
                // ClassCastException.
                val callback = receiver as GraphRequestBatch.Callback
                val outputStream = payload as ProgressOutputStream
                (callback as GraphRequestBatch.OnProgressCallback).a()
            }

            27 -> {
                // Adds the event to the state stored for its key, while holding the collection's
                // lock. When c returns null for the key, the event is dropped.
                val accessTokenAppIdPair = receiver as AccessTokenAppIdPair
                val appEvent = payload as AppEvent
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.a
                        synchronized(collection) {
                            val state = collection.c(accessTokenAppIdPair)
                            if (state != null) {
                                state.a(appEvent)
                            }
                        }
                        // Flushes at once when the flush behavior is not EXPLICIT_ONLY and b()
                        // exceeds 100, for example at 101 events. Otherwise, if AppEventQueue.c is
                        // null, it stores the future from scheduling d on b 15 seconds out. While
                        // c stays non-null, no further task is scheduled.
                        if (AppEventsLoggerImpl.Companion.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.a.b() > 100) {
                            AppEventQueue.d(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.c == null) {
                            AppEventQueue.c = AppEventQueue.b.schedule(
                                AppEventQueue.d,
                                15,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (e2: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e2)
                    }
                }
            }

            28 -> {
                // Stores the session events for the key through AppEventStore.a, with the same
                // crash shield guard as the other app event tasks.
                val accessTokenAppId = receiver as AccessTokenAppIdPair
                val appEvents = payload as SessionEventsState
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventStore.a(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }

            else -> {
                // Checks which of the named classes can be loaded and logs fb_sdk_initialize with
                // the matching flags only when that set differs from the stored one.
                val context = receiver as Context
                val appEventsImpl = payload as AppEventsLoggerImpl
                val param = Bundle()
                val classNames = arrayOf<String>(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf<String>(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bit i is set when classNames[i] loads. The two arrays are parallel with 11
                // entries each, matching the loop's stop once i passes 10. Example: if only the
                // first and third classes load, bitmask is 0b101 = 5, and core_lib_included and
                // share_lib_included are set to 1.
                var i = 0
                var bitmask = 0
                while (true) {
                    val className = classNames[i]
                    val key = keys[i]
                    try {
                        // Class.forName also initializes a class it finds. Classes that are absent
                        // leave their key out of the bundle rather than storing 0.
                        Class.forName(className)
                        param.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) {
                    }
                    if (++i > 10) {
                        break
                    }
                }
                val preferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // A missing stored value reads as 0. On a first run where no class loads, the
                // bitmasks match and no event is logged.
                val lastBitmask = preferences.getInt("kitsBitmask", 0)
                if (lastBitmask == bitmask) {
                    // No change in kit selection - don't log event.
                    return
                }
                // The new bitmask is saved before the event is logged, and apply writes it
                // asynchronously.
                preferences.edit().putInt("kitsBitmask", bitmask).apply()
                appEventsImpl.f("fb_sdk_initialize", param)
            }
        }
    }
}
