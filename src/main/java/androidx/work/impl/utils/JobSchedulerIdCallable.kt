/*
 * Hands out job scheduler ids from a counter stored under next_job_scheduler_id, keeping each
 * result within 0..maximum.
 */
package androidx.work.impl.utils

import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class JobSchedulerIdCallable(
    val generator: IdGenerator,
    val maximum: Int
) : Callable<Any> {
    val minimum = 0

    override fun call(): Any {
        val workDatabase = generator.workDatabase
        var nextId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
        val followingId = if (nextId != Int.MAX_VALUE) nextId + 1 else 0
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", followingId.toLong()))
        // Restarts from the minimum when the stored id is outside the allowed range.
        if (nextId !in minimum..maximum) {
            nextId = minimum
            // This write replaces the one above, so with maximum 10 and a stored 11 the call
            // returns 0 and leaves 1 stored.
            workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (nextId + 1).toLong()))
        }
        return nextId
    }
}
