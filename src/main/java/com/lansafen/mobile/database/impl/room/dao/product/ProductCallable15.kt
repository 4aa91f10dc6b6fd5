/*
 * Every call throws a new NullPointerException, so call never produces a result.
 */
package com.lansafen.mobile.database.impl.room.dao.product

import java.util.concurrent.Callable

class ProductCallable15 : Callable<Any> {

    @Throws(NullPointerException::class)
    override fun call(): Any {
        throw NullPointerException()
    }

}
