/*
 * Runnable over two views, a DelegatingOnPreDrawListener and a long: run reads the listener's
 * static a, passes view a to Companion.a, then locks on b.
 */
package androidx.metrics.performance

import android.view.View
import java.lang.reflect.Field

class a_2(
    @JvmField val a: View,
    @JvmField val b: DelegatingOnPreDrawListener,
    @JvmField val c: Long,
    @JvmField val d: View
) : Runnable {
    override fun run() {
        // Static field read, kept for its class-initialization side effect
        val field: Field = DelegatingOnPreDrawListener.a
        System.nanoTime()
        DelegatingOnPreDrawListener.Companion.a(a)
        synchronized(b) {
            throw NullPointerException()
        }
    }
}
