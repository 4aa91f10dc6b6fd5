/*
 * Both call and finalize throw a new NullPointerException without touching any state; call never
 * returns a value.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

class ProductCallable13() : Callable<Any> {

    @Throws(NullPointerException::class)
    override fun call(): Any {
        throw NullPointerException()
    }

    @Throws(NullPointerException::class)
    protected fun finalize() {
        throw NullPointerException()
    }

}
