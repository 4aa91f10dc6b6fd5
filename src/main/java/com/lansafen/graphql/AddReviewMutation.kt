/*
 * Represents the mutation that submits a product review as an Apollo operation. The five
 * constructor values are serialized as variables by the generated adapter, and the response
 * adapter reads back only a success flag. The companion holds the document, id and operation name,
 * and rootField ties the result to its selection set.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddReviewMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddReviewMutation_VariablesAdapter

/**
 * All five values are required by the document. review is passed as the detail argument and
 * username as nickname, while productId, title and rating keep their own names.
 */
data class AddReviewMutation(
    val productId: String,
    val username: String,
    val title: String,
    val review: String,
    val rating: Int,
) : Mutation<AddReviewMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddReviewMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddReviewMutationSelections.setProductReviewSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddReviewMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * success is nullable, so a reply of { success: null } parses without error; callers must
     * handle null separately from false.
     */
    data class SetProductReview(
        val success: Boolean?,
    )

    data class Data(
        val setProductReview: SetProductReview?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "a8b0a6a86849530212ce2bd8a4e4d1c44e078027653b06c73c8a80b2ab21c58d"

        val OPERATION_DOCUMENT: String =
            "mutation AddReview(\$productId: String!, \$username: String!, \$title: String!, \$review: String!, \$rating: Int!) { setProductReview(detail: \$review, productId: \$productId, nickname: \$username, title: \$title, rating: \$rating) { success } }"

        val OPERATION_NAME: String = "AddReview"
    }
}
