/*
 * Defines the AddAllToShoppingCart GraphQL mutation for Apollo Kotlin. It sends an optional list
 * of wishlist products to setAddAllWishlistToCart and reads back a list of results with success,
 * message, productId and errorCode. Variables go out through
 * AddAllToShoppingCartMutation_VariablesAdapter, and the response adapter builds Data from the
 * reply.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddAllToShoppingCartMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddAllToShoppingCartMutation_VariablesAdapter
import com.lansafen.graphql.type.WishlistProduct

/**
 * items is Optional because the document declares it as a nullable list: Optional.Absent leaves
 * the variable out of the request, while Optional.Present(null) sends an explicit null.
 */
data class AddAllToShoppingCartMutation(
    val items: Optional<List<WishlistProduct?>?>
) : Mutation<AddAllToShoppingCartMutation.Data> {

    companion object Companion

    override fun adapter(): ObjectAdapter<Data> = AddAllToShoppingCartMutation_ResponseAdapter.Data.obj()

    override fun id(): String = "78912edb0aa645f030abf5630bd3a3bacb552124c640aaf32236350edf1aaf1c"

    override fun document(): String = "mutation AddAllToShoppingCart(${'$'}items: [WishlistProduct!]) { setAddAllWishlistToCart(products: ${'$'}items) { success message productId errorCode } }"

    override fun name(): String = "AddAllToShoppingCart"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddAllToShoppingCartMutationSelections.addAllWishlistToCartSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddAllToShoppingCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The list, each entry in it and every field of an entry may be null, so callers have to
     * handle null at all three levels.
     */
    data class Data(
        val setAddAllWishlistToCart: List<SetAddAllWishlistToCart?>?
    ) : Mutation.Data

    data class SetAddAllWishlistToCart(
        val success: Boolean?,
        val message: String?,
        val productId: String?,
        val errorCode: Int?
    )
}
