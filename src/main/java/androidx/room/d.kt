/*
 * Runnable that calls a on the database's c member; both branches of mode a make this one call.
 */
package androidx.room

class d(
    @JvmField val b: QueryInterceptorDatabase,
    @JvmField val c: String,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                b.c.a()
            }
            else -> {
                b.c.a()
            }
        }
    }
}
