/*
 * A Callable whose call always throws NullPointerException and never returns.
 */
package com.lansafen.mobile.database.impl.room.dao.store_config

import java.util.concurrent.Callable

internal class UnusedNullCallable: Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        throw NullPointerException()
    }

}
