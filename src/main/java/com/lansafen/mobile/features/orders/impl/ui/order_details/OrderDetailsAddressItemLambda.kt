/*
 * Lazy list item that draws AddressCard with details.billingAddress as the address and
 * details.deliveryAddress as the other address, inside a padded modifier.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

class OrderDetailsAddressItemLambda(
    val details: OrderDetails
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when changed and 0x51 equal 16 and the composer is skipping: changed 16 can
        // skip, while changed 17 gives 17 and draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Horizontal padding goes on both sides and sectionTopPadding above; no bottom padding
            // is added here.
            val modifier = SizeKt.t(SizeKt.c(Modifier.Companion, 1.0f), null, 3)
                .padding(
                    start = ABDimens.horizontalPadding,
                    top = ABDimens.sectionTopPadding,
                    end = ABDimens.horizontalPadding
                )
            AddressCard(
                modifier,
                this.details.billingAddress,
                this.details.deliveryAddress,
                composer,
                576
            )
        }
    }
}
