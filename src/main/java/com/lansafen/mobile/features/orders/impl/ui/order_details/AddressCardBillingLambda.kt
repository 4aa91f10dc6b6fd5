/*
 * Draws billingAddressContent for address and otherAddress, or skips to the group end when Compose
 * allows it.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import com.lansafen.mobile.features.orders.impl.model.Address

class AddressCardBillingLambda(
    val address: Address,
    val otherAddress: Address
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only if the masked flags equal 2 and the composer is skipping: changed 2 gives 2,
        // while changed 3 gives 3 and draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            billingAddressContent(
                this.address,
                this.otherAddress,
                composer,
                72
            )
        }
    }
}
