/*
 * Restart body for AddressCard: when Compose re-runs the scope, it calls AddressCard again with
 * the captured modifier, both addresses and flags.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.orders.impl.model.Address

class AddressCardModifierLambda(
    val modifier: Modifier,
    val address: Address,
    val otherAddress: Address,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        // Bit 0 is forced on first, so a captured changed of 4 reaches updateChangedFlags as 5.
        AddressCard(
            this.modifier,
            this.address,
            this.otherAddress,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
