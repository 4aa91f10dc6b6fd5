/*
 * Holds presale delivery labels per product. Each product has an SKU and labels, and every label
 * pairs a language and text with a date string. Every list entry and field here is nullable.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class PresaleProductDeliveryInfo(
    val products: List<Product?>
) {

    data class Product(
        val sku: String?,
        val labels: List<Label?>?
    ) {

        data class Label(
            val language: String?,
            val text: String?,
            val date: String?
        )
    }
}
