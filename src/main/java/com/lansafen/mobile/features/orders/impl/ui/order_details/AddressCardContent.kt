/*
 * Compose building blocks for showing addresses on order details. AddressUI draws a bold heading
 * above any content slot. AddressContent renders a single address as multi-line text, or "N/A"
 * when the address is null. BillingAddressContent shows a note when the billing address equals the
 * shipping address, and otherwise falls back to AddressContent.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextBody1Italic
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.Address

@Composable
fun AddressContent(
    address: Address?
) {
    TextBody(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = ABDimens.paddingSmall),
        text = address.let { currentAddress ->
            if (currentAddress != null) {
                // listOfNotNull drops a null extra, street, region or phone. The zip/city line is
                // always kept and becomes a single space when both values are missing. For
                // example, "Ana" "Ruiz" produces "Ana Ruiz", a blank line, and then the joined
                // lines.
                listOfNotNull(
                    currentAddress.addressExtra,
                    currentAddress.address,
                    "${currentAddress.zipcode.orEmpty()} ${currentAddress.cityName.orEmpty()}",
                    currentAddress.country.label,
                    currentAddress.region?.label,
                    currentAddress.phone
                )
                    .joinToString("\n")
                    .let { info ->
                        "${currentAddress.firstName} ${currentAddress.lastName}".plus("\n\n").plus(info)
                    }
            } else "N/A"
        },
    )
}

@Composable
fun AddressUI(
    modifier: Modifier,
    addressType: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        TextSubtitle1Bold(
            modifier = Modifier
                .wrapContentHeight(),
            text = addressType
        )
        content()
    }
}

@Composable
fun BillingAddressContent(
    billingAddress: Address?,
    shippingAddress: Address?
) {
    // The comparison uses Address equality. A null billing address falls through to
    // AddressContent, which then shows "N/A".
    if (billingAddress != null && billingAddress == shippingAddress) {
        TextBody1Italic(
            modifier = Modifier.wrapContentHeight().padding(top = ABDimens.paddingSmall),
            text = stringResource(R.string.same_as_shipping_address)
        )
    } else AddressContent(address = billingAddress)
}
