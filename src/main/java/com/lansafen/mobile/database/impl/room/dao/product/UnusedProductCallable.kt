/*
 * Throws NullPointerException on every call and never returns a value.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

internal class UnusedProductCallable : Callable<Any?> {

    override fun call(): Any? {
        throw NullPointerException()
    }
}
