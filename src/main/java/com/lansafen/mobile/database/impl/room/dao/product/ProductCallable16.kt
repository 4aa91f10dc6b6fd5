/*
 * call throws a new NullPointerException on each invocation, and finalize, when the runtime
 * invokes it, throws one too.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

class ProductCallable16 : Callable<Any> {

    @Throws(NullPointerException::class)
    override fun call(): Any {
        throw NullPointerException()
    }

    @Throws(NullPointerException::class)
    protected fun finalize() {
        throw NullPointerException()
    }

}
