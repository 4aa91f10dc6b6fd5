/*
 * Reduces the per-item results of the add-all-to-cart mutation to one success flag plus a list of
 * distinct errors.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddAllToShoppingCartMutation

class ApolloAddAllToCartResponseMapperImpl : ApolloAddAllToCartResponseMapper {
    override fun map(data: Operation.Data): AddAllToCartResponseRemote {
        val wishList = (data as AddAllToShoppingCartMutation.Data).setAddAllWishlistToCart
        val itemList = mutableListOf<AddAllToCartRemoteError>()
        // Success starts as true and is only ever cleared below.
        val addToCartResponseRemote = AddAllToCartResponseRemote(itemList, true)
        if (wishList != null && wishList.isNotEmpty()) {
            wishList.forEach { item ->
                if (item?.success == null) {
                    // A null item, or an item with no success value, fails the result without
                    // adding an error.
                    addToCartResponseRemote.success = false
                }
                if (item?.success != null && !item.success) {
                    addToCartResponseRemote.success = false
                    // A code with no match in ErrorCode.entries adds no error.
                    item.errorCode?.let {
                        val itemError = ErrorCode.entries.firstOrNull { error ->
                            error.code == it
                        }?.remoteError
                        // Example: failed items that map to errors E1, E1 and E2 give errors [E1,
                        // E2] and success false.
                        if (itemError != null && !addToCartResponseRemote.errors.contains(itemError)) {
                            addToCartResponseRemote.errors.add(itemError)
                        }
                    }
                }
            }
        } else {
            // A null or empty list also counts as a failure.
            addToCartResponseRemote.success = false
        }
        return addToCartResponseRemote
    }
}
