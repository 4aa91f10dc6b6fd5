/*
 * Content transform that sets only the checkout's wishlist flag and leaves every other field of
 * the content and the checkout as it was.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class UpdateIsInWishlistState(
    private val isInWishlist: Boolean
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(
            checkout = content.checkout.copy(
                isInWishlist = isInWishlist
            )
        )
    }
}
