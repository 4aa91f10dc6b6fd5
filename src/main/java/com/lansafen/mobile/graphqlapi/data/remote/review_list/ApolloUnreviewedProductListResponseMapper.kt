package com.lansafen.mobile.graphqlapi.data.remote.review_list

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.UnreviewedProductsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps UnreviewedProductsQuery.Data to the list of unreviewed products. Every field of the query is
 * nullable: null entries and entries without an id or a name are left out.
 */
class ApolloUnreviewedProductListResponseMapper :
    ApolloResponseMapper<UnreviewedProductsQuery.Data, List<UnreviewedProductRemote>> {

    override fun map(data: Operation.Data): List<UnreviewedProductRemote> =
        (data as UnreviewedProductsQuery.Data).unreviewedProducts.orEmpty().mapNotNull { product ->
            val productId = product?.entityId ?: return@mapNotNull null
            val name = product.name ?: return@mapNotNull null
            UnreviewedProductRemote(
                productId = productId,
                name = name,
                sku = product.sku,
                imageUrl = product.productImage?.retina,
                brand = product.cosBrand,
            )
        }
}
