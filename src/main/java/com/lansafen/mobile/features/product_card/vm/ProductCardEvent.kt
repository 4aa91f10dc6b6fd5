/*
 * Lists the one-off events a product card can emit; AuthenticationRequired is the only one.
 */
package com.lansafen.mobile.features.product_card.vm

sealed interface ProductCardEvent {
    data object AuthenticationRequired : ProductCardEvent
}
