/*
 * Describes a custom product option with its selectable values; @Stable and ImmutableList let
 * Compose treat instances as stable inputs.
 */
package com.lansafen.mobile.features.product_details.impl.details.models

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
data class ProductCustomOption(
    val title: String,
    val optionId: Int,
    val values: ImmutableList<Value>
) {

    data class Value(
        val title: String,
        val price: Double,
        val priceType: String,
        val optionTypeId: Int
    )
}
