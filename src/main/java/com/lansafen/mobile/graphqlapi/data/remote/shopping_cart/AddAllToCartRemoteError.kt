/*
 * Failure kinds for add-all-to-cart. As singleton objects they compare equal, which the mapper
 * relies on to remove duplicates.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

sealed class AddAllToCartRemoteError {
    data object OutOfStock : AddAllToCartRemoteError()
    data object GenericRemoteError : AddAllToCartRemoteError()
    data object MaxQtyReached : AddAllToCartRemoteError()
    data object ConfigurableProductIn : AddAllToCartRemoteError()
}
