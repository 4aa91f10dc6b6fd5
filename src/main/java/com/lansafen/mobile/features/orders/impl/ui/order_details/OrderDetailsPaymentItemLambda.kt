/*
 * Lazy list item that draws orderPaymentItem for details.paymentMethod with the captured
 * isExpanded, isSelected and onClick. It wraps the item in a modifier padded by horizontalPadding
 * and verticalPadding. The flags it passes are cut from the parent's changed value, not from its
 * own changed.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

class OrderDetailsPaymentItemLambda(
    val details: OrderDetails,
    val isExpanded: Boolean,
    val isSelected: Boolean,
    val onClick: Function0<Unit>,
    val parentChanged: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // It uses the same skip rule as the other items: only a masked value of 16 with a skipping
        // composer skips.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = SizeKt.t(SizeKt.c(Modifier.Companion, 1.0f), null, 3)
                .padding(
                    horizontal = ABDimens.horizontalPadding,
                    vertical = ABDimens.verticalPadding
                )
            // Shifting by 9 and then keeping bits 7 to 15 carries the parent's flags across:
            // parentChanged 0x10000 shifts to 0x80 and survives, while 0x200 shifts to 1 and is
            // cleared.
            val shiftedChanged = this.parentChanged shr 9
            orderPaymentItem(
                modifier,
                this.details.paymentMethod,
                this.isExpanded,
                this.isSelected,
                this.onClick,
                composer,
                (shiftedChanged and 0x380) or (shiftedChanged and 0x1c00) or (shiftedChanged and 0xe000)
            )
        }
    }
}
