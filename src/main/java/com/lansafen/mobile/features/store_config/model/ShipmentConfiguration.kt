/*
 * Shipping settings: estimated delivery days, a free-shipment flag, a threshold amount and
 * category ids.
 */
package com.lansafen.mobile.features.store_config.model

data class ShipmentConfiguration(
    val estimatedDeliveryTimeInDays: Int,
    val isFreeShipmentEnabled: Boolean,
    val freeShipmentThreshold: Double,
    val freeShipmentCategoryIds: List<String>,
)
