/*
 * Restart body for Header, calling it again with the captured title, date and status when Compose
 * re-runs the scope.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import java.util.Date

class HeaderRecomposeLambda(
    val title: String,
    val date: Date,
    val status: OrderStatus,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        // The flags come from the captured changed with bit 0 set, so 0 becomes 1 before
        // updateChangedFlags.
        Header(
            this.title,
            this.date,
            this.status,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
