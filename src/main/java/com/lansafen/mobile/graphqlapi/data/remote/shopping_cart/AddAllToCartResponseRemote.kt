/*
 * Mutable result that the add-all mapper fills in while it scans the items.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class AddAllToCartResponseRemote(
    var errors: MutableList<AddAllToCartRemoteError>,
    var success: Boolean
)
