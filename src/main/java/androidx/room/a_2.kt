/*
 * Runnable whose mode a picks the action. Mode 0 calls the service's v0 and then b.b.a with
 * b.observer. Any other mode only calls b.b.c with b.observer.
 */
package androidx.room

import android.os.RemoteException
import android.util.Log

class a_2(
    @JvmField val b: MultiInstanceInvalidationClient,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                try {
                    // Nothing happens when g is null. Otherwise v0's result is stored in b.e
                    // before b.b.a runs.
                    b.g?.let { service ->
                        b.e = service.v0(
                            b.h, b.a
                        )
                        b.b.a(b.observer)
                    }
                } catch (e: RemoteException) {
                    // If v0 throws, b.e keeps its old value and b.b.a is not called; the failure
                    // is only logged.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> b.b.c(b.observer)
        }
    }
}
