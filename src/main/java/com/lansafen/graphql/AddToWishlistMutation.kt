/*
 * Describes one GraphQL mutation that adds the product named by productId to the wishlist, in the
 * shape the Apollo runtime expects from a Mutation. The runtime sends id(), document() and name()
 * together with the variables written by serializeVariables, then decodes the reply through
 * adapter() into Data. Data's setAddProductToWishlist holds the optional success flag. rootField()
 * describes the same selection set as a compiled tree. Instances compare by productId alone, so
 * two requests for the same product are equal.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.AddToWishlistMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddToWishlistMutation_VariablesAdapter

class AddToWishlistMutation(
    val productId: String
) : Mutation<AddToWishlistMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The root is named "data" and typed as the schema's Mutation type. Its children come from the
     * generated selections object and must match the fields in OPERATION_DOCUMENT, or the compiled
     * shape and the parsed shape disagree.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddToWishlistMutationSelections.setAddProductToWishlistSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands this instance to the variables adapter, which reads productId from it and writes
        // it into the request's variables.
        AddToWishlistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Wraps the generated Data adapter in an ObjectAdapter with its buffered flag set to false.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(AddToWishlistMutation_ResponseAdapter.Data, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToWishlistMutation) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "AddToWishlistMutation(productId=$productId)"
    }

    companion object {
        const val OPERATION_ID: String = "6fa8cdf5e768b3816885bd95b6dc3f93ff79d1f70f253f2d25dbc4b950496e9f"

        const val OPERATION_DOCUMENT: String =
            "mutation AddToWishlist(${'$'}productId: String!) { setAddProductToWishlist(productId: ${'$'}productId) { success } }"

        const val OPERATION_NAME: String = "AddToWishlist"
    }

    /**
     * Both layers are nullable: Data may carry a null setAddProductToWishlist, and a present one
     * may still carry a null success.
     */
    class Data(val setAddProductToWishlist: SetAddProductToWishlist?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (setAddProductToWishlist != other.setAddProductToWishlist) return false
            return true
        }

        override fun hashCode(): Int {
            return setAddProductToWishlist?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(setAddProductToWishlist=$setAddProductToWishlist)"
        }
    }

    class SetAddProductToWishlist(val success: Boolean?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetAddProductToWishlist) return false
            if (success != other.success) return false
            return true
        }

        override fun hashCode(): Int {
            // success is a Boolean?, so Kotlin's nullable hashCode gives 0 for null, while true
            // and false give the Java Boolean values 1231 and 1237.
            return success.hashCode()
        }

        override fun toString(): String {
            return "SetAddProductToWishlist(success=$success)"
        }
    }
}
