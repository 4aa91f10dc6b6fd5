/*
 * Shows one line of payment detail under a payment item, picking one of two string resources by a
 * flag; both branches share height wrapping and top padding, so only wording and style differ.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.common.ui.theme.TextBody1Italic

@Composable
internal fun OrderPaymentItemDetail(
    showDetail: Boolean,
) {
    // False gives the hidden-detail message in italics; true gives the visible-detail message in
    // plain body text.
    if (showDetail.not()) {
        TextBody1Italic(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = ABDimens.b),
            text = stringResource(R.string.order_payment_detail_hidden),
        )
    } else {
        TextBody(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = ABDimens.b),
            text = stringResource(R.string.order_payment_detail_visible),
        )
    }
}
