package com.datadog.android.log

/**
 * Stand-in for the Datadog logs module (dd-sdk-android-logs), which is not served here: the
 * subset of its Logger that the app calls. Entries are kept in memory (the latest 200) instead
 * of being sent.
 */
class Logger private constructor(val name: String?) {

    data class Entry(val priority: Int, val message: String, val throwable: Throwable?, val attributes: Map<String, Any?>)

    val entries: List<Entry> get() = synchronized(kept) { kept.toList() }
    private val kept = ArrayDeque<Entry>()

    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        synchronized(kept) {
            if (kept.size == 200) kept.removeFirst()
            kept.addLast(Entry(priority, message, throwable, attributes))
        }
    }

    class Builder {
        private var name: String? = null

        fun setName(name: String): Builder = apply { this.name = name }

        fun build(): Logger = Logger(name)
    }
}
