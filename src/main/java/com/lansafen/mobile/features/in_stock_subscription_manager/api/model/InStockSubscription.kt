/*
 * Holds one subscription identified solely by its SKU, so data class equality compares SKUs.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.api.model

data class InStockSubscription(val sku: String)
