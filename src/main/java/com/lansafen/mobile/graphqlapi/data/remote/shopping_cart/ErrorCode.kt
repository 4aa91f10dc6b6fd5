package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

/**
 * errorCode values of setAddAllWishlistToCart and the error each one stands for.
 */
enum class ErrorCode(val code: Int, val remoteError: AddAllToCartRemoteError) {
    OUT_OF_STOCK(1, AddAllToCartRemoteError.OutOfStock),
    GENERIC_REMOTE_ERROR(2, AddAllToCartRemoteError.GenericRemoteError),
    MAX_QTY_REACHED(3, AddAllToCartRemoteError.MaxQtyReached),
    CONFIGURABLE_PRODUCT_IN(4, AddAllToCartRemoteError.ConfigurableProductIn)
}
