/*
 * Click action that starts an Activity for the captured intent from the captured context.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.content.Context
import android.content.Intent
import com.lansafen.mobile.common.utils.logger.ABLogger

class OpenActivityLambda(
    val context: Context,
    val intent: Intent
) : Function0<Unit> {
    override fun invoke() {
        // Any Throwable from startActivity, such as no matching Activity, is logged rather than
        // thrown to the caller.
        try {
            this.context.startActivity(this.intent)
        } catch (cause: Throwable) {
            ABLogger.errorWithThrowable(
                message = "An Activity can not be found to execute the given Intent.",
                throwable = cause
            )
        }
    }
}
