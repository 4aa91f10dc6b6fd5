package com.lansafen.mobile.graphqlapi.data.remote.product.details

/**
 * Product type as the server names it; only bundles are told apart.
 */
enum class ProductTypeRemote {
    BUNDLE,
    UNDEFINED
}
