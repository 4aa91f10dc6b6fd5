/*
 * Describes a mutation on one cart line. The constructor holds the variables, serializeVariables()
 * writes them through the variables adapter, and adapter() wraps the response adapter's Data with
 * obj() to read the result. Being a data class, two instances with the same sku, qty, lineItemId
 * and hasDiscount are equal, unlike a query whose equality depends only on its class.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.UpdateCartItemMutation_ResponseAdapter
import com.lansafen.graphql.adapter.UpdateCartItemMutation_VariablesAdapter
import com.lansafen.graphql.selections.UpdateCartItemMutationSelections

/**
 * Changes the quantity of one cart line. lineItemId is sent as $itemId and hasDiscount as
 * $isFreeItemActive; an absent hasDiscount leaves that variable out.
 */
data class UpdateCartItemMutation(
    val sku: String,
    val hasDiscount: Optional<Boolean?> = Optional.Absent,
    val qty: Int,
    val lineItemId: String,
) : Mutation<UpdateCartItemMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = UpdateCartItemMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = UpdateCartItemMutationSelections.updateCartItemSelections)
    .build()

    /**
     * Variables are written only through UpdateCartItemMutation_VariablesAdapter, so any change to
     * the constructor fields has to be mirrored there.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCartItemMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * updateCartItem is nullable, so callers must handle a result that holds no updated item.
     */
    data class Data(
        val updateCartItem: UpdateCartItem?,
    ) : Mutation.Data

    /**
     * In the result, itemId, sku, qty and price are non-null, while name and productType may be
     * null.
     */
    data class UpdateCartItem(
        val itemId: String,
        val sku: String,
        val qty: Double,
        val name: String?,
        val price: Double,
        val productType: String?,
    )

    companion object {
        const val OPERATION_ID: String = "24b8101351499c83d8ce58a9fc830dda4057aeeba4e90c28cf9def49663adb3a"

        /**
         * Only $isFreeItemActive is declared without "!", which matches hasDiscount being the one
         * Optional with an Absent default. The dollar signs are escaped so Kotlin keeps them
         * literal instead of treating them as string templates.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateCartItem(\$sku: String!, \$itemId: String!, \$qty: Float!, \$isFreeItemActive: Boolean) { updateCartItem(input: { sku: \$sku, itemId: \$itemId, qty: \$qty, isFreeItemActive: \$isFreeItemActive }) { itemId sku qty name price productType } }"

        const val OPERATION_NAME: String = "UpdateCartItem"
    }
}
