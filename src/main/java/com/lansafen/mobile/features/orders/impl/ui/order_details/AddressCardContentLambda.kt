/*
 * Draws addressContent for one address, skipping to the group end only when changed and 0xb equal
 * 2 and the composer is skipping.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import com.lansafen.mobile.features.orders.impl.model.Address

class AddressCardContentLambda(
    val address: Address
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            addressContent(this.address, composer, 8)
        }
    }
}
