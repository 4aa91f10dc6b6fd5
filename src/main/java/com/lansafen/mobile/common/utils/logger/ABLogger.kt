/*
 * Sends log messages to Timber and, once attach has run, to a Datadog logger held by one shared
 * instance. Every helper passes into the log method that takes a priority. That method drops empty
 * calls, adds the attributes as text for Timber, and then sends the plain message and the
 * attribute map to Datadog.
 */
package com.lansafen.mobile.common.utils.logger

import android.util.Log
import com.datadog.android.log.Logger
import timber.log.Timber

class ABLogger {
    lateinit var datadogLogger: Logger

    companion object {
        val instance = ABLogger()

        /**
         * Connects log() to Datadog; call once at start, after Datadog is initialised.
         */
        fun attach() {
            instance.datadogLogger = Logger.Builder().setName("ABLogger").build()
        }

        fun log(stackTrace: Throwable?, attributes: Map<String, Any?>, message: String) {
            log(Log.ERROR, stackTrace, attributes, message)
        }

        fun log(priority: Int, stackTrace: Throwable?, attributes: Map<String, Any?>, message: String) {
            // A call with no throwable and a blank message is dropped, but a throwable with an
            // empty message is still logged.
            if (stackTrace == null && (message.isBlank() || message.isEmpty())) {
                return
            }

            // For example, {id=3, ok=true} becomes " Attributes: id=3,ok=true," with a trailing
            // comma, and an empty map gives an empty string.
            val formattedAttributes = attributes.takeIf { it.isNotEmpty() }?.map { "${it.key}=${it.value}" }
                ?.run {
                    var result = " Attributes: "
                    this.forEach { attribute ->
                        result += "$attribute,"
                    }
                    result
                }.orEmpty()

            val finalMessage = "$message $formattedAttributes"

            Timber.log(priority, stackTrace, finalMessage)

            try {
                // Datadog gets the plain message and the map, not the formatted text. Before
                // attach, the lateinit access throws, and that error goes to Timber instead.
                instance.datadogLogger.log(priority, message, stackTrace, attributes)
            } catch (ignored: UninitializedPropertyAccessException) {
                Timber.e(ignored)
            }
        }

        fun debug(message: String) {
            log(Log.DEBUG, null, emptyMap(), message)
        }

        fun debugWithException(message: String, throwable: Exception) {
            log(Log.DEBUG, throwable, emptyMap(), message)
        }

        fun error(message: String) {
            log(null, emptyMap(), message)
        }

        fun errorWithThrowable(message: String, throwable: Throwable?) {
            log(throwable, emptyMap(), message)
        }

        fun errorFromThrowable(throwable: Throwable) {
            // The empty message gets past the filter only because a throwable is given.
            log(throwable, emptyMap(), "")
        }
    }
}
