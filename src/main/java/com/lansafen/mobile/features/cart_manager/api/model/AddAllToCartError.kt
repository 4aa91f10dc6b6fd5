/*
 * Closed set of four failure cases, so a when over them needs no else branch.
 */
package com.lansafen.mobile.features.cart_manager.api.model

sealed class AddAllToCartError {

    data object GenericRemoteError : AddAllToCartError()

    data object MaxQtyReached : AddAllToCartError()

    data object OutOfStock : AddAllToCartError()

    data object ConfigurableProductIn : AddAllToCartError()
}
