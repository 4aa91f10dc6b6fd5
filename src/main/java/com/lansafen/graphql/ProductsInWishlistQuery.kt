/*
 * Fetches the products in the wishlist with a query that takes no variables, and types each entry.
 * Because the query holds no state, equals and hashCode depend only on the class and
 * serializeVariables writes nothing. The response adapter behind adapter() builds a list of
 * ProductsInWishlist items, each with a nullable ProductImage.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ProductsInWishlistQuery_ResponseAdapter

class ProductsInWishlistQuery : Query<ProductsInWishlistQuery.Data> {
    /**
     * With no properties to compare, any two instances are equal. hashCode returns the class hash,
     * so equal queries also hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun name(): String = "ProductsInWishlist"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.ProductsInWishlistQuerySelections.productsInWishlistQuery)
    .build()

    override fun id(): String =
        "aa8329676f6c098e401cf5521054f24e50e4481bad3c490e74b7f7be0810ad92"

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = Unit

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ProductsInWishlistQuery_ResponseAdapter.Data, false)

    override fun document(): String = "query ProductsInWishlist { productsInWishlist { itemId sku name normPrice cosContent cosBrand price finalPrice isInStock productImage { default } } }"

    data class Data(
        val productsInWishlist: List<ProductsInWishlist?>?,
    ) : Query.Data

    data class ProductsInWishlist(
        val itemId: String?,
        val sku: String?,
        val name: String?,
        val normPrice: String?,
        val cosContent: String?,
        val cosBrand: String?,
        val price: Double?,
        val finalPrice: Double?,
        val isInStock: Boolean?,
        val productImage: ProductImage?,
    )

    /**
     * default is the only non-null property in these response types, so every productImage object
     * in the reply must supply it.
     */
    data class ProductImage(
        val default: String,
    )

    companion object
}
