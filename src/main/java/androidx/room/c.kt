/*
 * Runnable that calls a on query c and then a on b.c; the two branches chosen by mode a do the
 * same thing.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class c(
    @JvmField val b: QueryInterceptorDatabase,
    @JvmField val c: SupportSQLiteQuery,
    @JvmField val d: QueryInterceptorProgram,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                c.a()
                b.c.a()
            }
            else -> {
                c.a()
                b.c.a()
            }
        }
    }
}
